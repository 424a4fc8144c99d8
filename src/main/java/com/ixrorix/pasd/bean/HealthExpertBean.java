/*
 * Holder for one entry of the list requested at Health_URL. All eleven fields are strings with
 * plain getters and setters and no derived values. Numeric-looking fields such as price,
 * pinganPrice and integration must be parsed by callers.
 */
package com.ixrorix.pasd.bean;

public class HealthExpertBean extends BaseBean {
	/**
	 * 健康预约
	 */
	public final static String Health_URL = "http://server.example:8080/safetyServer/jkyy_selJkyy";
	private String beizhu;
	private String fuwufanwei;
	private String id;
	private String integration;
	private String jiageMiaosu;
	private String liucheng;
	private String phone;
	private String pinganPrice;
	/**
	 * Kept apart from pinganPrice; no accessor relates the two, so neither is derived from the
	 * other.
	 */
	private String price;
	/**
	 * Status is raw text; this class offers no mapping from it to display text.
	 */
	private String status;
	private String youxiaoqi;

	public String getBeizhu() {
		return beizhu;
	}

	public String getFuwufanwei() {
		return fuwufanwei;
	}

	public String getId() {
		return id;
	}

	public String getIntegration() {
		return integration;
	}

	public String getJiageMiaosu() {
		return jiageMiaosu;
	}

	public String getLiucheng() {
		return liucheng;
	}

	public String getPhone() {
		return phone;
	}

	public String getPinganPrice() {
		return pinganPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public String getYouxiaoqi() {
		return youxiaoqi;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public void setFuwufanwei(String fuwufanwei) {
		this.fuwufanwei = fuwufanwei;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegration(String integration) {
		this.integration = integration;
	}

	public void setJiageMiaosu(String jiageMiaosu) {
		this.jiageMiaosu = jiageMiaosu;
	}

	public void setLiucheng(String liucheng) {
		this.liucheng = liucheng;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPinganPrice(String pinganPrice) {
		this.pinganPrice = pinganPrice;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setYouxiaoqi(String youxiaoqi) {
		this.youxiaoqi = youxiaoqi;
	}

}
