/*
 * Each two-string row fits one GroupBean: the value at index 0 is its id and the value at index 1
 * is its name.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of groupingManage: the doctor's groups, each row [group id, group name].
 */
public class ReqAllGroupBean extends BaseResponeBean {
    private List<List<String>> gList;

    public List<List<String>> getGList() {
        return gList;
    }
}
