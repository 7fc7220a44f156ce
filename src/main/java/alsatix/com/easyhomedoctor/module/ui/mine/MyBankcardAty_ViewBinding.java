/*
 * Binds the bank card screen's list view by id after the base binding runs, and clears it on
 * unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;
import alsatix.com.easyhomedoctor.weidgt.remove_recyclerview.ItemRemoveRecyclerView;

public class MyBankcardAty_ViewBinding<T extends MyBankcardAty> extends BaseRxActivity_ViewBinding<T> {
  public MyBankcardAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The view is required, so binding fails here if the layout lacks mRecycleView or it is not an
    // ItemRemoveRecyclerView.
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", ItemRemoveRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Dropping the reference keeps the activity from holding the view after unbind.
    target.mRecycleView = null;
  }
}
