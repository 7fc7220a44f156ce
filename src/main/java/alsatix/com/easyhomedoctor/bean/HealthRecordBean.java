/*
 * Response bean whose single field jkda carries a HealthRecordInfo with an int id and many text
 * fields. Some fields are stored as String but read back as int. Each such getter returns the
 * parsed number when the text is non-empty and all digits, and 0 otherwise, so a missing or
 * malformed value looks the same to callers as a real zero. The remaining fields are plain get/set
 * pairs with no conversion.
 */
package alsatix.com.easyhomedoctor.bean;

import android.text.TextUtils;

/**
 * 健康档案 bean
 */

public class HealthRecordBean extends BaseResponeBean {

    /**
     * Starts null, so callers of getJkda must handle a missing record. The getter returns the
     * instance last set, not a copy.
     */
    private HealthRecordInfo jkda;

    public HealthRecordInfo getJkda() {
        return jkda;
    }

    public void setJkda(HealthRecordInfo jkda) {
        this.jkda = jkda;
    }

    /**
     * Static nested, so it can be created without an enclosing HealthRecordBean.
     */
    public static class HealthRecordInfo {

        /**
         * The only field kept as a primitive, so it reads 0 until set rather than null.
         */
        private int id;
        private String orderid;
        private String ddId;
        private String grsyl;
        private String grsrys;
        private String grsjl;
        private String grsj;
        private String grsjg;
        private String hysyz;
        private String hysyn;
        private String hyspo;
        private String jzsf;
        private String jzsfsy;
        private String jzsm;
        private String jzsmsy;
        private String jzsxdjm;
        private String ywgms;
        private String tct;
        private String tcp;
        private String tcr;
        private String tcbp;
        private String tctz;
        private String tcbmi;
        private String sz;
        private String pf;
        private String gm;
        private String qblb;
        private String jzx;
        private String xzxt;
        private String xzxl;
        private String xzzy;
        private String fbhxy;
        private String fbly;
        private String fbgz;
        private String fbdn;
        private String fbgzcm;
        private String fbpz;
        private String fbsz;
        private String jzszgj;
        private String szjl;
        private String jkzd;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getDdId() {
            return ddId;
        }

