/*
 * After the base binding, connects NewsDetailAty's mWebView to the required WebView with that id.
 * On unbind it clears that field once the base class has unbound.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.webkit.WebView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class NewsDetailAty_ViewBinding<T extends NewsDetailAty> extends BaseRxActivity_ViewBinding<T> {
  public NewsDetailAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mWebView = finder.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mWebView = null;
  }
}
