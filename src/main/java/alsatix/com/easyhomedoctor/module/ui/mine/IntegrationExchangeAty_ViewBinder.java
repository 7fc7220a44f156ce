/*
 * Gives Butter Knife the binding for IntegrationExchangeAty: bind creates an
 * IntegrationExchangeAty_ViewBinding, which finds the views and wires the click, and returns it as
 * the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class IntegrationExchangeAty_ViewBinder implements ViewBinder<IntegrationExchangeAty> {
  @Override
  public Unbinder bind(Finder finder, IntegrationExchangeAty target, Object source) {
    return new IntegrationExchangeAty_ViewBinding<>(target, finder, source);
  }
}
