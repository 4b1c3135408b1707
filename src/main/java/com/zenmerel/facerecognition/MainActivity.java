/*
 * Hosts two tabs in one frame, an index fragment and a my fragment, and switches between them by
 * hiding one and showing the other rather than replacing them. The index fragment is added in
 * onCreate, while the my fragment is created on its first tab tap and then kept. isIndexShow
 * records which tab is visible and stops a tap on that tab from running a transaction. The
 * activity also takes a sticky event-bus event that makes the index fragment refresh its unread
 * count, and it passes activity results to that fragment.
 */
package com.zenmerel.facerecognition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.fragment.IndexFragment;
import com.zenmerel.facerecognition.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：首页和我的两个tab
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_main_index)
    TextView tvIndex;
    @BindView(R.id.tv_main_my)
    TextView tvMy;

    private IndexFragment indexFragment; //首页
    /**
     * Stays null until the my tab is first tapped, which is why hideFragment checks it before
     * hiding.
     */
    private MyFragment myFragment; //我的
    private FragmentManager fragmentManager; //fragment管理者
    private int cyanColor; // 选中颜色
    private int blackColor; // 未选中颜色
    /**
     * Starts true because onCreate attaches only the index fragment. Each branch of onViewClicked
     * flips it only when switching away from the current tab.
     */
    private boolean isIndexShow = true; // 是否是显示首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        cyanColor = ContextCompat.getColor(this, R.color.main_theme_color);
        blackColor = ContextCompat.getColor(this, R.color.black_textcolor);
        indexFragment = new IndexFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.frame_main, indexFragment).commit();

        // 首页创建后再注册，推送的粘性事件才能交给首页
        EventBus.getDefault().register(this);
    }

    /**
     * A tap on the tab already shown does nothing, so repeated taps never commit a duplicate
     * transaction.
     */
    @OnClick({R.id.tv_main_index, R.id.tv_main_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_index: //首页
                if (!isIndexShow) {
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    hideFragment(beginTransaction);
                    isIndexShow = true;
                    tvIndex.setTextColor(cyanColor);
                    tvMy.setTextColor(blackColor);
                    beginTransaction.show(indexFragment);
                    // commitAllowingStateLoss lets the switch go through even after state has been
                    // saved. The cost is that the change can be lost if the activity is later
                    // restored.
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.tv_main_my: //我的
                if (isIndexShow) {
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    hideFragment(beginTransaction);
                    isIndexShow = false;
                    tvIndex.setTextColor(blackColor);
                    tvMy.setTextColor(cyanColor);
                    // On the first visit, add attaches and shows the new fragment in frame_main.
                    // Later visits only show the instance kept in myFragment.
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        beginTransaction.add(R.id.frame_main, myFragment);
                    } else {
                        beginTransaction.show(myFragment);
                    }
                    beginTransaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (indexFragment != null) {
            fragmentTransaction.hide(indexFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * 收到推送后刷新首页未读消息数，并移除该粘性事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventInfo(EventInfo event) {
        // Only an EventInfo whose info number equals 52 is acted on and removed. Any other
        // EventInfo is not removed here and stays sticky.
        if (event.getInfoNum() == 52) {
            indexFragment.getUnReadNum();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 将拍照结果转交给首页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to the index fragment, which has to
        // pick out the codes it handles.
        indexFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
