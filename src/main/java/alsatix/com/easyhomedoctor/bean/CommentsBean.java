/*
 * Plain holder for one evaluation: setters fill it field by field, and getters feed the list that
 * shows it.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One patient evaluation, filled from a row of findPatientEvaluate's comments.
 */
public class CommentsBean {
    private String oid;
    private String name;
    private String time;
    private String content;
    /** "0" a default comment, any other number a phone-consultation comment. */
    private String type;
    private String icon;

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * time stays the server's text, and nothing here parses or checks it.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
