/*
 * Butter Knife entry point for PatientRecordDialog: it creates the PatientRecordDialog_ViewBinding
 * for a target and view source and returns it as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PatientRecordDialog_ViewBinder implements ViewBinder<PatientRecordDialog> {
    @Override
    public Unbinder bind(Finder finder, PatientRecordDialog target, Object source) {
        return new PatientRecordDialog_ViewBinding<>(target, finder, source);
    }
}
