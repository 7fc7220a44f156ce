/*
 * Butter Knife's entry point for HealthTrackDialog, which hands the binding work to
 * HealthTrackDialog_ViewBinding.
 */
package alsatix.com.easyhomedoctor.weidgt;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife calls this to bind the health-track dialog's views. The returned object unbinds them.
 */
public final class HealthTrackDialog_ViewBinder implements ViewBinder<HealthTrackDialog> {
  @Override
  public Unbinder bind(Finder finder, HealthTrackDialog target, Object source) {
    // Binds at once, and the returned object is the one the caller later unbinds.
    return new HealthTrackDialog_ViewBinding<>(target, finder, source);
  }
}
