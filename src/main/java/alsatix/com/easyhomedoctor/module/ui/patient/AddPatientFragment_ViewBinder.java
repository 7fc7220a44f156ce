/*
 * Hands ButterKnife a new AddPatientFragment_ViewBinding for the given target and view source,
 * returned as its Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPatientFragment_ViewBinder implements ViewBinder<AddPatientFragment> {
  @Override public Unbinder bind(Finder finder, AddPatientFragment target, Object source) {
    return new AddPatientFragment_ViewBinding<>(target, finder, source);
  }
}
