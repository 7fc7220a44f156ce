/*
 * Binds a LoginAty by returning a new LoginAty_ViewBinding for the given target, finder and
 * source.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginAty_ViewBinder implements ViewBinder<LoginAty> {
  @Override
  public Unbinder bind(Finder finder, LoginAty target, Object source) {
    return new LoginAty_ViewBinding<>(target, finder, source);
  }
}
