/*
 * groupFriendList rows are positional string lists like ReqAllFriendsBean's customerList, so both
 * are read with the same indexes.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * Reply of groupingFriend: the members of one group, rows shaped like findAllCustomer's.
 */
public class ReqGroupMemBean extends BaseResponeBean {
    private List<List<String>> groupFriendList;

    public List<List<String>> getGroupFriendList() {
        return groupFriendList;
    }
}
