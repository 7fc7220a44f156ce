/*
 * Creates the view binding for a LastestMessageFragment by handing the finder, target and source
 * to LastestMessageFragment_ViewBinding.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LastestMessageFragment_ViewBinder implements ViewBinder<LastestMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, LastestMessageFragment target, Object source) {
    return new LastestMessageFragment_ViewBinding<>(target, finder, source);
  }
}
