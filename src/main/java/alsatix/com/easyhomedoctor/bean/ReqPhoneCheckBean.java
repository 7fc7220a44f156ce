/*
 * Holds a phone-check response as a code, a message, a phone string, an id and a nested list, each
 * kept in a field with an unchecked getter and setter.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

public class ReqPhoneCheckBean {

    private int respCode;
    private String phone;
    private String respMsg;
    private int dId;
    /**
     * A list of string lists; each inner list is one entry, and this class does not fix its
     * layout.
     */
    private List<List<String>> docList;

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

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public List<List<String>> getDocList() {
        return docList;
    }

    public void setDocList(List<List<String>> docList) {
        this.docList = docList;
    }


}
