/*
 * Holds a detail response as plain fields with matching getters and setters, including a list of
 * nested purchase entries and a top-level list of strings. No method checks or changes anything:
 * each setter stores its argument as given and each getter returns it, so a list that was never
 * set stays null.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReqPEDetail {

    /**
     * Kept as BigDecimal rather than double, so a price keeps its exact decimal digits; it is null
     * until set.
     */
    private BigDecimal comPrice;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int respCode;
    private String nickname;
    private String comNam;
    private String state;
    private String respMsg;
    private String createDate;
    private List<BuyInfoBean> buyInfo;
    private List<String> xmList;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<String> getXmList() {
        return xmList;
    }

    public void setXmList(List<String> xmList) {
        this.xmList = xmList;
    }


    public BigDecimal getComPrice() {
        return comPrice;
    }

    public void setComPrice(BigDecimal comPrice) {
        this.comPrice = comPrice;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComNam() {
        return comNam;
    }

    public void setComNam(String comNam) {
        this.comNam = comNam;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<BuyInfoBean> getBuyInfo() {
        return buyInfo;
    }

    public void setBuyInfo(List<BuyInfoBean> buyInfo) {
        this.buyInfo = buyInfo;
    }

    /**
     * Static nested class, so entries can be created on their own without an enclosing
     * ReqPEDetail; each one carries its own string list, separate from the outer one.
     */
    public static class BuyInfoBean {

        private String rake;
        private String buyDate;
        private List<String> xmList;

        public String getRake() {
            return rake;
        }

        public void setRake(String rake) {
            this.rake = rake;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public List<String> getXmList() {
            return xmList;
        }

        public void setXmList(List<String> xmList) {
            this.xmList = xmList;
        }
    }
}
