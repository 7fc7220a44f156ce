/*
 * Binds BalanceDetailAty's RecyclerView after the base binding; findRequiredViewAsType throws if
 * the layout lacks mRecycleView or it is not a RecyclerView, and unbind clears the field.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class BalanceDetailAty_ViewBinding<T extends BalanceDetailAty> extends BaseRxActivity_ViewBinding<T> {
  public BalanceDetailAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecycleView = null;
  }
}
