package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that wires PopOrder2Aty's views and click handlers.
 */
public final class PopOrder2Aty_ViewBinder implements ViewBinder<PopOrder2Aty> {
  @Override public Unbinder bind(Finder finder, PopOrder2Aty target, Object source) {
    return new PopOrder2Aty_ViewBinding<>(target, finder, source);
  }
}
