/*
 * Binds the message field and send button of MassMsgAct on top of the base activity bindings, and
 * wires the button's click to onViewClicked. The button view is kept in tvSendView so unbind can
 * detach the listener later.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class MassMsgAct_ViewBinding<T extends MassMsgAct> extends BaseRxActivity_ViewBinding<T> {
  private View tvSendView;

  public MassMsgAct_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.editMassMsg = finder.findRequiredViewAsType(source, R.id.edit_mass_msg, "field 'editMassMsg'", EditText.class);
    // The view is found once and reused both for the tvSend field and as the click target, so the
    // field and the listener refer to the same button.
    View view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, which keeps one tap from
    // starting sendMsg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.editMassMsg = null;
    target.tvSend = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into a target whose fields are now null.
    tvSendView.setOnClickListener(null);
    tvSendView = null;


  }


}
