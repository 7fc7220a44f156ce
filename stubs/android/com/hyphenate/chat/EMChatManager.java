/*
 * Plain stand-in for the Hyphenate chat manager: a sent message is kept in memory in the logged-in
 * user's conversation with its receiver; nothing is sent anywhere and no replies come.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    /** The logged-in user's conversations by the other user's name; each user keeps their own. */
    private Map<String, EMConversation> conversations() {
        return conversationsByUser.computeIfAbsent(EMClient.getInstance().getCurrentUser(), user -> new HashMap<>());
    }

    public synchronized void sendMessage(EMMessage message) {
        conversations().computeIfAbsent(message.getTo(), EMConversation::new).appendMessage(message);
    }

    /** The conversation with a user, or null when no message was sent to them. */
    public synchronized EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    /** Every conversation by the other user's name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    /** The conversations are held in memory already: nothing to load. */
    public void loadAllConversations() {
    }
}
