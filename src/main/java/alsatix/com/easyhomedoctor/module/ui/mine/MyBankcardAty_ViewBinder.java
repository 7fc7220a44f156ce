/*
 * Butter Knife entry point that binds MyBankcardAty by creating its MyBankcardAty_ViewBinding,
 * which later serves as the unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBankcardAty_ViewBinder implements ViewBinder<MyBankcardAty> {
  @Override
  public Unbinder bind(Finder finder, MyBankcardAty target, Object source) {
    return new MyBankcardAty_ViewBinding<>(target, finder, source);
  }
}
