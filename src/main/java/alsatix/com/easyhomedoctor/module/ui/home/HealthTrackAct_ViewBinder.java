/*
 * Lets ButterKnife bind a HealthTrackAct's views by building a HealthTrackAct_ViewBinding and
 * returning it as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthTrackAct_ViewBinder implements ViewBinder<HealthTrackAct> {
  @Override
  public Unbinder bind(Finder finder, HealthTrackAct target, Object source) {
    return new HealthTrackAct_ViewBinding<>(target, finder, source);
  }
}
