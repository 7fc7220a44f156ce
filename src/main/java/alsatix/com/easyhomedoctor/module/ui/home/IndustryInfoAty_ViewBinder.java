/*
 * Lets ButterKnife bind an IndustryInfoAty's views by building an IndustryInfoAty_ViewBinding and
 * returning it as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndustryInfoAty_ViewBinder implements ViewBinder<IndustryInfoAty> {
  @Override
  public Unbinder bind(Finder finder, IndustryInfoAty target, Object source) {
    return new IndustryInfoAty_ViewBinding<>(target, finder, source);
  }
}
