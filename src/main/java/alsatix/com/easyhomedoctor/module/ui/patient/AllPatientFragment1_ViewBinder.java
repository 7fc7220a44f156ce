/*
 * Gives ButterKnife the binder for the patient fragment: bind wraps the fragment and view source
 * in a new binding, which is returned as its Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllPatientFragment1_ViewBinder implements ViewBinder<AllPatientFragment1> {
  @Override
  public Unbinder bind(Finder finder, AllPatientFragment1 target, Object source) {
    return new AllPatientFragment1_ViewBinding<>(target, finder, source);
  }
}
