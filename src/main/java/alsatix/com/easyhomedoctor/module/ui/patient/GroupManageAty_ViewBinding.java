/*
 * Looks up the RecyclerView for GroupManageAty on top of the base activity's bindings, and clears
 * it again on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class GroupManageAty_ViewBinding<T extends GroupManageAty> extends BaseRxActivity_ViewBinding<T> {
  public GroupManageAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType checks that the view exists and has the stated type, and names the
    // field in its error if either check fails.
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so this binding can still null its own field
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mRecycleView = null;


  }


}
