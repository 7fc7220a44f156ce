/*
 * Entry point that ButterKnife calls to bind OrderDetailAty. bind returns a new
 * OrderDetailAty_ViewBinding, which also serves as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailAty_ViewBinder implements ViewBinder<OrderDetailAty> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailAty target, Object source) {
    return new OrderDetailAty_ViewBinding<>(target, finder, source);
  }
}
