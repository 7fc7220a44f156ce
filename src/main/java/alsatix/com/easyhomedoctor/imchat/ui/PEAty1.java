/*
 * Displays a web page inside the app under the shared toolbar, with the title text and address
 * both taken from the starting Intent.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;

/**
 * Shows one health plan: the page of the "url" extra under the "title" extra.
 */
public class PEAty1 extends BaseRxActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail_aty;
    }

    @Override
    protected void initEventAndData() {
        // mTitle is the BaseRxActivity toolbar title, bound in onCreate before this method runs.
        mTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a link tapped in the page would go to an outside browser. With
        // the default client, it loads in this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
