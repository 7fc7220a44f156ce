/*
 * Rows carry ContactorBean's six values by position, so reading an index past the end of a short
 * row throws IndexOutOfBoundsException.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of findAllCustomer: the doctor's patients, one row of strings each, read by position
 * (1 IM user name, 2 relationship id, 3 patient id, 4 nickname, 5 avatar URL, 6 first letter).
 */
public class ReqAllFriendsBean extends BaseResponeBean {
    private List<List<String>> customerList;

    public List<List<String>> getCustomerList() {
        return customerList;
    }
}