        public void setDdId(String ddId) {
            this.ddId = ddId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGrsyl() {
            return grsyl;
        }

        public void setGrsyl(String grsyl) {
            this.grsyl = grsyl;
        }

        public String getGrsrys() {
            return grsrys;
        }

        public void setGrsrys(String grsrys) {
            this.grsrys = grsrys;
        }

        public String getGrsjl() {
            return grsjl;
        }

        public void setGrsjl(String grsjl) {
            this.grsjl = grsjl;
        }

        public String getGrsj() {
            return grsj;
        }

        public void setGrsj(String grsj) {
            this.grsj = grsj;
        }

        public String getGrsjg() {
            return grsjg;
        }

        public void setGrsjg(String grsjg) {
            this.grsjg = grsjg;
        }

        public String getHysyz() {
            return hysyz;
        }

        public void setHysyz(String hysyz) {
            this.hysyz = hysyz;
        }

        public String getHysyn() {
            return hysyn;
        }

        public void setHysyn(String hysyn) {
            this.hysyn = hysyn;
        }

        public String getHyspo() {
            return hyspo;
        }

        public void setHyspo(String hyspo) {
            this.hyspo = hyspo;
        }

        public String getJzsf() {
            return jzsf;
        }

        public void setJzsf(String jzsf) {
            this.jzsf = jzsf;
        }

        public String getJzsfsy() {
            return jzsfsy;
        }

        public void setJzsfsy(String jzsfsy) {
            this.jzsfsy = jzsfsy;
        }

        public String getJzsm() {
            return jzsm;
        }

        public void setJzsm(String jzsm) {
            this.jzsm = jzsm;
        }

        public String getJzsmsy() {
            return jzsmsy;
        }

        public void setJzsmsy(String jzsmsy) {
            this.jzsmsy = jzsmsy;
        }

        public String getJzsxdjm() {
            return jzsxdjm;
        }

        public void setJzsxdjm(String jzsxdjm) {
            this.jzsxdjm = jzsxdjm;
        }

        public String getYwgms() {
            return ywgms;
        }

        public void setYwgms(String ywgms) {
            this.ywgms = ywgms;
        }

        public String getTct() {
            return tct;
        }

        public void setTct(String tct) {
            this.tct = tct;
        }

        public String getTcp() {
            return tcp;
        }

        public void setTcp(String tcp) {
            this.tcp = tcp;
        }

        public String getTcr() {
            return tcr;
        }

        public void setTcr(String tcr) {
            this.tcr = tcr;
        }

        public String getTcbp() {
            return tcbp;
        }

        public void setTcbp(String tcbp) {
            this.tcbp = tcbp;
        }

        public String getTctz() {
            return tctz;
        }

        public void setTctz(String tctz) {
            this.tctz = tctz;
        }

        public String getTcbmi() {
            return tcbmi;
        }

        public void setTcbmi(String tcbmi) {
            this.tcbmi = tcbmi;
        }

        /**
         * isEmpty treats null and "" alike, so both return 0 before parseInt is reached. "12"
         * returns 12.
         */
        public int getSz() {
            return !TextUtils.isEmpty(sz) && TextUtils.isDigitsOnly(sz)?Integer.parseInt(sz):0;
        }

        /**
         * The setter keeps the raw text and the conversion runs on every get. No accessor returns
         * the stored text itself.
         */
        public void setSz(String sz) {
            this.sz = sz;
        }

        /**
         * A decimal such as "1.5" returns 0, because the dot fails isDigitsOnly.
         */
        public int getPf() {
            return !TextUtils.isEmpty(pf) && TextUtils.isDigitsOnly(pf)?Integer.parseInt(pf):0;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        /**
         * A signed value such as "-3" also returns 0, because the minus sign is not a digit.
         */
        public int getGm() {
            return !TextUtils.isEmpty(gm) && TextUtils.isDigitsOnly(gm)?Integer.parseInt(gm):0;
        }

        public void setGm(String gm) {
            this.gm = gm;
        }

        /**
         * Surrounding spaces, as in " 4", make the text fail the digit test and give 0.
         */
        public int getQblb() {
            return !TextUtils.isEmpty(qblb) && TextUtils.isDigitsOnly(qblb)?Integer.parseInt(qblb):0;
        }

        public void setQblb(String qblb) {
            this.qblb = qblb;
        }

        /**
         * Leading zeros do no harm: "007" passes the digit test and parses to 7.
         */
        public int getJzx() {
            return !TextUtils.isEmpty(jzx) && TextUtils.isDigitsOnly(jzx)?Integer.parseInt(jzx):0;
        }

        public void setJzx(String jzx) {
            this.jzx = jzx;
        }

        /**
         * Unlike xzxl below, this is kept and returned as raw text, and null passes through
         * unchanged.
         */
        public String getXzxt() {
            return xzxt;
        }

        public void setXzxt(String xzxt) {
            this.xzxt = xzxt;
        }

        /**
         * A digits-only string beyond int range, such as "2147483648", passes the test but makes
         * parseInt throw NumberFormatException. This getter does not catch that exception.
         */
        public int getXzxl() {
            return !TextUtils.isEmpty(xzxl) && TextUtils.isDigitsOnly(xzxl)?Integer.parseInt(xzxl):0;
        }

        public void setXzxl(String xzxl) {
            this.xzxl = xzxl;
        }

        public String getXzzy() {
            return xzzy;
        }

        public void setXzzy(String xzzy) {
            this.xzzy = xzzy;
        }

        /**
         * "0" and a missing value both return 0, so callers cannot tell a stored zero from no
         * value.
         */
        public int getFbhxy() {
            return !TextUtils.isEmpty(fbhxy) && TextUtils.isDigitsOnly(fbhxy)?Integer.parseInt(fbhxy):0;
        }

        public void setFbhxy(String fbhxy) {
            this.fbhxy = fbhxy;
        }

        public int getFbly() {
            return !TextUtils.isEmpty(fbly) && TextUtils.isDigitsOnly(fbly)?Integer.parseInt(fbly):0;
        }

        public void setFbly(String fbly) {
            this.fbly = fbly;
        }

        /**
         * "10" returns 10 and "1a" returns 0. The test covers the whole string, not just its first
         * character.
         */
        public int getFbgz() {
            return !TextUtils.isEmpty(fbgz) && TextUtils.isDigitsOnly(fbgz)?Integer.parseInt(fbgz):0;
        }

        public void setFbgz(String fbgz) {
            this.fbgz = fbgz;
        }

        public int getFbdn() {
            return !TextUtils.isEmpty(fbdn) && TextUtils.isDigitsOnly(fbdn)?Integer.parseInt(fbdn):0;
        }

        public void setFbdn(String fbdn) {
            this.fbdn = fbdn;
        }

        /**
         * Read back as text, even though its neighbours fbgz and fbpz are parsed as numbers.
         */
        public String getFbgzcm() {
            return fbgzcm;
        }

        public void setFbgzcm(String fbgzcm) {
            this.fbgzcm = fbgzcm;
        }

        public int getFbpz() {
            return !TextUtils.isEmpty(fbpz) && TextUtils.isDigitsOnly(fbpz)?Integer.parseInt(fbpz):0;
        }

        public void setFbpz(String fbpz) {
            this.fbpz = fbpz;
        }

        /**
         * Each call parses again, so a later setFbsz is reflected in the next read without any
         * cached value.
         */
        public int getFbsz() {
            return !TextUtils.isEmpty(fbsz) && TextUtils.isDigitsOnly(fbsz)?Integer.parseInt(fbsz):0;
        }

        public void setFbsz(String fbsz) {
            this.fbsz = fbsz;
        }

        /**
         * An empty string stored by the setter reads back as 0, just as an unset field does.
         */
        public int getJzszgj() {
            return !TextUtils.isEmpty(jzszgj) && TextUtils.isDigitsOnly(jzszgj)?Integer.parseInt(jzszgj):0;
        }

        public void setJzszgj(String jzszgj) {
            this.jzszgj = jzszgj;
        }

        /**
         * Uses the same digits-only conversion as the getters above, so "3" gives 3 and anything
         * else non-numeric gives 0.
         */
        public int getSzjl() {
            return !TextUtils.isEmpty(szjl) && TextUtils.isDigitsOnly(szjl)?Integer.parseInt(szjl):0;
        }

        public void setSzjl(String szjl) {
            this.szjl = szjl;
        }

        /**
         * Returned as stored, null included, with no conversion.
         */
        public String getJkzd() {
            return jkzd;
        }

        public void setJkzd(String jkzd) {
            this.jkzd = jkzd;
        }
    }
}
