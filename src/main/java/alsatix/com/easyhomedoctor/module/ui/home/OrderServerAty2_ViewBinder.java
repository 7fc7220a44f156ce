/*
 * Gives Butter Knife an OrderServerAty2_ViewBinding, which wires the activity's views and search
 * click and also acts as its Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderServerAty2_ViewBinder implements ViewBinder<OrderServerAty2> {
  @Override public Unbinder bind(Finder finder, OrderServerAty2 target, Object source) {
    return new OrderServerAty2_ViewBinding<>(target, finder, source);
  }
}
