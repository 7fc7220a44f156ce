/*
 * Builds the ButterKnife binding for PatientServerOrderAct by creating a
 * PatientServerOrderAct_ViewBinding from the target, finder and source it receives.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatientServerOrderAct_ViewBinder implements ViewBinder<PatientServerOrderAct> {
  @Override
  public Unbinder bind(Finder finder, PatientServerOrderAct target, Object source) {
    return new PatientServerOrderAct_ViewBinding<>(target, finder, source);
  }
}
