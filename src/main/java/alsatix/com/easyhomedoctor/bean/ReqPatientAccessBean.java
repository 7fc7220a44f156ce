/*
 * Holds a response with counts, a name, an id and comments as plain fields, each read and written
 * through an unchecked getter and setter pair.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

public class ReqPatientAccessBean {

    private int count;
    private String realname;
    private int respCode;
    private int zans;
    private int ddId;
    private String respMsg;
    /**
     * Each comment is itself a list of strings, which makes a nested list; nothing here fixes how
     * many strings an inner list holds or what order they take.
     */
    private List<List<String>> comments;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getZans() {
        return zans;
    }

    public void setZans(int zans) {
        this.zans = zans;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getDdId() {
        return ddId;
    }

    public void setDdId(int ddId) {
        this.ddId = ddId;
    }

    public List<List<String>> getComments() {
        return comments;
    }

    public void setComments(List<List<String>> comments) {
        this.comments = comments;
    }

}
