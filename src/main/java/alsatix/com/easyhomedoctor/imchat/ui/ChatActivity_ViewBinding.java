/*
 * Fills ChatActivity's message list, tool row and input field, and sends clicks on the send,
 * health plan and PE scheme views to target.onClick. unbind() reverses all of this. The base class
 * binding is built first in the constructor and released first in unbind(). The three private view
 * fields hold the click sources only so their listeners can be removed later.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

public class ChatActivity_ViewBinding<T extends ChatActivity> extends BaseRxActivity_ViewBinding<T> {
  /**
   * Stays non-null from construction until unbind(), which detaches its listener and clears it.
   */
  private View sendView;

  private View healthPlanView;

  private View peSchemeView;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws, naming 'rvMessages' in the message, if the layout lacks the
    // id or the view is not a RecyclerView.
    target.rvMessages = finder.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
    target.llTools = finder.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.etMessage = finder.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    sendView = view;
    // A debouncing listener drops a click that arrives before the previous one was handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_health_plan, "method 'onClick'");
    healthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pe_scheme, "method 'onClick'");
    peSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target's fields can still be cleared, whatever the base
    // does with its own reference.
    T target = this.target;
    super.unbind();

    target.rvMessages = null;
    target.llTools = null;
    target.etMessage = null;

    // Removing the listeners drops the anonymous classes that hold the target activity, so the
    // views no longer keep it reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    healthPlanView.setOnClickListener(null);
    healthPlanView = null;
    peSchemeView.setOnClickListener(null);
    peSchemeView = null;
  }
}
