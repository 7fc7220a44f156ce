/*
 * Connects HomeFragment's fields to views in its inflated layout, and its six dashboard entries to
 * HomeFragment.onClick. Each lookup throws if the id is missing, or if a typed field's view has
 * the wrong class, and quotes the field or method name in the message. unbind() nulls every field,
 * detaches each listener and then nulls target, so a second call throws.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

/**
 * Holds the Home tab's views and entry click listeners from bind until unbind.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  protected T target;
  /**
   * The entry views have no field on the fragment; these references exist only so unbind() can
   * remove their listeners.
   */
  private View llPhoneCheckView;
  private View llOrderServerView;
  private View llOrderServer2View;

  private View llNotReadChatView;
  private View llPePlanView;
  private View llIndustryInfoView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each entry lookup below, while the per-entry fields keep the references.
    View view;
    // mBack and mTitle come from ids in the fragment's own layout, not from the activity toolbar.
    target.mBack = finder.findRequiredViewAsType(source, R.id.iv_leftRes, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tvSumFans = finder.findRequiredViewAsType(source, R.id.tv_sum_fans, "field 'tvSumFans'", TextView.class);
    target.tvDayFans = finder.findRequiredViewAsType(source, R.id.tv_day_fans, "field 'tvDayFans'", TextView.class);
    target.tvMonthFans = finder.findRequiredViewAsType(source, R.id.tv_month_fans, "field 'tvMonthFans'", TextView.class);
    target.tvZans = finder.findRequiredViewAsType(source, R.id.tv_zans, "field 'tvZans'", TextView.class);
    target.tvShareNum = finder.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvGiftNum = finder.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhoneCheckNum = finder.findRequiredViewAsType(source, R.id.tv_phone_check_num, "field 'tvPhoneCheckNum'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPeNum = finder.findRequiredViewAsType(source, R.id.tv_pe_num, "field 'tvPeNum'", TextView.class);
    target.tvChatNum = finder.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    // Entries are looked up without a type because onClick needs only the View and its id.
    view = finder.findRequiredView(source, R.id.ll_phone_check, "method 'onClick'");
    llPhoneCheckView = view;
    // A debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_server, "method 'onClick'");
    llOrderServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_server2, "method 'onClick'");
    llOrderServer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This entry is bound out of the @OnClick order, which has no effect because each id gets its
    // own listener.
    view = finder.findRequiredView(source, R.id.ll_not_read_chat, "method 'onClick'");
    llNotReadChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pe_plan, "method 'onClick'");
    llPePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_industry_info, "method 'onClick'");
    llIndustryInfoView = view;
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
    // target is null only after unbind() has finished, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected even while the fragment instance itself
    // lives on.
    target.mBack = null;
    target.mTitle = null;
    target.tvSumFans = null;
    target.tvDayFans = null;
    target.tvMonthFans = null;
    target.tvZans = null;
    target.tvShareNum = null;
    target.tvGiftNum = null;
    target.tvMoney = null;
    target.tvPhoneCheckNum = null;
    target.tvOrderNum = null;
    target.tvPeNum = null;
    target.tvChatNum = null;
    target.mRecycleView = null;

    // Detaching the listeners drops the anonymous classes that hold the target fragment.
    llPhoneCheckView.setOnClickListener(null);
    llPhoneCheckView = null;
    llOrderServerView.setOnClickListener(null);
    llOrderServerView = null;
    llOrderServer2View.setOnClickListener(null);
    llOrderServer2View = null;
    llNotReadChatView.setOnClickListener(null);
    llNotReadChatView = null;
    llPePlanView.setOnClickListener(null);
    llPePlanView = null;
    llIndustryInfoView.setOnClickListener(null);
    llIndustryInfoView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
