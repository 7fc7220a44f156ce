/*
 * Shows a web page in a WebView, taking its header title and address from the intent extras
 * "title" and "url". initEventAndData reads the extras and sets the header. It also turns on a
 * right-hand header button that opens DrawListAty with a record-list address ending in the current
 * user's ddid. Then it shows a loading dialog, configures the WebView and starts the load. The
 * dialog is hidden when the WebViewClient reports the page finished or when the WebChromeClient
 * reports progress 100, whichever happens first.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.orhanobut.logger.Logger;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.weidgt.LoadingDialog;

public class LuckeyDrawAty extends BaseRxActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    private String mUrl;
    private String title;
    /**
     * Base address for the record list. The ddid from MyApplication is appended at click time, so
     * this string must end with the parameter name and its equals sign.
     */
    private String drawListUrl = "http://www.clinic-portal.example:8898/integral/toWinningRecord.do?ddid=";


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail_aty;
    }

    @Override
    protected void initEventAndData() {
        // Must run before the title is set and the page loaded, because both read the fields it
        // fills. A missing extra leaves that field null.
        initIntentData();
        mTitle.setText(title);
        mRightRes .setVisibility(View.VISIBLE);
        mRightRes.setText("中奖纪录");
        mRightRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance(LuckeyDrawAty.this)
                        .starActivityExtraString(DrawListAty .class,"url",drawListUrl+ MyApplication.getInstance().getDdid());
            }
        });
        loadingDialog = LoadingDialog.newInstance("加载中..");
        showLoadingDialog();
        initWebView();
        mWebView.loadUrl(mUrl);

    }

    private void initIntentData() {
        title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and pages opening their own windows are allowed, and the zoom settings let
        // the user scale the page.
        webSettings.setJavaScriptEnabled(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingDialog();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                Logger.d(newProgress);

                if (newProgress == 100) {
                    hideLoadingDialog();
                }

            }

        });
    }
}
