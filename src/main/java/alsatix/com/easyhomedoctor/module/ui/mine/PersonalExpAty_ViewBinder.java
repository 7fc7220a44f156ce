/*
 * Gives ButterKnife the binder for PersonalExpAty; bind builds a PersonalExpAty_ViewBinding, whose
 * Unbinder later releases those views.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalExpAty_ViewBinder implements ViewBinder<PersonalExpAty> {
  @Override
  public Unbinder bind(Finder finder, PersonalExpAty target, Object source) {
    return new PersonalExpAty_ViewBinding<>(target, finder, source);
  }
}
