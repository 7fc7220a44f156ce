/*
 * Binds OrderServerAty2's search field, list and search icon when constructed, and undoes all
 * three on unbind. The base binding runs first in both directions. A required view that is absent
 * from the layout makes the lookup fail at bind time.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class OrderServerAty2_ViewBinding<T extends OrderServerAty2> extends BaseRxActivity_ViewBinding<T> {
  private View ivSearchView;

  public OrderServerAty2_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so the clearing below acts on the same activity.
    T target = this.target;
    super.unbind();

    target.etSearch = null;
    target.mRecycleView = null;

    // Removing the listener releases the captured target from the icon view.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
