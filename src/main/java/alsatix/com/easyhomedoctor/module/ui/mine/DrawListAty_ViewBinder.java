/*
 * Creates the DrawListAty_ViewBinding for the given activity and view source, and returns it as
 * the Unbinder that later releases the WebView binding.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawListAty_ViewBinder implements ViewBinder<DrawListAty> {
  @Override
  public Unbinder bind(Finder finder, DrawListAty target, Object source) {
    return new DrawListAty_ViewBinding<>(target, finder, source);
  }
}
