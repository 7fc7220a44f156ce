/* Plain stand-in for a Hyphenate conversation: the messages with one user, oldest first. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    void add(EMMessage message) {
        messages.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }
}
