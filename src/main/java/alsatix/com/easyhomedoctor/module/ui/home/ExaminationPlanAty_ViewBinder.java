/*
 * Creates the ExaminationPlanAty_ViewBinding for the given activity and source and returns it as
 * the Unbinder that later releases those views.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationPlanAty_ViewBinder implements ViewBinder<ExaminationPlanAty> {
    @Override
    public Unbinder bind(Finder finder, ExaminationPlanAty target, Object source) {
        return new ExaminationPlanAty_ViewBinding<>(target, finder, source);
    }
}
