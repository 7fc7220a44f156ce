/*
 * Binds AddPatientFragment's view fields to its layout and sends taps on tv_share and iv_share to
 * its onClick. The constructor looks up each required view by id. unbind nulls the same fields and
 * detaches both click listeners, and it can run only once.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class AddPatientFragment_ViewBinding<T extends AddPatientFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener. tv_share is both the tvShare field and a click
   * target, while iv_share is a click target only.
   */
  private View tvShareView;

  private View ivShareView;

  public AddPatientFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBelongLevel = finder.findRequiredViewAsType(source, R.id.tv_belong_level, "field 'tvBelongLevel'", TextView.class);
    target.tvOrganization = finder.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvIsAuth = finder.findRequiredViewAsType(source, R.id.tv_is_auth, "field 'tvIsAuth'", TextView.class);
    target.iv2dCode = finder.findRequiredViewAsType(source, R.id.iv_2dCode, "field 'iv2dCode'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener ignores taps that follow one another too quickly, which limits
    // duplicate fetchShareInfo calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearNot = finder.findRequiredViewAsType(source, R.id.linear_not, "field 'linearNot'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvBelongLevel = null;
    target.tvOrganization = null;
    target.tvIsAuth = null;
    target.iv2dCode = null;
    target.tvShare = null;
    target.linearNot = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    this.target = null;
  }
}
