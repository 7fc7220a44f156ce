/*
 * Butter Knife entry point that binds MyWalletAty by creating its MyWalletAty_ViewBinding, which
 * later serves as the unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletAty_ViewBinder implements ViewBinder<MyWalletAty> {
  @Override
  public Unbinder bind(Finder finder, MyWalletAty target, Object source) {
    return new MyWalletAty_ViewBinding<>(target, finder, source);
  }
}
