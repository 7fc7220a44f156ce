/*
 * Read-only reply bean; ShareBean extends it to reuse the same title, desc, url and imgUrl for a
 * second kind of share.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of findShareInfo: what a share of the doctor's card shows.
 */
public class ReqShareInfoBean extends BaseResponeBean {
    private String title;
    private String desc;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
