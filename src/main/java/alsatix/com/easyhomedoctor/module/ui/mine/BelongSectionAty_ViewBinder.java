/*
 * Gives ButterKnife the binding for BelongSectionAty by creating a BelongSectionAty_ViewBinding
 * from the target and source it is handed.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BelongSectionAty_ViewBinder implements ViewBinder<BelongSectionAty> {
  @Override
  public Unbinder bind(Finder finder, BelongSectionAty target, Object source) {
    return new BelongSectionAty_ViewBinding<>(target, finder, source);
  }
}
