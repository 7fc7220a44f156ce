/*
 * ButterKnife entry point for HealthPlanListAct. bind creates a HealthPlanListAct_ViewBinding,
 * which looks up the views and serves as the returned Unbinder.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthPlanListAct_ViewBinder implements ViewBinder<HealthPlanListAct> {
  @Override
  public Unbinder bind(Finder finder, HealthPlanListAct target, Object source) {
    return new HealthPlanListAct_ViewBinding<>(target, finder, source);
  }
}
