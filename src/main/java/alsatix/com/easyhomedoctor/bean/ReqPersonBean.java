/*
 * Holds a person profile response as plain fields: contact and organization strings, an amount,
 * numeric codes and two ids. Each field has a getter and setter pair that passes the value through
 * unchanged.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;

public class ReqPersonBean {

    private int point;
    private int respCode;
    private String phone;
    private String organization;
    private String belong;
    /**
     * BigDecimal keeps the amount exact; unlike the int fields, it is null until set.
     */
    private BigDecimal money;
    private String image;
    /**
     * Stored as an int code; this class gives no mapping from values to meanings.
     */
    private int gender;
    private String respMsg;
    /**
     * Int state code that defaults to 0 when never set, so here a 0 cannot be told apart from a
     * missing value.
     */
    private int auditstate;
    private String realname;
    private String doclevel;
    /**
     * ddId and dId are two separate ids kept side by side; their accessors getDdId and getDId
     * differ by one letter, so mixing them up still compiles without error.
     */
    private int ddId;
    private int dId;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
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

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public int getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(int auditstate) {
        this.auditstate = auditstate;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getDoclevel() {
        return doclevel;
    }

    public void setDoclevel(String doclevel) {
        this.doclevel = doclevel;
    }

    public int getDdId() {
        return ddId;
    }

    public void setDdId(int ddId) {
        this.ddId = ddId;
    }

    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }
}
