/*
 * Builds a MassMsgAct_ViewBinding that binds the given MassMsgAct's views from the source.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MassMsgAct_ViewBinder implements ViewBinder<MassMsgAct> {
  @Override
  public Unbinder bind(Finder finder, MassMsgAct target, Object source) {
    return new MassMsgAct_ViewBinding<>(target, finder, source);
  }
}
