/*
 * One way of earning points, with a name, image, url and a type string that the two checks below
 * read.
 */
package com.ixrorix.pasd.bean;

/**
 * 获取积分的途径
 */
public class CreditsListBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String name;
	private String img;
	private String url;
	/** "1" 推荐好友, "2" 网页 */
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isRecommandFriend() {
		// A type that is neither "1" nor "2", or null, makes both checks false.
		return "1".equals(type);
	}

	public boolean isWeb() {
		return "2".equals(type);
	}
}
