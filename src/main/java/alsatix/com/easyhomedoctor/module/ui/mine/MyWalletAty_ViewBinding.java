/*
 * Binds MyWalletAty's balance text and routes taps on the bank card, cash-out and detail rows to
 * the activity's onClick(View), which must tell them apart by the view passed in; unbind undoes
 * both.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

/**
 * Binds the balance text; the three rows all call target.onClick(View).
 */
public class MyWalletAty_ViewBinding<T extends MyWalletAty> extends BaseRxActivity_ViewBinding<T> {
  private View rlBankcardView;

  private View rlCashOutView;

  private View rlDetailView;

  public MyWalletAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A missing tv_money id, or one that is not a TextView, fails here with an
    // IllegalStateException naming tvMoney.
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_bankcard, "method 'onClick'");
    rlBankcardView = view;
    // Clicks are debounced, so a second tap before the next frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cash_out, "method 'onClick'");
    rlCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
    rlDetailView = view;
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
    // target is read first because the base unbind runs before the activity's fields are cleared.
    super.unbind();

    target.tvMoney = null;

    // Each listener holds the activity, so it is detached before the stored row view is dropped.
    rlBankcardView.setOnClickListener(null);
    rlBankcardView = null;
    rlCashOutView.setOnClickListener(null);
    rlCashOutView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
