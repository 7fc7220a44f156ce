/*
 * Binds a SplashAty by returning a SplashAty_ViewBinding that looks up its views in the given
 * source.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashAty_ViewBinder implements ViewBinder<SplashAty> {
  @Override public Unbinder bind(Finder finder, SplashAty target, Object source) {
    return new SplashAty_ViewBinding<>(target, finder, source);
  }
}
