/*
 * Gives Butter Knife an OrderServerAty_ViewBinding, which wires that activity's views and search
 * click and also acts as its Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderServerAty_ViewBinder implements ViewBinder<OrderServerAty> {
  @Override public Unbinder bind(Finder finder, OrderServerAty target, Object source) {
    return new OrderServerAty_ViewBinding<>(target, finder, source);
  }
}
