/*
 * Fills HealthTrackDialog's four TextView fields from the inflated views and wires the cancel view
 * to onViewClicked. unbind clears all of it, so the views no longer point back to the dialog.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

/**
 * Binds the dialog's two title/content pairs and routes the cancel tap to onViewClicked.
 */
public class HealthTrackDialog_ViewBinding<T extends HealthTrackDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener, which holds the target.
   */
  private View tvCancleView;

  public HealthTrackDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is missing or the view is not a TextView, and the
    // error message names the field.
    target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    // Debounced: a second tap arriving before the first has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    this.target = null;
  }
}
