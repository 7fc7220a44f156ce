/* Plain stand-in for a Hyphenate IM message: a text to one user. */
package com.hyphenate.chat;

public class EMMessage {
    private final String to;
    private final EMTextMessageBody body;

    private EMMessage(String to, EMTextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
