package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of findRecommendDoc: what a share of the doctor's invitation shows.
 */
public class ShareBean extends BaseResponeBean {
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
