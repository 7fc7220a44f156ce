/*
 * Plain holder filled by setters and read by getters for the phone consultation list. All eight
 * values are strings, state included, so state must be compared as text.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One phone consultation row of the phone consultation list.
 */
public class PhoneCheckBean {
    private String oid;
    private String name;
    /**
     * phoneNum is text, so leading zeros and signs are kept.
     */
    private String phoneNum;
    private String disease;
    private String time;
    /**
     * state is a String here, unlike PEBean's int state, so a check must use equals rather than
     * ==.
     */
    private String state;
    private String moeny;
    private String icon;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
