/*
 * Gives ButterKnife a way to bind GroupCreateAty: bind creates a GroupCreateAty_ViewBinding for
 * the given target and view source.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupCreateAty_ViewBinder implements ViewBinder<GroupCreateAty> {
  @Override
  public Unbinder bind(Finder finder, GroupCreateAty target, Object source) {
    return new GroupCreateAty_ViewBinding<>(target, finder, source);
  }
}
