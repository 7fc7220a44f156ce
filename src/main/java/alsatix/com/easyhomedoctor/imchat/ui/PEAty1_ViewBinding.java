/*
 * Binds the mWebView field of PEAty1 to R.id.mWebView after the base class binds its own fields,
 * and clears it on unbind.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.webkit.WebView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class PEAty1_ViewBinding<T extends PEAty1> extends BaseRxActivity_ViewBinding<T> {
  public PEAty1_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // This throws if the layout has no mWebView id or the view there is not a WebView.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mWebView = null;
  }
}
