/*
 * Gives ButterKnife the binder for PersonalResumeAty; bind returns a new
 * PersonalResumeAty_ViewBinding, which acts as the Unbinder for those views.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalResumeAty_ViewBinder implements ViewBinder<PersonalResumeAty> {
  @Override
  public Unbinder bind(Finder finder, PersonalResumeAty target, Object source) {
    return new PersonalResumeAty_ViewBinding<>(target, finder, source);
  }
}
