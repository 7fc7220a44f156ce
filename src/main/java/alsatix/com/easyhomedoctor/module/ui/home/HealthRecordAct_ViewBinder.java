/*
 * Creates the HealthRecordAct_ViewBinding for the given target and source and returns it as the
 * Unbinder that later releases those views.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthRecordAct_ViewBinder implements ViewBinder<HealthRecordAct> {
    @Override
    public Unbinder bind(Finder finder, HealthRecordAct target, Object source) {
        return new HealthRecordAct_ViewBinding<>(target, finder, source);
    }
}
