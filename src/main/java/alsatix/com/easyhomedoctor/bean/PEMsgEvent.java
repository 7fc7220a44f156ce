/*
 * Immutable RxBus event: ChatActivity's subscription sends its msg as a text message.
 */
package alsatix.com.easyhomedoctor.bean;

/**
 * 体检方案页选好的方案，由聊天页发给患者
 */

public class PEMsgEvent {
    private String msg;

    public PEMsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
