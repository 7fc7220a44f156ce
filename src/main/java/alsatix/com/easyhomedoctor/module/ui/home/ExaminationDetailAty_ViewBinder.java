/*
 * Creates the ExaminationDetailAty_ViewBinding for the given activity and source and returns it as
 * the Unbinder that later releases those views.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationDetailAty_ViewBinder implements ViewBinder<ExaminationDetailAty> {
    @Override
    public Unbinder bind(Finder finder, ExaminationDetailAty target, Object source) {
        return new ExaminationDetailAty_ViewBinding<>(target, finder, source);
    }
}
