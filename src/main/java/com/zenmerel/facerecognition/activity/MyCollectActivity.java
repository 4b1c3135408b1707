/*
 * Lists the user's collection records with paging, pull-to-refresh and a delete on each row.
 * pageNum, count and requestNum are shared by the refresh and load-more listeners and requestData.
 * Refresh clears everything and asks for page 1, load-more asks for the next page only while the
 * pages so far were full, and requestData appends each page and updates count. deleteNews edits
 * the adapter list in place and writes the new size through SPUtils. Each request sends the token
 * from UserUtils as key, and replies are parsed with the Gson from initView.
 */
package com.zenmerel.facerecognition.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zenmerel.facerecognition.adapter.CollectListAdapter;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.CollectListBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import java.util.List;

/**
 * Description : 我的采集
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.recy_caiji)
    LRecyclerView mRecyclerView;
    /**
     * Shown instead of the list when there are no records, either after an empty first page or
     * after the last row is deleted.
     */
    @BindView(R.id.ll_empty_collectlist)
    LinearLayout llEmptyCollectlist;

    private CollectListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Next page to request, starting at 1; load-more increments it and a failed request steps it
     * back.
     */
    private int pageNum = 1;
    /**
     * Total rows received since the last refresh, used to decide whether another page can exist.
     */
    private int count = 0;
    /**
     * Expected page size; a page shorter than this means the end of the list has been reached.
     */
    private int requestNum = Constant.CONTENTNUMS;

    private Gson gson = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initView();
        initRecy();
    }

    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("我的采集");
    }

    private void initRecy() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new CollectListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.divider_height)
                .setColorResource(R.color.line_gray)
                .setLeftPadding(R.dimen.size_10dp)
                .setRightPadding(R.dimen.size_10dp)
                .build();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        //监听点击删除事件
        mDataAdapter.setOnCollectListDeleteListener(new CollectListAdapter.OnCollectListDeleteListener() {
            // The adapter reports the row position and the record id; the position is used to edit
            // the local list once the server confirms.
            @Override
            public void onDel(int position, int collectId) {
                deleteNews(position, collectId);
            }
        });

        //精简头部
        mRecyclerView.setRefreshProgressStyle(22);
        //设置下拉刷新箭头
        mRecyclerView.setArrowImageView(R.mipmap.icon_refresh_arrow);
        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //设置header和footer颜色
        mRecyclerView.setHeaderViewColor(R.color.lr_hint, R.color.lr_hint, R.color.lr_background);
        mRecyclerView.setFooterViewColor(R.color.lr_hint, R.color.lr_hint, R.color.lr_background);

        mRecyclerView.setFooterViewHint("努力加载中", "已经全部加载", "网络不给力啊");

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared and the counters reset before the request; otherwise page
                // 1 would be appended after stale rows and count would keep growing.
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                count = 0;
                pageNum = 1;
                // Passes false so no loading dialog is shown while the refresh header is already
                // on screen.
                requestData(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with a page size of 10: if page 1 returned 10 rows, count is 10, which
                // is not less than 1 × 10, so page 2 is requested; if page 2 returns 4, count
                // becomes 14, which is less than 2 × 10, so the next load-more only marks the
                // footer as having no more.
                if (count < pageNum * requestNum) {
                    mRecyclerView.setNoMore(true);
                } else {
                    pageNum++;
                    requestData(false);
                }
            }
        });
        // The first load passes true so the loading dialog covers the initial request.
        requestData(true);
    }

    /**
     * 删除收藏
     *
     * @param position 位置
     * @param collectId 删除id
     */
    private void deleteNews(int position, int collectId) {
        // The dialog stays up during the delete; the list changes only when the server returns the
        // success code.
        DialogUtils.showLoadingDlg(this);
        OkGo.<String>post("https://www.app-server.example/wap/User/examine_del")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("id", collectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());

                        if (bean.getCode() == Constant.SUCESS) {
                            // After the row is removed, notifyItemRangeChanged rebinds the rows
                            // that followed it so they take their shifted positions. It is skipped
                            // when the removed row was last, where the range would be empty. For
                            // example, with 5 rows, deleting position 1 leaves 4 and rebinds 3
                            // rows starting at position 1.
                            mDataAdapter.getDataList().remove(position);
                            mDataAdapter.notifyItemRemoved(position);
                            if (position != mDataAdapter.getDataList().size()) {
                                mDataAdapter.notifyItemRangeChanged(position, (mDataAdapter.getDataList().size() - position));
                            }
                            // Deleting the final row swaps the list for the empty view.
                            if (mDataAdapter.getDataList().size() == 0) {
                                llEmptyCollectlist.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                            // The stored collect count follows the size of the adapter's list
                            // after the removal.
                            SPUtils.getInstance().put(ConfigValue.userCollectNum, mDataAdapter.getDataList().size());

                        } else if (bean.getCode() == Constant.FAILURE) {
                            // The FAILURE code is passed to UserUtils.failture; any other failure
                            // only shows the message already toasted.
                            UserUtils.getInstance().failture(MyCollectActivity.this);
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
     * 用户采集历史列表
     *
     * @param isShow 是否显示加载框
     */
    private void requestData(boolean isShow) {
        if (isShow) {
            DialogUtils.showLoadingDlg(this);
        }
        // The list is made visible and the empty view hidden before each request, so a refresh
        // after an empty result brings the list back if rows arrive.
        mRecyclerView.setVisibility(View.VISIBLE);
        llEmptyCollectlist.setVisibility(View.GONE);

        OkGo.<String>post("https://www.app-server.example/wap/User/examine_list")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        CollectListBean bean = gson.fromJson(response.body().toString(), CollectListBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            List<CollectListBean.DataBean> beanList = bean.getData();
                            // Only an empty first page means there are no records. An empty later
                            // page goes to the else branch, adds nothing and passes 0 to
                            // refreshComplete.
                            if (pageNum == 1 && beanList.size() == 0) {
                                mRecyclerView.setVisibility(View.GONE);
                                llEmptyCollectlist.setVisibility(View.VISIBLE);

                                SPUtils.getInstance().put(ConfigValue.userCollectNum,0);
                                mRecyclerView.refreshComplete(0);
                            } else {
                                // The stored count is count plus this page's rows, written before
                                // count itself is updated, so the two match after this branch; for
                                // example, 10 rows so far plus 4 stores 14.
                                SPUtils.getInstance().put(ConfigValue.userCollectNum,count + beanList.size());

                                mDataAdapter.addAll(beanList);
                                count += beanList.size();
                                mRecyclerView.refreshComplete(beanList.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(MyCollectActivity.this);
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
                        // Only pages after the first are stepped back, so pageNum never drops
                        // below 1.
                        if (pageNum > 1) {
                            pageNum--;//加载更多失败，下次重新加载这一页
                        }
                    }
                });
    }

    @OnClick(R.id.title_left_one_tv)
    public void onViewClicked() {
        finish();
    }
}
