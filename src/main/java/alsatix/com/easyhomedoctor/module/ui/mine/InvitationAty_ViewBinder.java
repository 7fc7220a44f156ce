/*
 * Butter Knife calls bind to attach InvitationAty's views, and gets back an
 * InvitationAty_ViewBinding that later releases them as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitationAty_ViewBinder implements ViewBinder<InvitationAty> {
  @Override
  public Unbinder bind(Finder finder, InvitationAty target, Object source) {
    return new InvitationAty_ViewBinding<>(target, finder, source);
  }
}
