/*
 * Holds a realname, an image, two counts (audicount and count), the ids ddId and dId, respCode and
 * respMsg, and a list of DoctorDetail entries. Getters and setters store and return values
 * unchanged, so the list from getRecommendList is the bean's own object, and nothing checks that
 * count or audicount match its size.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

public class ReqInviteBean {
    private String realname;
    private String image;
    private int audicount;
    private int count;
    private int ddId;
    private int respCode;
    private int dId;
    private String respMsg;

    /**
     * Null until setRecommendList is called, so a loop over it needs a null check; an empty list
     * and null are different states here.
     */
    private List<DoctorDetail> recommendList;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public int getAudicount() {
        return audicount;
    }

    public void setAudicount(int audicount) {
        this.audicount = audicount;
    }

    /**
     * Like the other beans except ReqIndexInfoBean, getDId names JavaBeans property "DId".
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public List<DoctorDetail> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<DoctorDetail> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * A small static nested record of image, phone, auditstate and realname; it is separate from
     * ReqDoctorInfoBean.DoctorDetailBean even though that type has fields with the same names and
     * types.
     */
    public static class DoctorDetail {

        private String image;
        private String phone;
        private int auditstate;
        private String realname;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
