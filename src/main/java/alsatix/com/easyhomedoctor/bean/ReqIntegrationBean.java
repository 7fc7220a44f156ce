/*
 * Holds respCode, respMsg, a dId and two ints, score and rest, each read and written by a plain
 * getter or setter with no checks, all starting at 0.
 */
package alsatix.com.easyhomedoctor.bean;

public class ReqIntegrationBean {

    private int respCode;
    private int score;
    private String respMsg;
    private int rest;
    private int dId;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    /**
     * getDId names JavaBeans property "DId".
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }
}
