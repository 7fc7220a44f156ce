/*
 * Lets ButterKnife bind a PhoneCheckAty by handing the target, Finder and source to a new
 * PhoneCheckAty_ViewBinding, which is returned as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneCheckAty_ViewBinder implements ViewBinder<PhoneCheckAty> {
  @Override
  public Unbinder bind(Finder finder, PhoneCheckAty target, Object source) {
    return new PhoneCheckAty_ViewBinding<>(target, finder, source);
  }
}
