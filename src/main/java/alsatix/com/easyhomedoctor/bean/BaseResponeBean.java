/*
 * Base of the Req*Bean reply classes: each one extends it to add its own payload, so a caller can
 * check the shared code and message before reading that payload.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * Fields every server reply carries: respCode 0 is success, respMsg is shown otherwise.
 */
public class BaseResponeBean {
    private int respCode;
    private String respMsg;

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
}
