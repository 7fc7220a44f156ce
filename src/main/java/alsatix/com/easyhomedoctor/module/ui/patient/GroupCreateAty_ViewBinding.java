/*
 * Binds GroupCreateAty's views and click handler for ButterKnife. The constructor looks up the
 * RecyclerView, the group-name EditText and the tv_certain view, failing if any one is missing,
 * and routes clicks on tv_certain to onClick through a debouncing listener. unbind sets those
 * fields to null and removes the listener.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class GroupCreateAty_ViewBinding<T extends GroupCreateAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can take off the listener it set.
   */
  private View tvCertainView;

  public GroupCreateAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.etGroupName = finder.findRequiredViewAsType(source, R.id.et_groupName, "field 'etGroupName'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertainView = view;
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
    target.mRecycleView = null;
    target.etGroupName = null;

    tvCertainView.setOnClickListener(null);
    tvCertainView = null;
  }
}
