/*
 * Finds the search field, the list and the search icon in a PhoneCheckAty's view source, stores
 * the first two on the activity, and sends icon clicks to its onClick through a debounced
 * listener. The parent binding runs first when binding and again on unbind, which then clears both
 * fields and the icon's listener.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class PhoneCheckAty_ViewBinding<T extends PhoneCheckAty> extends BaseRxActivity_ViewBinding<T> {
  private View ivSearchView;

  public PhoneCheckAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    // The required lookup fails at bind time, with this description, if the layout has no
    // iv_search.
    View view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    super.unbind();

    target.etSearch = null;
    target.mRecycleView = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
