/*
 * Each comboList row holds one plan's values as strings read by index; nothing here names the
 * positions.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findPeScheme: the doctor's PE plans, each row a list of strings read by position.
 */
public class ReqPEBean extends BaseResponeBean {
    private List<List<String>> comboList;

    public List<List<String>> getComboList() {
        return comboList;
    }
}
