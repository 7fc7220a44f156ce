/*
 * Plain stand-in for the Hyphenate IM client (the IM service cannot be had here): login and
 * logout answer their callbacks at once; the logged-in user is kept in memory.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        // Any non-empty name and password log in here, where the real SDK checks both with the IM
        // server.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(101, "invalid user or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
