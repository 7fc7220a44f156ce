/*
 * ButterKnife binder that builds a GroupEditorAty_ViewBinding to bind the views and click handlers
 * of a GroupEditorAty target.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupEditorAty_ViewBinder implements ViewBinder<GroupEditorAty> {
  @Override
  public Unbinder bind(Finder finder, GroupEditorAty target, Object source) {
    return new GroupEditorAty_ViewBinding<>(target, finder, source);
  }
}
