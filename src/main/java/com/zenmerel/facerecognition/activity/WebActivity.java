/*
 * Shows one web page in a WebView, with the title and address taken from intent extras. onCreate
 * reads the extras, initTittle maps webtype to a title and url, and initView configures the
 * WebView and loads the url. A loading dialog is shown before loading and closed on page finish,
 * navigation, error, or an empty url. For types 4 and 5 a finished page also triggers
 * changeToRead, which reports newsid and the user token to the server.
 */
package com.zenmerel.facerecognition.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {
    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneBtn;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.web_webview)
    WebView webview;

    private String webtittle;
    private String weburl;
    /**
     * 0 when the extra is missing; type 0 or any other value outside 1 to 5 leaves url null.
     */
    private int webtype;
    private String url;
    /**
     * Read without a default, so it becomes 0 when absent; sent as "id" in changeToRead.
     */
    private int newsid;

    private Gson gson = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        gson=new Gson();
        Bundle bundle = getIntent().getExtras();
        // With no extras every field keeps its default: webtype 0, so the title becomes "消息" and
        // initView shows the empty-link toast.
        if(bundle!=null){
            webtype=bundle.getInt("webtype", 0);
            webtittle = bundle.getString("webtittle");
            weburl = bundle.getString("weburl");
            newsid = bundle.getInt("newsid");
        }

        initTittle();
        initView();
    }

    private void initTittle() {
        // Type 1 uses a fixed title and a fixed agreement page. Types 2 to 4 take both the title
        // and the url from the extras. Type 5 uses a fixed title with the url from the extras. Any
        // other type sets only the title.
        switch (webtype){
            case 1:
                tvMiddleTitle.setText("服务协议");
                url= "https://www.app.example/wap/Helpcenter/regitst";
                break;
            case 2:
                tvMiddleTitle.setText(webtittle);
                url = weburl;
                break;
            case 3:
                tvMiddleTitle.setText(webtittle);
                url = weburl;
                break;
            case 4:
                tvMiddleTitle.setText(webtittle);
                url = weburl;
                break;
            case 5:
                tvMiddleTitle.setText("通知消息");
                url = weburl;
                break;
                default:
                    tvMiddleTitle.setText("消息");
                    break;
        }
    }

    /**
     * Marks the message read. On the SUCESS code, type 4 posts a sticky EventInfo(33), which a
     * subscriber that registers later still receives. On the FAILURE code it shows the server
     * message and passes this activity to UserUtils. Other codes and request errors are ignored.
     */
    private void changeToRead() {
        OkGo.<String>post("https://www.app.example/wap/User/read_msg")
                .tag(this)
                .params("id", newsid)
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            if(webtype==4) {
                                EventBus.getDefault().postSticky(new EventInfo(33));
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(WebActivity.this);
                        }
                    }
                });
    }

    private void initView(){
        // Closed by whichever comes first: a navigation, page finish, load error, SSL error, or
        // the empty-url check.
        DialogUtils.showLoadingDlg(this);
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应手机屏幕宽度
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the super value leaves navigation to the WebView; the String overload
                // is used on older API levels and the request overload on newer ones.
                DialogUtils.stopLoadingDlg();
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                DialogUtils.stopLoadingDlg();
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                DialogUtils.stopLoadingDlg();
                // Only message pages (types 4 and 5) are reported as read.
                if(webtype==4||webtype==5){
                    changeToRead();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                DialogUtils.stopLoadingDlg();
                ToastUtils.showShort("链接错误");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
                DialogUtils.stopLoadingDlg();
            }
        });
        // True for types outside 1 to 5, or when the "weburl" extra is missing or empty.
        if(TextUtils.isEmpty(url)){
            ToastUtils.showShort("外链为空");
            DialogUtils.stopLoadingDlg();
        }else {
            webview.loadUrl(url);
        }
    }

    @OnClick({R.id.title_left_one_tv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly instead of stepping back through the WebView's page
        // history, and returns true to consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed.
        webview.removeAllViews();
        if (webview != null) {
            webview.destroy();
        }
    }
}
