/*
 * Plain holder for one PE plan, filled by setters and read by getters for display. Price and date
 * stay the server's text, and state is the only numeric field.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * One PE plan row of the PE plan list; state 0 not bought, 1 bought, 2 booked, 3 used.
 */
public class PEBean {
    private String oid;
    private String name;
    /**
     * price is text as the server sent it, so any sum needs parsing first.
     */
    private String price;
    private String coverUrl;
    private String date;
    private String hot;
    private String username;
    /**
     * A bean whose state was never set reads 0, the not-bought state.
     */
    private int state;
    private String icon;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
