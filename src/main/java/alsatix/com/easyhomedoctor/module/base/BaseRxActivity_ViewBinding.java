/*
 * Binds the same five toolbar views by id onto a BaseRxActivity or a subclass, using required
 * typed lookups, so a missing view or a view of the wrong class fails the bind. unbind nulls those
 * fields and then the target reference, so unbinding twice throws instead of silently passing.
 */
package alsatix.com.easyhomedoctor.module.base;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class BaseRxActivity_ViewBinding<T extends BaseRxActivity> implements Unbinder {
  protected T target;

  public BaseRxActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBack = finder.findRequiredViewAsType(source, R.id.iv_leftRes, "field 'mBack'", ImageView.class);
    target.mRightRes = finder.findRequiredViewAsType(source, R.id.tv_rightRes, "field 'mRightRes'", TextView.class);
    target.mRightImg = finder.findRequiredViewAsType(source, R.id.iv_rightRes, "field 'mRightImg'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the reference is cleared last, after the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRightRes = null;
    target.mRightImg = null;
    target.mTitle = null;
    target.toolbar = null;

    this.target = null;
  }
}
