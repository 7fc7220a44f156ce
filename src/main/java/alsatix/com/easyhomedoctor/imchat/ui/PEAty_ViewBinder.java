/*
 * ButterKnife entry point for PEAty. bind returns a new PEAty_ViewBinding, which looks up the
 * views and later unbinds them.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PEAty_ViewBinder implements ViewBinder<PEAty> {
  @Override
  public Unbinder bind(Finder finder, PEAty target, Object source) {
    return new PEAty_ViewBinding<>(target, finder, source);
  }
}
