/* Plain stand-in for EaseUI's constants: the chat extras the app passes. */
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
