/*
 * Fills InvitationAty's view fields from its layout and sends clicks on both buttons to the
 * activity's onClick. The constructor first lets the base binding attach the inherited views. It
 * then finds each required view by id, and fails if a view is missing or has the wrong type.
 * unbind reverses this by clearing the fields and removing both click listeners. The two button
 * views are kept in fields only so unbind can still reach them.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class InvitationAty_ViewBinding<T extends InvitationAty> extends BaseRxActivity_ViewBinding<T> {
  private View btn1View;

  private View btn2View;

  public InvitationAty_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string only appears in the error raised when no view has this id.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'", TextView.class);
    btn1View = view;
    // The debouncing listener ignores taps that come in quick succession. Both buttons call the
    // same onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityInvitationAty = finder.findRequiredViewAsType(source, R.id.activity_invitation_aty, "field 'activityInvitationAty'", LinearLayout.class);
    target.tvRecommendNum = finder.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvIdentificationNum = finder.findRequiredViewAsType(source, R.id.tv_identification_num, "field 'tvIdentificationNum'", TextView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after
    // super.unbind() has run.
    T target = this.target;

    super.unbind();

    target.btn1 = null;
    target.btn2 = null;
    target.activityInvitationAty = null;
    target.tvRecommendNum = null;
    target.tvIdentificationNum = null;
    target.mRecycleView = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
