/*
 * Gives ButterKnife the binder for ServerSettingAty; bind returns a ServerSettingAty_ViewBinding,
 * which later serves as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServerSettingAty_ViewBinder implements ViewBinder<ServerSettingAty> {
  @Override
  public Unbinder bind(Finder finder, ServerSettingAty target, Object source) {
    return new ServerSettingAty_ViewBinding<>(target, finder, source);
  }
}
