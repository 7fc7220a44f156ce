/* Plain stand-in for EaseUI's contact: the IM user name with the nick, avatar and the app's patient ids. */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;
    private String patientId;
    private String appPatientId;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAppPatientId() {
        return appPatientId;
    }

    public void setAppPatientId(String appPatientId) {
        this.appPatientId = appPatientId;
    }
}
