/*
 * Butter Knife entry point that binds PatientAccessAty by creating its
 * PatientAccessAty_ViewBinding, which later serves as the unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatientAccessAty_ViewBinder implements ViewBinder<PatientAccessAty> {
  @Override
  public Unbinder bind(Finder finder, PatientAccessAty target, Object source) {
    return new PatientAccessAty_ViewBinding<>(target, finder, source);
  }
}
