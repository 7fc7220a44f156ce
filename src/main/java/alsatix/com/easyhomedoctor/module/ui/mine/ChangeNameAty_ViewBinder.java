/*
 * Creates the ChangeNameAty_ViewBinding that binds the name field and the confirm click; the
 * returned Unbinder undoes both.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeNameAty_ViewBinder implements ViewBinder<ChangeNameAty> {
  @Override
  public Unbinder bind(Finder finder, ChangeNameAty target, Object source) {
    return new ChangeNameAty_ViewBinding<>(target, finder, source);
  }
}
