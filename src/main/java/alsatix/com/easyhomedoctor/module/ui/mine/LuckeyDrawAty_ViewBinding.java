/*
 * Binds LuckeyDrawAty's WebView to mWebView after the base binding has attached the inherited
 * views, and fails if the layout has none. On unbind it nulls the field after the base class has
 * cleared its own.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.webkit.WebView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class LuckeyDrawAty_ViewBinding<T extends LuckeyDrawAty> extends BaseRxActivity_ViewBinding<T> {
  public LuckeyDrawAty_ViewBinding(T target, Finder finder, Object source) {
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
