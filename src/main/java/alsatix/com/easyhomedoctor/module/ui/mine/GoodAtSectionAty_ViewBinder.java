/*
 * Creates the GoodAtSectionAty binding; callers keep the returned Unbinder and call unbind when
 * the views go away.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodAtSectionAty_ViewBinder implements ViewBinder<GoodAtSectionAty> {
    @Override
    public Unbinder bind(Finder finder, GoodAtSectionAty target, Object source) {
        return new GoodAtSectionAty_ViewBinding<>(target, finder, source);
    }
}
