/*
 * Creates the DiscoveryFragment binding from the source and returns the Unbinder that later clears
 * its view references.
 */
package alsatix.com.easyhomedoctor.module.ui.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryFragment_ViewBinder implements ViewBinder<DiscoveryFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoveryFragment target, Object source) {
    return new DiscoveryFragment_ViewBinding<>(target, finder, source);
  }
}
