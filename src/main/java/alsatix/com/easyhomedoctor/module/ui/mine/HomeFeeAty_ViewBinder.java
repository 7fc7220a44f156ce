/*
 * Creates the HomeFeeAty binding that fills its three price fields and its click handler.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFeeAty_ViewBinder implements ViewBinder<HomeFeeAty> {
    @Override
    public Unbinder bind(Finder finder, HomeFeeAty target, Object source) {
        return new HomeFeeAty_ViewBinding<>(target, finder, source);
    }
}
