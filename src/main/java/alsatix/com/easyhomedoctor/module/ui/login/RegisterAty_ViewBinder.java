/*
 * Binds a RegisterAty by returning a new RegisterAty_ViewBinding built from the given finder and
 * source.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterAty_ViewBinder implements ViewBinder<RegisterAty> {
  @Override
  public Unbinder bind(Finder finder, RegisterAty target, Object source) {
    return new RegisterAty_ViewBinding<>(target, finder, source);
  }
}
