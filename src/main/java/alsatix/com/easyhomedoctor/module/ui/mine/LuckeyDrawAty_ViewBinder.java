/*
 * Butter Knife calls bind to attach LuckeyDrawAty's views, and gets back a
 * LuckeyDrawAty_ViewBinding that serves as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuckeyDrawAty_ViewBinder implements ViewBinder<LuckeyDrawAty> {
  @Override
  public Unbinder bind(Finder finder, LuckeyDrawAty target, Object source) {
    return new LuckeyDrawAty_ViewBinding<>(target, finder, source);
  }
}
