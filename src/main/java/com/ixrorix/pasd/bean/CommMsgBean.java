/*
 * A message with an id, title, content and a read flag kept as the server's string.
 */
package com.ixrorix.pasd.bean;

/**
 * 互动留言
 */
public class CommMsgBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String content;
	/** "2" 已读 */
	private String readed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isRead() {
		// Only "2" reads as read; any other value, null included, is unread.
		return "2".equals(readed);
	}

	public void setReaded(String readed) {
		this.readed = readed;
	}
}
