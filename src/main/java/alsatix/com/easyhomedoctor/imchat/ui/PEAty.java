/*
 * Shows a patient's custom check-up plan page in a WebView and hands the page's result back
 * through an event. initEventAndData builds the URL from baseUrl plus the patientId extra, shows a
 * loading dialog, configures the WebView and then loads the page. The dialog is hidden when the
 * page finishes or when progress reaches 100. Page script calls jsObj.javaMethod, which posts a
 * PEMsgEvent on RxBus and closes the activity.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PEMsgEvent;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class PEAty extends BaseRxActivity {


    @BindView(R.id.mWebView)
    WebView mWebView;
    private String mUrl;
    /**
     * The patient id is appended right after rid=, so patientId 42 ends the URL with rid=42, and a
     * missing extra appends the text null.
     */
    private String baseUrl = "http://www.clinic-portal.example:8898/hs/toScheme.do?rid=";


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail_aty;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText("定制体检方案");
        // This must run before loadUrl below because it is the only place mUrl is set.
        initIntentData();
        // The dialog is assigned before showLoadingDialog so that call shows this instance with
        // its loading text.
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        // The clients and the JS bridge are installed before loadUrl so the first page load
        // already goes through them.
        initWebView();
        mWebView.loadUrl(mUrl);
    }


    private void initIntentData() {
        mUrl = baseUrl + getIntent().getStringExtra("patientId");
    }

    private void initWebView() {
        // 设置支持JavaScript脚本
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 添加一个对象, 让JS可以访问该对象的方法
        mWebView.addJavascriptInterface(new JSHook(), "jsObj");
        // 多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // 缩放
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 在本webview中接收网页而不是开启系统浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Either this callback or progress reaching 100 in the chrome client hides the
                // dialog, whichever happens first.
                hideLoadingDialog();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.d(newProgress);
                if (newProgress == 100)
                    hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the WebView before the base teardown runs.
        mWebView = null;
        super.onDestroy();
    }

    /**
     * The bridge exposed as jsObj. WebView calls its methods from a background thread, not the UI
     * thread.
     */
    public class JSHook {
        @JavascriptInterface
        public void javaMethod(String msg) {
            Log.d("tag", "JSHook.JavaMethod() called! " + msg);
            // Subscribers to PEMsgEvent on RxBus receive the page's message before this activity
            // is finished.
            RxBus.getDefault().post(new PEMsgEvent(msg));
            ActivityManager.getInstance(PEAty.this).finishActivity(PEAty.this);

        }
    }
}
