/*
 * Attaches BelongCompanyAty's text field and routes taps on tv_certain to onClick through a
 * debouncing listener, which ignores taps in quick succession; unbind nulls the field and detaches
 * the listener.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class BelongCompanyAty_ViewBinding<T extends BelongCompanyAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertain;

  public BelongCompanyAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etContent = null;

    // Detaching the listener ensures a tap after unbind cannot call onClick and send
    // upOrganization from a finished screen.
    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
