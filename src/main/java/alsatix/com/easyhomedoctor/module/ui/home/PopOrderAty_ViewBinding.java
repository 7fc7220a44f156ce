package alsatix.com.easyhomedoctor.module.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

/**
 * Binds the layout views and both button clicks into PopOrderAty; unbind() undoes all of it.
 */
public class PopOrderAty_ViewBinding<T extends PopOrderAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Kept so unbind() can detach the click listener.
   */
  private View tvAccessView;

  private View tvRefuseView;

  public PopOrderAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The findRequired calls throw if the layout lacks the id or the view has another type.
    target.iv_line = finder.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.tvDisease = finder.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_access, "method 'onClick'");
    tvAccessView = view;
    // Both buttons route to target.onClick, which switches on the view id. The debouncing listener
    // drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy taken before super.unbind(); the fields below are cleared through it.
    T target = this.target;
    super.unbind();

    target.iv_line = null;
    target.tvDisease = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvSex = null;

    // Detaching the listeners keeps late clicks from reaching a finished activity.
    tvAccessView.setOnClickListener(null);
    tvAccessView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
