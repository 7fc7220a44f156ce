/*
 * Binder entry for BalanceDetailAty; bind constructs a BalanceDetailAty_ViewBinding, which looks
 * up the list view and later releases it.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDetailAty_ViewBinder implements ViewBinder<BalanceDetailAty> {
  @Override
  public Unbinder bind(Finder finder, BalanceDetailAty target, Object source) {
    return new BalanceDetailAty_ViewBinding<>(target, finder, source);
  }
}
