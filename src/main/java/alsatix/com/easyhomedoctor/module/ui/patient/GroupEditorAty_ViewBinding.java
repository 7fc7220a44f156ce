/*
 * Connects GroupEditorAty to its layout. The group-name input and member list are stored in the
 * activity, while the delete, mass-message and confirm texts only forward debounced taps to the
 * activity's onClick(View). unbind nulls the two fields and removes the three listeners.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class GroupEditorAty_ViewBinding<T extends GroupEditorAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvDeleteView;
  private View tvMassMsgView;
  private View tvCertainView;

  public GroupEditorAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required and type-checked, so the layout must hold an EditText et_groupName
    // and a RecyclerView mRecycleView.
    target.etGroupName = finder.findRequiredViewAsType(source, R.id.et_groupName, "field 'etGroupName'", EditText.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // The same onClick receives all three views, so the activity distinguishes them by the clicked
    // view.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mass_msg, "method 'onClick'");
    tvMassMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.etGroupName = null;
    target.mRecycleView = null;

    // Detaching the listeners drops their captured reference to the activity once the binding is
    // released.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvMassMsgView.setOnClickListener(null);
    tvMassMsgView = null;
    tvCertainView.setOnClickListener(null);
    tvCertainView = null;
  }
}
