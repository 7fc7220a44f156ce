/*
 * Assigns the fragment's search field and list view from the source's view hierarchy and sends
 * search-icon clicks to the fragment's onClick. unbind undoes this, and it may be called only
 * once.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class AllPatientFragment1_ViewBinding<T extends AllPatientFragment1> implements Unbinder {
  protected T target;

  private View ivSearchView;

  public AllPatientFragment1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a view is missing or has a
    // different type.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not start two
    // patient fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
