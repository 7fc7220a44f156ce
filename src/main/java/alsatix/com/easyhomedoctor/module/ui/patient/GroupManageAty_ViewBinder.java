/*
 * Creates the view binding for a GroupManageAty by passing the finder and view source to
 * GroupManageAty_ViewBinding.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupManageAty_ViewBinder implements ViewBinder<GroupManageAty> {
  @Override
  public Unbinder bind(Finder finder, GroupManageAty target, Object source) {
    return new GroupManageAty_ViewBinding<>(target, finder, source);
  }
}
