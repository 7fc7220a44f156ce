/*
 * Holds one flat set of counters, ids, state ints, a BigDecimal money value and several String
 * fields, together with respCode and respMsg. Every method is a plain getter or setter; values are
 * stored exactly as passed, nothing is derived or checked, and ints read 0 while references read
 * null until set.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;

public class ReqIndexInfoBean {

    /**
     * Unlike zans and shareNum, which are ints, sumFans, giftNum, dayFans and monthFans are
     * Strings; any arithmetic on them needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    private String sumFans;
    private String giftNum;
    private int ddId;
    private int dId;
    private int auditstate;
    private int phoneState;
    private int chatSta;
    private int statusVal;
    private BigDecimal money;
    private String dayFans;
    private String monthFans;
    private int zans;
    private int shareNum;
    private int dimday;

    /**
     * These four Strings are declared together, but their accessors sit at the end of the class
     * and no other method reads them.
     */
    private String phoneInterrogation;
    private String notReadChat;
    private String peProgram;
    private int respCode;
    private String respMsg;
    private String homeOrder;

    public int getDimday() {
        return dimday;
    }

    public void setDimday(int dimday) {
        this.dimday = dimday;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public int getDdId() {
        return ddId;
    }

    public void setDdId(int ddId) {
        this.ddId = ddId;
    }

    /**
     * The accessors here are getdId and setdId with a lower-case d, unlike getDId in the other
     * beans of this package; under JavaBeans rules getdId names property "dId" while getDId names
     * "DId", so code moving between these classes must use the matching name.
     */
    public int getdId() {
        return dId;
    }

    public void setdId(int dId) {
        this.dId = dId;
    }

    public int getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(int auditstate) {
        this.auditstate = auditstate;
    }

    public int getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(int phoneState) {
        this.phoneState = phoneState;
    }

    public int getChatSta() {
        return chatSta;
    }

    public void setChatSta(int chatSta) {
        this.chatSta = chatSta;
    }

    public int getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(int statusVal) {
        this.statusVal = statusVal;
    }

    /**
     * BigDecimal keeps decimal money exact; it is null until setMoney runs, so callers check it
     * before arithmetic.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getSumFans() {
        return sumFans;
    }

    public void setSumFans(String sumFans) {
        this.sumFans = sumFans;
    }

    public String getDayFans() {
        return dayFans;
    }

    public void setDayFans(String dayFans) {
        this.dayFans = dayFans;
    }

    public String getMonthFans() {
        return monthFans;
    }

    public void setMonthFans(String monthFans) {
        this.monthFans = monthFans;
    }

    public int getZans() {
        return zans;
    }

    public void setZans(int zans) {
        this.zans = zans;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getPhoneInterrogation() {
        return phoneInterrogation;
    }

    public void setPhoneInterrogation(String phoneInterrogation) {
        this.phoneInterrogation = phoneInterrogation;
    }

    public String getNotReadChat() {
        return notReadChat;
    }

    public void setNotReadChat(String notReadChat) {
        this.notReadChat = notReadChat;
    }

    public String getHomeOrder() {
        return homeOrder;
    }

    public void setHomeOrder(String homeOrder) {
        this.homeOrder = homeOrder;
    }

    public String getPeProgram() {
        return peProgram;
    }

    public void setPeProgram(String peProgram) {
        this.peProgram = peProgram;
    }
}
