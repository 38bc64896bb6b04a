/*
 * Holds one message's fields as Strings, except the insert time, which is a long. MessageEntity
 * extends this class, so top-level messages and their children share exactly these fields.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 一条消息（分组消息的子项也是它）
 */
public class MessageEntityItem1 {
	private String messageId;
	private String messageTitle;
	private String messageContent;
	private String messageUrl;
	private String messageImgUrl;
	private String messageUid;
	private String messagePid;
	/**
	 * Kept as a String, so a test for a given type compares text, and "2" and " 2" are different
	 * values.
	 */
	private String messageType;
	private String messageState;
	/**
	 * A primitive, so it reads as 0 when never set. Its unit is whatever the caller supplies,
	 * since nothing here converts it.
	 */
	private long messageInsertTime;

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMessageUrl() {
		return messageUrl;
	}

	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}

	public String getMessageImgUrl() {
		return messageImgUrl;
	}

	public void setMessageImgUrl(String messageImgUrl) {
		this.messageImgUrl = messageImgUrl;
	}

	public void setMessageUid(String messageUid) {
		this.messageUid = messageUid;
	}

	public void setMessagePid(String messagePid) {
		this.messagePid = messagePid;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setMessageState(String messageState) {
		this.messageState = messageState;
	}

	public long getMessageInsertTime() {
		return messageInsertTime;
	}

	public void setMessageInsertTime(long messageInsertTime) {
		this.messageInsertTime = messageInsertTime;
	}

}
