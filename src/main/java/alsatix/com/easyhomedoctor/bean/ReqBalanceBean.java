/*
 * Holds a respCode, a respMsg, a dId and a list of ClistBean entries, each entry carrying a
 * BigDecimal coatmoeny plus ids, a date, a type and other text or int fields. Nothing here
 * computes or checks anything: every setter stores its argument as given and every getter returns
 * the stored value. The list from getClist is the same object the bean holds, so changes made to
 * it show through here.
 */
package alsatix.com.easyhomedoctor.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReqBalanceBean {

    private int respCode;
    private int dId;
    private String respMsg;
    /**
     * The field is named Clist, but under JavaBeans rules getClist and setClist name a property
     * "clist", so a tool that maps by field name sees a different name from one that maps by
     * accessor name.
     */
    private List<ClistBean> Clist;

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Under JavaBeans rules getDId names a property "DId", not "dId", because a name whose first
     * two letters are upper case keeps its case.
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public List<ClistBean> getClist() {
        return Clist;
    }

    public void setClist(List<ClistBean> Clist) {
        this.Clist = Clist;
    }

    /**
     * Static, so an entry can be made without an outer ReqBalanceBean; until set, its int fields
     * read 0 and its String and BigDecimal fields read null.
     */
    public static class ClistBean {
        private int id;
        private String coatname;
        private BigDecimal coatmoeny;
        private int jkb;
        private String date;
        private String type;
        private String sf;
        private int ordid;
        private int useid;
        private String jkbje;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoatname() {
            return coatname;
        }

        public void setCoatname(String coatname) {
            this.coatname = coatname;
        }

        public BigDecimal getCoatmoeny() {
            return coatmoeny;
        }

        public void setCoatmoeny(BigDecimal coatmoeny) {
            this.coatmoeny = coatmoeny;
        }

        public int getJkb() {
            return jkb;
        }

        public void setJkb(int jkb) {
            this.jkb = jkb;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSf() {
            return sf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public int getOrdid() {
            return ordid;
        }

        public void setOrdid(int ordid) {
            this.ordid = ordid;
        }

        public int getUseid() {
            return useid;
        }

        public void setUseid(int useid) {
            this.useid = useid;
        }

        /**
         * Declared among the methods rather than with the other fields; its accessors
         * getGetmoneysta and setGetmoneysta name the property "getmoneysta".
         */
        private int getmoneysta;

        public int getGetmoneysta() {
            return getmoneysta;
        }

        public void setGetmoneysta(int getmoneysta) {
            this.getmoneysta = getmoneysta;
        }

        public String getJkbje() {
            return jkbje;
        }

        public void setJkbje(String jkbje) {
            this.jkbje = jkbje;
        }

    }
}
