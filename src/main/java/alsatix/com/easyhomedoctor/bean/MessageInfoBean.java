/*
 * Reply bean whose news lists the order's messages. Each MsgInfo has getters and no setters, so
 * its title, time and state come only from the parsed reply.
 */
package alsatix.com.easyhomedoctor.bean;

import java.util.List;

/**
 * The messages of one family-doctor order (findOrderMsg).
 */
public class MessageInfoBean extends BaseResponeBean {

    private List<MsgInfo> news;

    public List<MsgInfo> getNews() {
        return news;
    }

    /**
     * One message: its title, its time and its state (0 unread).
     */
    public static class MsgInfo {
        private String title;
        private String time;
        private int state;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }
    }
}
