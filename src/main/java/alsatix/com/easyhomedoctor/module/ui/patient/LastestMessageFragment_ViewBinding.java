/*
 * Binds only LastestMessageFragment's list view. Unlike the activity bindings, it keeps its own
 * target and clears it on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class LastestMessageFragment_ViewBinding<T extends LastestMessageFragment> implements Unbinder {
  protected T target;

  public LastestMessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
