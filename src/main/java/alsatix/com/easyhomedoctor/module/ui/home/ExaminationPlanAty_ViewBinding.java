/*
 * Adds the recycler view binding for ExaminationPlanAty on top of the base activity binding.
 * unbind keeps a local copy of target before super.unbind() so this field can still be cleared
 * afterwards.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class ExaminationPlanAty_ViewBinding<T extends ExaminationPlanAty> extends BaseRxActivity_ViewBinding<T> {
  public ExaminationPlanAty_ViewBinding(T target, Finder finder, Object source) {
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
