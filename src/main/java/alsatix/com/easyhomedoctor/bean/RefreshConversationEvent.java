package alsatix.com.easyhomedoctor.bean;

/**
 * 刷新会话列表
 */

public class RefreshConversationEvent {
}
