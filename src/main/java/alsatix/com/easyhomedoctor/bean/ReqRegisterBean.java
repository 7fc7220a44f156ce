/*
 * Read-only reply bean: with no setters, its values come only from parsing the reply. ddId is its
 * only int, and the IM user name and password are kept as plain strings.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of login and register: the doctor's account.
 */
public class ReqRegisterBean extends BaseResponeBean {
    private String phone;
    private String norz;
    private int ddId;
    private String imUser;
    private String imPassword;
    private String image;
    private String realname;

    public String getPhone() {
        return phone;
    }

    public String getNorz() {
        return norz;
    }

    public int getDdId() {
        return ddId;
    }

    public String getImUser() {
        return imUser;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getImage() {
        return image;
    }

    public String getRealname() {
        return realname;
    }
}
