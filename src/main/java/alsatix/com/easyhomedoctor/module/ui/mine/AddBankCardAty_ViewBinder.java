/*
 * Entry point the ButterKnife binder uses for AddBankCardAty; bind simply builds an
 * AddBankCardAty_ViewBinding over the given source.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBankCardAty_ViewBinder implements ViewBinder<AddBankCardAty> {
  @Override
  public Unbinder bind(Finder finder, AddBankCardAty target, Object source) {
    return new AddBankCardAty_ViewBinding<>(target, finder, source);
  }
}
