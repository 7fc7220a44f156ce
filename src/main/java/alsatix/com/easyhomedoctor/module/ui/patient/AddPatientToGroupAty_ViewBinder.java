/*
 * Creates the view binding below for an AddPatientToGroupAty when ButterKnife binds that activity.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPatientToGroupAty_ViewBinder implements ViewBinder<AddPatientToGroupAty> {
  @Override public Unbinder bind(Finder finder, AddPatientToGroupAty target, Object source) {
    return new AddPatientToGroupAty_ViewBinding<>(target, finder, source);
  }
}
