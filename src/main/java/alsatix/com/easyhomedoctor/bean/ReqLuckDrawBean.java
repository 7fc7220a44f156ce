/*
 * Check go for -1 first; any other value, such as 2, names a drawn prize counted from 0.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * Reply of startLuckDraw: go is the prize drawn (0 and up), or -1 when no draw took place.
 */
public class ReqLuckDrawBean extends BaseResponeBean {
    private int go;

    public int getGo() {
        return go;
    }
}
