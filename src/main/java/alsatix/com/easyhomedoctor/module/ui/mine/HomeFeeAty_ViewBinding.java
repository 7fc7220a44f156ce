/*
 * Fills the three price fields of HomeFeeAty from the layout and forwards debounced taps on
 * tv_certain to onClick; unbind reverses this for the same fields.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class HomeFeeAty_ViewBinding<T extends HomeFeeAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertain;

  public HomeFeeAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is missing from the layout, so a renamed id fails at bind time
    // rather than on first use.
    target.etCureMoney = finder.findRequiredViewAsType(source, R.id.et_cureMoney, "field 'etCureMoney'", EditText.class);
    target.etConsultMoney = finder.findRequiredViewAsType(source, R.id.et_consultMoney, "field 'etConsultMoney'", EditText.class);
    target.etPhoneMoney = finder.findRequiredViewAsType(source, R.id.et_phoneMoney, "field 'etPhoneMoney'", EditText.class);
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
    final T target = this.target;
    super.unbind();

    target.etCureMoney = null;
    target.etConsultMoney = null;
    target.etPhoneMoney = null;

    // Clearing the listener and the view lets the activity and layout be collected after unbind.
    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
