/* Plain stand-in for the Hyphenate chat manager; conversations live in memory. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public void loadAllConversations() {
    }

    /** Sending keeps the message in the conversation with its receiver (nothing leaves the device). */
    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(message.getTo(), conversation);
        }
        conversation.add(message);
    }

    /** The conversation with a user, null when there is none. */
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }
}
