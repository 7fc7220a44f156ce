/*
 * Creates the BaseActivity binding, which fills that activity's toolbar view fields from the
 * source and returns it for later unbinding.
 */
package alsatix.com.easyhomedoctor.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
