/*
 * Connects IntegrationExchangeAty's bound fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor runs the base binding first, fills tvTotal and tvCanUse,
 * then puts a debouncing listener on tv_starDraw that calls onClick. unbind clears both fields and
 * removes the listener, so the views no longer hold the activity.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class IntegrationExchangeAty_ViewBinding<T extends IntegrationExchangeAty> extends BaseRxActivity_ViewBinding<T> {
  private View starDrawView;

  public IntegrationExchangeAty_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or has another type.
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCanUse = finder.findRequiredViewAsType(source, R.id.tv_canUse, "field 'tvCanUse'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_starDraw, "method 'onClick'");
    // Kept only so unbind can detach the listener later.
    starDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTotal = null;
    target.tvCanUse = null;

    starDrawView.setOnClickListener(null);
    starDrawView = null;
  }
}
