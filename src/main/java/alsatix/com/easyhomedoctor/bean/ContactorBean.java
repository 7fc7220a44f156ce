/*
 * Plain holder filled one setter at a time with the same six values a findAllCustomer row carries,
 * then read back through its getters. All six stay strings, so ids and letters compare as text,
 * not as numbers.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One of the doctor's patients as the lists show it: IM user name, relationship id (the patient's
 * link to this doctor), patient id, nickname, avatar and the first letter it is filed under.
 */
public class ContactorBean {
    /**
     * imUserName is the kind of key DemoHelper.getContactList maps to an EaseUser.
     */
    private String imUserName;
    private String relationshipId;
    private String patientId;
    private String nickName;
    private String iconUrl;
    private String firstName;

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
