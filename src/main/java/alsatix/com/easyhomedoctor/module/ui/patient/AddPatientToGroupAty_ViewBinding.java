/*
 * Looks up the activity's side bar, list and search field by id, storing them in its fields, and
 * routes search-icon taps to its onClick. The superclass binds the base activity's views first.
 * unbind clears the same fields and the listener.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;
import alsatix.com.easyhomedoctor.weidgt.SideBar;

public class AddPatientToGroupAty_ViewBinding<T extends AddPatientToGroupAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener from the search icon.
   */
  private View ivSearchView;

  public AddPatientToGroupAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.sideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one search request.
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

    // The base bindings are released first, then this class's fields are set to null.
    super.unbind();
    target.sideBar = null;
    target.mRecycleView = null;
    target.etSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
