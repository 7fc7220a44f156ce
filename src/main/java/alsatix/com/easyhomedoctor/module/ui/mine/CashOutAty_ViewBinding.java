/*
 * Binds the card number and amount views of CashOutAty and routes clicks on the confirm button to
 * target.onClick(), then detaches everything on unbind.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class CashOutAty_ViewBinding<T extends CashOutAty> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Kept so that unbind() can remove the click listener from the button.
   */
  private View tvCertain;

  public CashOutAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvCardNum = finder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_certain, "method 'onClick'");
    tvCertain = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does not
    // run the validation and confirmation twice.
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

    target.tvCardNum = null;
    target.etMoney = null;

    tvCertain.setOnClickListener(null);
    tvCertain = null;
  }
}
