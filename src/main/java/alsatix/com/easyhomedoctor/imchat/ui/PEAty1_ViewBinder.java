/*
 * ButterKnife entry point for PEAty1. bind returns a new PEAty1_ViewBinding, which looks up the
 * views and later unbinds them.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PEAty1_ViewBinder implements ViewBinder<PEAty1> {
  @Override
  public Unbinder bind(Finder finder, PEAty1 target, Object source) {
    return new PEAty1_ViewBinding<>(target, finder, source);
  }
}
