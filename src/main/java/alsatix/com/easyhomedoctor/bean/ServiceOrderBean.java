/*
 * Plain holder for one door-to-door order, set field by field and read back for the order list.
 * Every value is text, including state and the two phone numbers.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One door-to-door order row of the service order list.
 */
public class ServiceOrderBean {
    private String oid;
    private String name;
    /**
     * time and state stay as the server sent them; nothing here parses or checks them.
     */
    private String time;
    private String state;
    private String disease;
    private String moeny;
    private String icon;
    /**
     * Two phone numbers are kept, the patient's and the doctor's, and both stay text, so leading
     * zeros are kept.
     */
    private String patientPhone;
    private String docPhone;
    private String IMname;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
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

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getDocPhone() {
        return docPhone;
    }

    public void setDocPhone(String docPhone) {
        this.docPhone = docPhone;
    }

    public String getIMname() {
        return IMname;
    }

    public void setIMname(String IMname) {
        this.IMname = IMname;
    }
}
