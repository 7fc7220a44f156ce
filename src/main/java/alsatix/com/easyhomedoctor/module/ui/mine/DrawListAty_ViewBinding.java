/*
 * Binds the single WebView of DrawListAty to its mWebView field after the base bindings. On unbind
 * it sets the field back to null, so the activity no longer holds the view.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.webkit.WebView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class DrawListAty_ViewBinding<T extends DrawListAty> extends BaseRxActivity_ViewBinding<T> {
  public DrawListAty_ViewBinding(T target, Finder finder, Object source) {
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
