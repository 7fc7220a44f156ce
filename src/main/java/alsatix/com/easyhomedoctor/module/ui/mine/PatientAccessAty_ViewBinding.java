/*
 * Binds the praise count text and the comment list by id after the base binding runs. Binding
 * fails if either view is missing or has another type. unbind clears both fields after the base
 * unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class PatientAccessAty_ViewBinding<T extends PatientAccessAty> extends BaseRxActivity_ViewBinding<T> {
  public PatientAccessAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvPraiseNum = finder.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbind runs first; the target was copied beforehand so its fields can still be
    // cleared afterwards.
    super.unbind();

    target.tvPraiseNum = null;
    target.mRecycleView = null;
  }
}
