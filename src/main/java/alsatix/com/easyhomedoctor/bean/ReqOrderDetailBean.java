/*
 * Holds one record with a String id, phone, examination, servlettime, patientname, illness,
 * statusVal, diagnose, medicalAdvice and oaddress, a BigDecimal money value, and respCode and
 * respMsg. Each setter stores its argument and each getter returns it, with no parsing, checks or
 * derived values.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;

public class ReqOrderDetailBean {

    /**
     * id is a String here, while the ids in the other beans of this package are ints, so comparing
     * them needs a conversion such as Integer.parseInt, which throws on non-digit text.
     */
    private String id;
    private int respCode;
    private String phone;
    private String examination;
    private String servlettime;
    private String patientname;
    private String illness;
    /**
     * statusVal is a String, unlike the int statusVal of ReqIndexInfoBean and DoctorBean, so "1"
     * and 1 do not match without conversion.
     */
    private String statusVal;
    /**
     * BigDecimal amount, null until set; compare with compareTo, since equals also compares scale
     * and treats 5.0 and 5.00 as different.
     */
    private BigDecimal money;
    private String respMsg;
    private String  diagnose;
    private String  medicalAdvice;
    private String oaddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExamination() {
        return examination;
    }

    public void setExamination(String examination) {
        this.examination = examination;
    }

    public String getServlettime() {
        return servlettime;
    }

    public void setServlettime(String servlettime) {
        this.servlettime = servlettime;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getMedicalAdvice() {
        return medicalAdvice;
    }

    public void setMedicalAdvice(String medicalAdvice) {
        this.medicalAdvice = medicalAdvice;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getOaddress() {
        return oaddress;
    }

    public void setOaddress(String oaddress) {
        this.oaddress = oaddress;
    }
}
