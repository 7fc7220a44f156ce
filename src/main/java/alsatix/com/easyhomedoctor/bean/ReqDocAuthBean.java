/*
 * Holds one flat record: respCode and respMsg, two separate ids dId and ddId, a BigDecimal money
 * value and several text fields such as organization, level, illness and attending. No method
 * checks or links any value; each setter overwrites its field and each getter returns it
 * unchanged, with ints reading 0 and references null until set.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;

public class ReqDocAuthBean {

    private String organization;
    private String level;
    private String illness;
    /**
     * BigDecimal keeps decimal amounts exact; it stays null until setMoney is called, so a caller
     * must check it before arithmetic.
     */
    private BigDecimal money;
    private String respMsg;
    private String leveimage;
    private String doclevel;
    private int ddId;
    private String attending;
    private int dId;
    private int respCode;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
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

    public String getLeveimage() {
        return leveimage;
    }

    public void setLeveimage(String leveimage) {
        this.leveimage = leveimage;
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

    public String getAttending() {
        return attending;
    }

    public void setAttending(String attending) {
        this.attending = attending;
    }

    /**
     * getDId names a JavaBeans property "DId", not "dId", because the first two letters are upper
     * case.
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }
}
