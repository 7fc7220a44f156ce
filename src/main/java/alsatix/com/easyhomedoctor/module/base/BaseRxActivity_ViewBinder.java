/*
 * Creates the BaseRxActivity binding, which fills that activity's toolbar view fields from the
 * source and returns it for later unbinding.
 */
package alsatix.com.easyhomedoctor.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseRxActivity_ViewBinder implements ViewBinder<BaseRxActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseRxActivity target, Object source) {
    return new BaseRxActivity_ViewBinding<>(target, finder, source);
  }
}
