/*
 * Sets the fragment's one bound view when constructed and clears it on unbind().
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class ConversationListFragment_ViewBinding<T extends ConversationListFragment> implements Unbinder {
  protected T target;

  public ConversationListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvConversation = finder.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing silently. target is nulled at the end to mark
    // the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvConversation = null;

    this.target = null;
  }
}
