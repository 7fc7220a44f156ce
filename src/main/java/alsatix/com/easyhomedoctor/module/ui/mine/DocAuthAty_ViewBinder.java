/*
 * Creates the DocAuthAty_ViewBinding for the given activity and view source, and returns it as the
 * Unbinder that later releases those bindings.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocAuthAty_ViewBinder implements ViewBinder<DocAuthAty> {
  @Override
  public Unbinder bind(Finder finder, DocAuthAty target, Object source) {
    return new DocAuthAty_ViewBinding<>(target, finder, source);
  }
}
