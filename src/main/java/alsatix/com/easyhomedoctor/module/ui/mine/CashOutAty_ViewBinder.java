/*
 * Creates the CashOutAty_ViewBinding that binds the target's views and click handler; the returned
 * Unbinder undoes those bindings.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashOutAty_ViewBinder implements ViewBinder<CashOutAty> {
  @Override
  public Unbinder bind(Finder finder, CashOutAty target, Object source) {
    return new CashOutAty_ViewBinding<>(target, finder, source);
  }
}
