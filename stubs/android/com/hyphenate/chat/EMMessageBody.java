/* Plain stand-in for the Hyphenate message body: the kinds of content a message carries. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
