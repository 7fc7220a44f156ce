/*
 * Butter Knife calls bind to attach MessagePushAty's views, and gets back a
 * MessagePushAty_ViewBinding that serves as the Unbinder.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagePushAty_ViewBinder implements ViewBinder<MessagePushAty> {
  @Override
  public Unbinder bind(Finder finder, MessagePushAty target, Object source) {
    return new MessagePushAty_ViewBinding<>(target, finder, source);
  }
}
