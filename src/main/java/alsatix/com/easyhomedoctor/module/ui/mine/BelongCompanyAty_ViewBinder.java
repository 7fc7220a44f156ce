/*
 * Binder entry for BelongCompanyAty; bind creates a BelongCompanyAty_ViewBinding that attaches the
 * content field and confirm button.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BelongCompanyAty_ViewBinder implements ViewBinder<BelongCompanyAty> {
  @Override
  public Unbinder bind(Finder finder, BelongCompanyAty target, Object source) {
    return new BelongCompanyAty_ViewBinding<>(target, finder, source);
  }
}
