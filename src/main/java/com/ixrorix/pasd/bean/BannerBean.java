/*
 * One bean type serves two kinds of server record, with its string fields split into an activity
 * group and a banner group, each with plain accessors. The three constants join BASE_URL to the
 * request paths for banners, activities and the user's own activities.
 */
package com.ixrorix.pasd.bean;

public class BannerBean extends BaseBean {
	public static final String REQUSET_BANNER_URL = BASE_URL + "safetyServer/other_selBanners";
	public static final String REQUSET_ACTIVITY_URL = BASE_URL + "safetyServer/other_selPromotions";

	public static final String REQUSET_MY_ACTIVITY_URL = BASE_URL + "safetyServer/user_selUserPros";
	private static final long serialVersionUID = 1L;
	/**
	 * 活动
	 */
	private String proId;
	private String proTitle;
	private String endDate;
	private String signTime;
	/**
	 * banner
	 */
	private String title;
	private String corverImg;
	private String url;
	private String proClass;

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getProTitle() {
		return proTitle;
	}

	public void setProTitle(String proTitle) {
		this.proTitle = proTitle;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCorverImg() {
		return corverImg;
	}

	public void setCorverImg(String corverImg) {
		this.corverImg = corverImg;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getProClass() {
		return proClass;
	}

	public void setProClass(String proClass) {
		this.proClass = proClass;
	}
}
