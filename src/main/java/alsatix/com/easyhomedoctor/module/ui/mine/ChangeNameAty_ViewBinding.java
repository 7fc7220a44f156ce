/*
 * Binds the name field of ChangeNameAty and sends confirm-button clicks to target.onClick()
 * through a debouncing listener. unbind() runs the base unbind, nulls the field and detaches the
 * listener.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class ChangeNameAty_ViewBinding<T extends ChangeNameAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertain;

  public ChangeNameAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertain = view;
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

    target.etName = null;

    // The anonymous listener captures the target, so it is removed before the button reference is
    // dropped.
    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
