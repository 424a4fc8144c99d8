/*
 * One reply to a message; the sender type stays a string, and isMySelf turns it into a flag.
 */
package com.ixrorix.pasd.bean;

/**
 * 留言的回复
 */
public class CommReplyBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String content;
	/** 秒 */
	private String createTime;
	/** "0" 用户本人, "1" 客服 */
	private String type;

	public boolean isMySelf() {
		// Only "0" is the user; "1", any other value or null is not.
		return "0".equals(type);
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
