/*
 * The rows sit in the field named date; each row's values are strings read by index, the same way
 * for both replies.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findToDoorOrder and findPhoneBack2: the doctor's door-to-door orders, each row a list of
 * strings read by position.
 */
public class ReqServiceOrderBean extends BaseResponeBean {
    private List<List<String>> date;

    public List<List<String>> getDate() {
        return date;
    }
}
