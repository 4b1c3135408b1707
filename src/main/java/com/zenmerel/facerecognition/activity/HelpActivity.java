/*
 * Shows a help list that is fetched once when the screen opens. initRecy wraps a HelpListAdapter
 * in an LRecyclerViewAdapter, adds a divider, turns off pull-to-refresh and load-more, and then
 * calls requestData. The reply is parsed into HelpListBean with the Gson made in initView, so
 * initView must run before initRecy.
 */
package com.zenmerel.facerecognition.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.adapter.HelpListAdapter;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.HelpListBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import java.util.List;

/**
 * Description : 我要帮助
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.recy_help)
    LRecyclerView mRecyclerView;

    /**
     * Holds the rows; the LRecyclerViewAdapter wraps it and is the adapter the LRecyclerView
     * displays, so the wrapper is notified after rows are added.
     */
    private HelpListAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private Gson gson = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
        initRecy();
    }

    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("我要帮助");
    }

    private void initRecy() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new HelpListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.divider_height)
                .setColorResource(R.color.line_gray)
                .build();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        // Both gestures are off because the whole list comes from one request that sends no page
        // parameter.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        requestData();
    }

    private void requestData() {
        // Both callbacks dismiss this dialog first, whichever branch follows.
        DialogUtils.showLoadingDlg(this);

        OkGo.<String>post("https://www.app-server.example/wap/Helpcenter/help_list")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        HelpListBean bean = gson.fromJson(response.body().toString(), HelpListBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            List<HelpListBean.DataBean> beanList = bean.getData();
                            // An empty list hides the recycler and shows a toast instead, and
                            // nothing in this activity makes the recycler visible again.
                            if (beanList.size() == 0) {
                                mRecyclerView.setVisibility(View.GONE);
                                ToastUtils.showShort("暂无内容");
                            } else {
                                // Rows are appended to the inner adapter, refreshComplete gets the
                                // number added, and the wrapper is notified so the new rows
                                // appear.
                                mDataAdapter.addAll(beanList);
                                mRecyclerView.refreshComplete(beanList.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(HelpActivity.this);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        // A failed request shows the shared error text from StringUtils instead of
                        // any server message.
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }

    @OnClick(R.id.title_left_one_tv)
    public void onViewClicked() {
        finish();
    }
}
