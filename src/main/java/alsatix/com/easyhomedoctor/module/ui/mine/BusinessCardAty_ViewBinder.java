/*
 * Gives ButterKnife the binding for BusinessCardAty by creating a BusinessCardAty_ViewBinding from
 * the target and source it is handed.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCardAty_ViewBinder implements ViewBinder<BusinessCardAty> {
  @Override
  public Unbinder bind(Finder finder, BusinessCardAty target, Object source) {
    return new BusinessCardAty_ViewBinding<>(target, finder, source);
  }
}
