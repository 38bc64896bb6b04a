/*
 * Extends a single message with a list of child messages of the same base type, so a grouped
 * message can carry its children. The list stays null until set.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

/**
 * 消息实体；type 为 2 的消息带子消息列表
 */
public class MessageEntity extends MessageEntityItem1 {
	private ArrayList<MessageEntityItem1> messageSonlist;

	public ArrayList<MessageEntityItem1> getMessageSonlist() {
		return messageSonlist;
	}

	public void setMessageSonlist(ArrayList<MessageEntityItem1> messageSonlist) {
		this.messageSonlist = messageSonlist;
	}

}
