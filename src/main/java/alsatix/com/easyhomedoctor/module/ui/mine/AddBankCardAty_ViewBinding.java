/*
 * Wires AddBankCardAty's views: after the base binding runs, it looks up both edit fields and the
 * confirm button and routes taps to onClick; unbind reverses this.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class AddBankCardAty_ViewBinding<T extends AddBankCardAty> extends BaseRxActivity_ViewBinding<T> {
  private View tvCertain;

  public AddBankCardAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etBankName = finder.findRequiredViewAsType(source, R.id.et_bankName, "field 'etBankName'", EditText.class);
    target.etBankNumber = finder.findRequiredViewAsType(source, R.id.et_bankNumber, "field 'etBankNumber'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertain = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start two add requests.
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

    target.etBankName = null;
    target.etBankNumber = null;

    // Clearing the listener stops a tap after unbind from reaching onClick on a torn-down
    // activity.
    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
