/*
 * Shows the signed-in user's messages in a list with pull-to-refresh and load-more, switching
 * between an unread tab (type 0) and a read tab (type 1). requestData posts the token, page number
 * and type, then appends each returned page to the adapter. It keeps a running row total in count,
 * so load-more can tell when the last page came back short. Tab clicks go through selectNews,
 * which cancels requests tagged with this activity and resets paging before fetching again. Rows
 * can be deleted on the server, and opening an unread row remembers its position so that a sticky
 * EventBus event with info number 33 can later remove it.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.adapter.NewsListAdapter;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.bean.NewsListBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewsListActivity extends BaseActivity {

    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.tv_mynews_haveread)
    TextView tvHaveread;
    @BindView(R.id.view_mynews_haveread)
    View viewHaveread;
    @BindView(R.id.rel_mynews_haveread)
    RelativeLayout relHaveread;
    @BindView(R.id.tv_mynews_unread)
    TextView tvUnread;
    @BindView(R.id.view_mynews_unread)
    View viewUnread;
    @BindView(R.id.rel_mynews_unread)
    RelativeLayout relUnread;
    @BindView(R.id.recycler_mynews)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_newslist)
    LinearLayout emptyView;

    private NewsListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page index sent to the server, starting at 1. It is reset to 1 on refresh and on a tab
     * switch, raised by load-more, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Running total of rows received since the last reset. It is compared with pageNum *
     * requestNum to decide whether another page may exist.
     */
    private int count = 0;
    /**
     * Starts at 1, so the first request asks for type 1, the same value the read tab passes to
     * selectNews.
     */
    private int newsType = 1;   //消息类型
    /**
     * Page size used only in the load-more check; it is not sent as a request parameter.
     */
    private int requestNum = Constant.CONTENTNUMS;
    private int colorCyan;   //选中颜色
    private int colorBlack;  //未选中颜色

    //json解析
    private Gson gson = null;
    /**
     * Set only when an unread row is opened. onRefreshList reads it, removes that row, then resets
     * it to 0.
     */
    private int curClickItem = 0;   //记录当前点击Item索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView and initRecy because both touch the bound views.
        // EventBus registration comes last, so a sticky event delivered on registration finds the
        // adapter already built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newslist);
        ButterKnife.bind(this);
        initView();
        initRecy();
        EventBus.getDefault().register(this);
    }

    /**
     * 控件初始化
     */
    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("消息");
        colorCyan = ContextCompat.getColor(this, R.color.cyan_textcolor);
        colorBlack = ContextCompat.getColor(this, R.color.black_textcolor);
    }

    /**
     * recycleview初始化
     */
    private void initRecy() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new NewsListAdapter(this);
        // NewsListAdapter holds the rows, and LRecyclerViewAdapter wraps it for the list's refresh
        // header and load-more footer. Whole-list changes below therefore notify the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.divider_height)
                .setColorResource(R.color.line_gray)
                .setLeftPadding(R.dimen.size_10dp)
                .setRightPadding(R.dimen.size_10dp)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        // A delete request from a row carries its adapter position and server id to deleteNews.
        mDataAdapter.setOnNewsListDeleteListener(new NewsListAdapter.OnNewsListDeleteListener() {
            @Override
            public void onDel(int position, int newsId) {
                deleteNews(position, newsId);
            }
        });
        mDataAdapter.setOnNewsDetailsListener(new NewsListAdapter.OnNewsDetailsListener() {
            @Override
            public void openDetails(NewsListBean.DataBean bean, int clickPosition) {
                //消息内容
                Intent intent = new Intent(MyNewsListActivity.this, WebActivity.class);
                // Only the unread tab keeps the clicked position, because onRefreshList removes
                // the row at curClickItem when the matching event arrives.
                if (newsType == 0) {
                    //未读
                    intent.putExtra("webtype", 4);
                    curClickItem = clickPosition;
                } else {
                    //已读
                    intent.putExtra("webtype", 2);
                }
                // Message type 1 gets the system-message title; any other type gets the notice
                // title.
                if (bean.getType() == 1) {
                    intent.putExtra("webtittle", "系统消息");
                } else {
                    intent.putExtra("webtittle", "通知消息");
                }
                intent.putExtra("weburl", bean.getUrl());
                intent.putExtra("newsid", bean.getId());
                startActivity(intent);
            }
        });

        //设置刷新进度风格
        mRecyclerView.setRefreshProgressStyle(22);
        //设置下拉刷新时的箭头图标
        mRecyclerView.setArrowImageView(R.mipmap.icon_refresh_arrow);
        //设置加载更多的进度条。
        mRecyclerView.setLoadingMoreProgressStyle(22);
        //设置头部和底部的颜色
        mRecyclerView.setHeaderViewColor(R.color.lr_hint, R.color.lr_hint
                , R.color.lr_background);
        mRecyclerView.setFooterViewColor(R.color.lr_hint, R.color.lr_hint
                , R.color.lr_background);
        mRecyclerView.setFooterViewHint("努力加载中", "已经全部加载", "网络不给力啊");
        //设置是否启用加载更多功能。
        mRecyclerView.setLoadMoreEnabled(true);
        //设置是否开启下拉刷新功能。
        mRecyclerView.setPullRefreshEnabled(true);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and both paging counters before asking for page 1 again, without
                // the loading dialog.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                count = 0;
                pageNum = 1;
                requestData(false);
            }
        });
        //上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page shorter than requestNum means nothing is left. With a page size of 10:
                // page 1 returning 7 rows gives count 7 < 10, so loading stops. Page 1 returning
                // 10 rows gives count 10, not below 10, so page 2 is requested.
                if (count < pageNum * requestNum) {
                    mRecyclerView.setNoMore(true);
                } else {
                    pageNum++;
                    requestData(false);
                }
            }
        });
        // The first load shows the dialog and uses the starting pageNum 1 and newsType 1.
        requestData(true);
    }

    //删除消息
    private void deleteNews(int position, int newsId) {
        // Posts the token and message id. On a success code, the row at position is removed
        // locally instead of reloading the page.
        DialogUtils.showLoadingDlg(this);
        OkGo.<String>post("https://www.news-app.example/wap/User/del_message")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("id", newsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        if (bean.getCode() == Constant.SUCESS) {
                            //删除成功，更新界面
                            mDataAdapter.getDataList().remove(position);
                            mDataAdapter.notifyItemRemoved(position);
                            if (position != mDataAdapter.getDataList().size()) {
                                mDataAdapter.notifyItemRangeChanged(position, mDataAdapter.getDataList().size() - position);
                            }
                            // Emptying the list swaps in the empty view.
                            if (mDataAdapter.getDataList().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(MyNewsListActivity.this);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }

    /**
     * 请求数据
     * 可分为下拉刷新，上拉加载，加载时是否显示ProgressDialog
     *
     * @param isShowLoading
     */
    private void requestData(boolean isShowLoading) {
        if (isShowLoading) {
            DialogUtils.showLoadingDlg(this);
        }
        // The list is made visible before every request, so an earlier empty state does not hide
        // results for a new page or tab.
        mRecyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        OkGo.<String>post("https://www.news-app.example/wap/User/message")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("page", pageNum)
                .params("type", newsType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        NewsListBean bean = gson.fromJson(response.body().toString(), NewsListBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            List<NewsListBean.DataBean> beanList = bean.getData();
                            // Only an empty first page shows the empty view. An empty later page
                            // is appended as zero rows and reported to refreshComplete as 0.
                            if (pageNum == 1 && beanList.size() == 0) {
                                //第一次加载就没数据就显示空画面
                                mRecyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                mRecyclerView.refreshComplete(0);
                            } else {
                                mDataAdapter.addAll(beanList);
                                // count grows by each page's size, feeding the load-more check.
                                count = count + beanList.size();
                                mRecyclerView.refreshComplete(beanList.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(MyNewsListActivity.this);
                            mRecyclerView.refreshComplete(0);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                            mRecyclerView.refreshComplete(0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        ToastUtils.showShort(StringUtils.getErrorText());
                        mRecyclerView.refreshComplete(0);
                        // pageNum 1 is never decremented, so a failed first load retries page 1.
                        if (pageNum > 1) {
                            pageNum--;//加载更多失败，下次重新加载这一页
                        }
                    }
                });
    }

    @OnClick({R.id.title_left_one_tv, R.id.rel_mynews_haveread, R.id.rel_mynews_unread})
    public void onViewClicked(View view) {
        // Back closes the screen. The tab rows pass type 1 (read) or type 0 (unread) to
        // selectNews.
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;
            case R.id.rel_mynews_haveread:
                //已读
                selectNews(1);
                break;
            case R.id.rel_mynews_unread:
                //未读
                selectNews(0);
                break;
            default:
                break;
        }
    }

    /**
     * 选择消息类型
     * 0：未读，1：已读
     */
    private void selectNews(int newsKind) {
        // Highlights the chosen tab in cyan with its underline and greys the other. A value other
        // than 0 or 1 leaves the tabs as they are but still reloads.
        switch (newsKind) {
            case 0:
                //未读
                tvHaveread.setTextColor(colorBlack);
                viewHaveread.setVisibility(View.INVISIBLE);
                tvUnread.setTextColor(colorCyan);
                viewUnread.setVisibility(View.VISIBLE);
                break;
            case 1:
                //已读
                tvHaveread.setTextColor(colorCyan);
                viewHaveread.setVisibility(View.VISIBLE);
                tvUnread.setTextColor(colorBlack);
                viewUnread.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // Pending requests tagged with this activity are cancelled first, so a late page from the
        // previous tab cannot be appended to the new list. Paging is then reset and newsType set
        // before requestData reads it.
        OkGo.getInstance().cancelTag(this);
        mDataAdapter.clear();
        count = 0;
        pageNum = 1;
        newsType = newsKind;
        mLRecyclerViewAdapter.notifyDataSetChanged();
        requestData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate, so EventBus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //EventBus更新列表
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshList(EventInfo event) {
        // Runs on the main thread as a sticky subscriber and handles only info number 33. The
        // sticky event is removed so it is not delivered again on a later registration.
        if (event.getInfoNum() == 33) {
            //来自Item
            EventBus.getDefault().removeStickyEvent(event);
            // Removes the row remembered when an unread message was opened, rebinding the rows
            // after it and showing the empty view if none remain, as deleteNews does.
            mDataAdapter.getDataList().remove(curClickItem);
            mDataAdapter.notifyItemRemoved(curClickItem);
            if (curClickItem != mDataAdapter.getDataList().size()) {
                mDataAdapter.notifyItemRangeChanged(curClickItem, mDataAdapter.getDataList().size() - curClickItem);
            }
            if (mDataAdapter.getDataList().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            curClickItem = 0;
        }
    }
}
