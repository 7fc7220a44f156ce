/* Plain stand-in for the Hyphenate chat message: a text sent to one user, stamped when it is made. */
package com.hyphenate.chat;

public class EMMessage {
    private final String to;
    private final EMMessageBody body;
    private final long msgTime;

    private EMMessage(String to, EMMessageBody body) {
        this.to = to;
        this.body = body;
        msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
