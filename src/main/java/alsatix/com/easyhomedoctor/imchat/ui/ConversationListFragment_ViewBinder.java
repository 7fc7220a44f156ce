/*
 * Creates the binding that sets ConversationListFragment's RecyclerView from the given source and
 * returns it as the Unbinder that clears it.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationListFragment_ViewBinder implements ViewBinder<ConversationListFragment> {
  @Override
  public Unbinder bind(Finder finder, ConversationListFragment target, Object source) {
    return new ConversationListFragment_ViewBinding<>(target, finder, source);
  }
}
