/*
 * Butter Knife entry point for PatientFragment: it builds a PatientFragment_ViewBinding, which
 * also serves as the Unbinder that later clears it.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PatientFragment_ViewBinder implements ViewBinder<PatientFragment> {
    @Override
    public Unbinder bind(Finder finder, PatientFragment target, Object source) {
        return new PatientFragment_ViewBinding<>(target, finder, source);
    }
}
