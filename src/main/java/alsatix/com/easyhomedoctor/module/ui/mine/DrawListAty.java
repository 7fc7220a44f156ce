/*
 * Opens a titled WebView screen with JavaScript on and loads the "url" extra; it is the same as
 * the news detail screen apart from its title.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;

/**
 * 中奖纪录: shows the winnings page given by the "url" extra.
 */
public class DrawListAty extends BaseRxActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int getLayout() {
        // Reuses the news detail layout, which therefore must keep a WebView with id mWebView.
        return R.layout.activity_news_detail_aty;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText("中奖纪录");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
