/*
 * Response bean holding four text fields and a list of HealthTrackItem entries, each entry itself
 * made of five text fields. Every accessor reads or writes its field directly, with no conversion
 * or checks.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

public class HealthTrackBean extends BaseResponeBean {

    private String realname;
    private String ystx;
    private String name;
    private String hztx;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors. It is null until set, and getJkgjs returns the list itself, so changes made
     * through it show in the bean.
     */
    List<HealthTrackItem> jkgjs;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getYstx() {
        return ystx;
    }

    public void setYstx(String ystx) {
        this.ystx = ystx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHztx() {
        return hztx;
    }

    public void setHztx(String hztx) {
        this.hztx = hztx;
    }

    /**
     * Returns null when no list was set, so callers must check before iterating.
     */
    public List<HealthTrackItem> getJkgjs() {
        return jkgjs;
    }

    public void setJkgjs(List<HealthTrackItem> jkgjs) {
        this.jkgjs = jkgjs;
    }

    /**
     * Static nested, so entries can be made without an enclosing HealthTrackBean.
     */
    public static class HealthTrackItem {

        private String time;
        private String onemm;
        private String content;
        private String twomm;
        private String resolve;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOnemm() {
            return onemm;
        }

        public void setOnemm(String onemm) {
            this.onemm = onemm;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTwomm() {
            return twomm;
        }

        public void setTwomm(String twomm) {
            this.twomm = twomm;
        }

        public String getResolve() {
            return resolve;
        }

        public void setResolve(String resolve) {
            this.resolve = resolve;
        }
    }
}
