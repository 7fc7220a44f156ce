package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that wires PopOrderAty's views and click handlers.
 */
public final class PopOrderAty_ViewBinder implements ViewBinder<PopOrderAty> {
  @Override public Unbinder bind(Finder finder, PopOrderAty target, Object source) {
    return new PopOrderAty_ViewBinding<>(target, finder, source);
  }
}
