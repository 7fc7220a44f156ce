/*
 * Plain holder for one patient record: each setter takes one value of the cusInfo row, and each
 * getter hands it back for display. Every field stays a string, so age and phone numbers are text
 * as the server sent them.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * A patient's record as read from findCusInfo's cusInfo row.
 */
public class PatientRecordBean {
    private String recordNo;
    private String patientName;
    private String patientSex;
    private String patientTel;
    private String patientAge;
    private String address;
    /**
     * The three kinsfolk fields belong together: the name, phone and relation of the same person.
     */
    private String kinsfolkName;
    private String kinsfolkTel;
    private String patentComplaint;
    private String patientHPC;
    private String patientanamnesis;
    private String kinsfolkRelation;

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Sex is a string too, so its form is whatever the server sends.
     */
    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * patientTel is a string, so leading zeros and plus signs survive.
     */
    public String getPatientTel() {
        return patientTel;
    }

    public void setPatientTel(String patientTel) {
        this.patientTel = patientTel;
    }

    /**
     * Age is text: parse it before comparing it or doing sums, and an empty or missing value stays
     * as it was sent.
     */
    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKinsfolkName() {
        return kinsfolkName;
    }

    public void setKinsfolkName(String kinsfolkName) {
        this.kinsfolkName = kinsfolkName;
    }

    public String getKinsfolkTel() {
        return kinsfolkTel;
    }

    public void setKinsfolkTel(String kinsfolkTel) {
        this.kinsfolkTel = kinsfolkTel;
    }

    public String getPatentComplaint() {
        return patentComplaint;
    }

    public void setPatentComplaint(String patentComplaint) {
        this.patentComplaint = patentComplaint;
    }

    /**
     * patientHPC and patientanamnesis are free text, shown as they are.
     */
    public String getPatientHPC() {
        return patientHPC;
    }

    public void setPatientHPC(String patientHPC) {
        this.patientHPC = patientHPC;
    }

    public String getPatientanamnesis() {
        return patientanamnesis;
    }

    public void setPatientanamnesis(String patientanamnesis) {
        this.patientanamnesis = patientanamnesis;
    }

    public String getKinsfolkRelation() {
        return kinsfolkRelation;
    }

    public void setKinsfolkRelation(String kinsfolkRelation) {
        this.kinsfolkRelation = kinsfolkRelation;
    }
}
