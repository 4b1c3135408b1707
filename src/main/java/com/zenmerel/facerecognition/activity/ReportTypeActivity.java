/*
 * Hosts two report fragments in a single frame and switches between them with a pair of tab
 * buttons, showing the common fragment first. At start the content container is resized to 70% of
 * the screen width. A switch hides whichever fragments exist through hideFragment, then adds the
 * chosen fragment on its first use or shows it afterwards, and recolours the two buttons with the
 * theme and line colours. isCommonShow records which fragment is visible, so tapping the current
 * tab again does nothing. Tapping the view_reportype area closes the screen, and activity results
 * are passed on to the common fragment.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.fragment.report.CommonReportFragment;
import com.zenmerel.facerecognition.fragment.report.QuickReportFragment;
import com.zenmerel.facerecognition.utils.ScreenUtils;

public class ReportTypeActivity extends AppCompatActivity {

    @BindView(R.id.view_reportype)
    View viewReportype;
    @BindView(R.id.btn_reportype_common)
    TextView btnCommon;
    @BindView(R.id.btn_reportype_quick)
    TextView btnQuick;
    @BindView(R.id.frame_reportype)
    FrameLayout frameReportype;
    @BindView(R.id.ll_reportype_container)
    LinearLayout llContainer;

    private CommonReportFragment commonReportFragment; //通用报备页面
    private QuickReportFragment quickReportFragment; // 快速报备页面
    private FragmentManager fragmentManager; //fragment管理者
    private int cyanColor; // 主题色
    private int grayColor; // 未选择颜色
    private boolean isCommonShow = true; // 是否是显示通用页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_type);
        ButterKnife.bind(this);
        int screenWidth = ScreenUtils.getScreenWidth(); // 屏幕宽度
        // For example, a screen 1080 px wide gives (int)(1080 * 0.7) = 756 px.
        int llwidth = (int)(screenWidth * 0.7);  //布局宽度
        // The cast requires the container's parent to be a RelativeLayout. Calling setLayoutParams
        // again makes the new width take effect.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
        param.width = llwidth; // 重置布局宽度
        llContainer.setLayoutParams(param);

        cyanColor = ContextCompat.getColor(this, R.color.main_theme_color);
        grayColor = ContextCompat.getColor(this, R.color.line_color);
        fragmentManager = getSupportFragmentManager();
        // 重建时沿用恢复的页面，并回到通用页面
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof CommonReportFragment) {
                commonReportFragment = (CommonReportFragment) fragment;
            } else if (fragment instanceof QuickReportFragment) {
                quickReportFragment = (QuickReportFragment) fragment;
            }
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // A restored quick fragment is hidden here, which leaves only the common fragment visible
        // and matches the starting value of isCommonShow.
        hideFragment(beginTransaction);
        if (commonReportFragment == null) {
            commonReportFragment = new CommonReportFragment();
            beginTransaction.add(R.id.frame_reportype, commonReportFragment);
        } else {
            beginTransaction.show(commonReportFragment);
        }
        beginTransaction.commit();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.btn_reportype_common, R.id.btn_reportype_quick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reportype_common: //通用
                if (!isCommonShow){
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    hideFragment(beginTransaction);
                    isCommonShow = true;
                    btnCommon.setBackgroundColor(cyanColor);
                    btnQuick.setBackgroundColor(grayColor);
                    if (commonReportFragment == null) {
                        commonReportFragment = new CommonReportFragment();
                        beginTransaction.add(R.id.frame_reportype, commonReportFragment);
                    } else {
                        beginTransaction.show(commonReportFragment);
                    }
                    // commitAllowingStateLoss lets the switch go through even after the state has
                    // been saved, but then the change may not be kept on restore.
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.btn_reportype_quick: //快速
                if (isCommonShow){
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    hideFragment(beginTransaction);
                    isCommonShow = false;
                    btnCommon.setBackgroundColor(grayColor);
                    btnQuick.setBackgroundColor(cyanColor);
                    if (quickReportFragment == null) {
                        quickReportFragment = new QuickReportFragment();
                        beginTransaction.add(R.id.frame_reportype, quickReportFragment);
                    } else {
                        beginTransaction.show(quickReportFragment);
                    }
                    // Same pattern as the common tab: the fragment is created and added only on
                    // the first switch to it, and only shown after that.
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * Hides each fragment that has already been created; a null field means that tab was never
     * opened, so it is skipped.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction){
        if(commonReportFragment !=null){
            fragmentTransaction.hide(commonReportFragment);
        }
        if(quickReportFragment !=null){
            fragmentTransaction.hide(quickReportFragment);
        }
    }

    /**
     * 将结果转交给通用报备页面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to commonReportFragment only; the quick fragment never receives them.
        commonReportFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The no-argument overload is bound to the view_reportype area and closes the screen.
     */
    @OnClick(R.id.view_reportype)
    public void onViewClicked() {
        finish();
    }
}
