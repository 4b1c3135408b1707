/*
 * Lets the user pick one report target from a server-loaded dropdown and send a quick report for
 * it. requestData runs when the view is created, fills the adapter and preselects the first
 * target. Tapping the header row toggles the list and swaps the arrow icon, picking an item sets
 * curSelectId and collapses the list, and the confirm button posts that id. Views are bound with
 * ButterKnife, and onDestroyView unbinds them and cancels requests tagged "quickreport".
 */
package com.zenmerel.facerecognition.fragment.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.adapter.QuickReportAdapter;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.QuickReportListBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.glide.GlideApp;

import java.util.List;

/**
 * 一键举报界面
 */

public class QuickReportFragment extends Fragment {
    @BindView(R.id.tv_reportquick_top)
    TextView tvTop;
    @BindView(R.id.img_reportquick_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_reportquick_top)
    LinearLayout llTop;
    @BindView(R.id.recy_reportquick)
    LRecyclerView mRecyclerView;
    /**
     * Returned by ButterKnife.bind; onDestroyView must unbind it to clear the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_reportquick_sure)
    TextView btnSure;

    private QuickReportAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isShowList = false;//true显示下拉列表，false不显示下拉列表
    private Gson gson = null;
    /**
     * Id of the chosen target, sent as id when reporting; it stays 0 until the list loads, and it
     * is set back to 0 when the list comes back empty.
     */
    private int curSelectId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_quick, container, false);
        // Binding must come before initRecy, which uses mRecyclerView, tvTop and imgArrow.
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        initRecy();
        return view;
    }

    /**
     * 填充列表
     */
    private void initRecy() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new QuickReportAdapter(getActivity());
        // The RecyclerView gets the LRecyclerView wrapper, not the data adapter, which is why the
        // load callback notifies the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull refresh and load more are both off, so the list is filled only once, by
        // requestData.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mDataAdapter.setOnNameClickListener(new QuickReportAdapter.OnNameClickListener() {
            @Override
            public void clickItem(String sName, int objId) {
                tvTop.setText(sName);
                curSelectId = objId;
                isShowList = false;
                mRecyclerView.setVisibility(View.GONE);
                GlideApp.with(getActivity()).load(R.mipmap.icon_arrow_shang).into(imgArrow);
            }
        });
        // Runs last, once the adapter and listener are in place for the response.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so nothing may touch them later.
        unbinder.unbind();
        OkGo.getInstance().cancelTag("quickreport");
    }

    @OnClick({R.id.ll_reportquick_top, R.id.btn_reportquick_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reportquick_top:
                // Hidden list uses icon_arrow_shang and shown list uses icon_arrow_xia, matching
                // the item-pick handler.
                if (isShowList) {
                    isShowList = false;
                    mRecyclerView.setVisibility(View.GONE);
                    GlideApp.with(getActivity()).load(R.mipmap.icon_arrow_shang).into(imgArrow);
                } else {
                    isShowList = true;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    GlideApp.with(getActivity()).load(R.mipmap.icon_arrow_xia).into(imgArrow);
                }
                break;
            case R.id.btn_reportquick_sure:
                reportNow();
                break;
        }
    }

    /**
     * 一键举报
     */
    private void reportNow() {
        DialogUtils.showLoadingDlg(getActivity());
        // Posts the token and curSelectId; if no target was loaded, the id sent is 0.
        OkGo.<String>post("https://www.report-app.example/wap/Report/rapidly")
                .tag("quickreport")
                .params("key", UserUtils.getInstance().getToken())
                .params("id", curSelectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        // Logs the raw response body under the tag "wpp" before parsing.
                        LogUtils.d("wpp", response.body().toString());
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        // Success closes the host activity; FAILURE also calls failture, and any
                        // other code only shows the message.
                        if (bean.getCode() == Constant.SUCESS) {
                            getActivity().finish();
                        } else if (bean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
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
     * 请求接口列表
     */
    private void requestData() {
        DialogUtils.showLoadingDlg(getActivity());

        OkGo.<String>post("https://www.report-app.example/wap/Report/getRapidly")
                .tag("quickreport")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        QuickReportListBean bean = gson.fromJson(response.body().toString(), QuickReportListBean.class);
                        // With a non-empty list, the first entry is shown and preselected, for
                        // example a first entry with id 7 makes 7 the id reported unless the user
                        // picks another.
                        if (bean.getCode() == Constant.SUCESS) {
                            List<QuickReportListBean.DataBean> beanList = bean.getData();
                            if (beanList != null && beanList.size() != 0) {
                                tvTop.setText(beanList.get(0).getReal_name());
                                curSelectId = beanList.get(0).getId();
                                // The adapter is new for this view, so addAll starts from an empty
                                // list.
                                mDataAdapter.addAll(beanList);
                                // Tells the LRecyclerView how many rows arrived before the wrapper
                                // is refreshed.
                                mRecyclerView.refreshComplete(beanList.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort("无报案对象，请先添加");
                                curSelectId = 0;
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(getActivity());
                        } else {
                            ToastUtils.showShort(bean.getMessage());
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
}
