/*
 * Lets the base class bind its own views first, then binds recycleview to R.id.recycleview, and
 * clears that field again on unbind.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class HealthPlanListAct_ViewBinding<T extends HealthPlanListAct> extends BaseRxActivity_ViewBinding<T> {
  public HealthPlanListAct_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the layout has no such id or the view is not a
    // RecyclerView.
    target.recycleview = finder.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind so its field can still be cleared after
    // the base class finishes.
    T target = this.target;

    super.unbind();

    target.recycleview = null;
  }
}
