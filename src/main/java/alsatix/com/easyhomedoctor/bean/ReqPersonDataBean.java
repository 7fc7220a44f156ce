/*
 * Holds a person's detail response, with age, name, text sections, an image string, a state code
 * and two ids, as plain fields whose getters and setters pass values through with no checks.
 */
package alsatix.com.easyhomedoctor.bean;

public class ReqPersonDataBean {

    /**
     * The primitive ints here, age included, read as 0 when never set, while the String fields
     * read as null.
     */
    private int age;
    private String realname;
    private int respCode;
    private String respMsg;
    private String belong;
    private String image;
    /**
     * resume and experience are free-text strings stored as given; nothing limits their length or
     * content.
     */
    private String resume;
    private String experience;
    private int auditstate;
    /**
     * Two separate integer ids whose accessor names differ by one letter, so each must be paired
     * with the right field when values are copied.
     */
    private int ddId;
    private int dId;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(int auditstate) {
        this.auditstate = auditstate;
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
