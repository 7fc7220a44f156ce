/*
 * Binds the four bottom-tab layouts and sends each of their clicks to MainActivity.onClick, in
 * addition to the base toolbar binding. The tabViews array holds the same views as the target's
 * fields, so one loop can set every listener and unbind() can detach them all.
 */
package alsatix.com.easyhomedoctor.module.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseRxActivity_ViewBinding<T> {
  private View[] tabViews;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.llHome = finder.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome' and method 'onClick'", LinearLayout.class);
    target.llPatient = finder.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient' and method 'onClick'", LinearLayout.class);
    target.llDiscovery = finder.findRequiredViewAsType(source, R.id.ll_discovery, "field 'llDiscovery' and method 'onClick'", LinearLayout.class);
    target.llMine = finder.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine' and method 'onClick'", LinearLayout.class);
    // Built after the four lookups, which would have thrown on a missing id, so no entry is null.
    tabViews = new View[]{target.llHome, target.llPatient, target.llDiscovery, target.llMine};
    for (View view : tabViews) {
      // Each tab gets its own debouncing listener, so a rapid second tap before the first is
      // handled is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read first because the base unbind may clear its own reference.
    super.unbind();

    // Listeners are detached while tabViews still holds the views; the array and the target fields
    // are cleared afterwards.
    for (View view : tabViews) view.setOnClickListener(null);
    tabViews = null;
    target.llHome = null;
    target.llPatient = null;
    target.llDiscovery = null;
    target.llMine = null;
  }
}
