/* Plain stand-in for the Hyphenate group manager: the app has no groups in the IM service. */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
