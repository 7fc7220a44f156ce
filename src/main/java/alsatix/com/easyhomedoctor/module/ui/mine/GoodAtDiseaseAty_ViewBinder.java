/*
 * Creates the GoodAtDiseaseAty binding; the returned Unbinder must be unbound later to release the
 * views.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodAtDiseaseAty_ViewBinder implements ViewBinder<GoodAtDiseaseAty> {
    @Override
    public Unbinder bind(Finder finder, GoodAtDiseaseAty target, Object source) {
        return new GoodAtDiseaseAty_ViewBinding<>(target, finder, source);
    }
}
