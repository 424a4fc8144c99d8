/*
 * Holder for one provider entry in the list requested at REQUEST_LIST_URL. Every value is kept as
 * an unparsed string, including prices, rating, comment count and id, so callers must convert them
 * and cope with null or non-numeric text. Fields ending in 2 are separate values with their own
 * accessors, and nothing here links them to the unsuffixed fields.
 */
package com.ixrorix.pasd.bean;

public class DriveBean extends BaseBean {
	/**
	 * 请求代驾列表
	 */
	public final static String REQUEST_LIST_URL = "http://server.example:8080/safetyServer/daijia_selDaijiaByDistrict";
	private static final long serialVersionUID = 1L;
	/** 城市 */
	private String cname;
	/** 服务范围 */
	private String fuwuFanwei;
	/** 代驾id */
	private String id;
	/** 积分 */
	private String integration;
	/**
	 * Independent of integration; no getter or setter copies a value between the two.
	 */
	private String integration2;
	/** 备注 */
	private String mark;
	/** 服务商名称 */
	private String name;
	/** 评分 */
	private String pPingfen;
	/** 评论次数 */
	private String pcount;
	/**
	 * Stored separately from price. The class applies no rule between the price fields or their 2
	 * variants, so each must be set on its own.
	 */
	private String pinganPrice;
	private String pinganPrice2;
	/** 价钱 */
	private String price;
	/**
	 * Like the other suffixed fields, price2 has no derived relation to price here; setting price
	 * leaves it unchanged.
	 */
	private String price2;
	/** 电话 */
	private String tel;
	/** 汽车类型 */
	private String type;

	public String getCname() {
		return cname;
	}

	public String getFuwuFanwei() {
		return fuwuFanwei;
	}

	public String getId() {
		return id;
	}

	public String getIntegration() {
		return integration;
	}

	public String getIntegration2() {
		return integration2;
	}

	public String getMark() {
		return mark;
	}

	public String getName() {
		return name;
	}

	public String getPPingfen() {
		return pPingfen;
	}

	public String getPcount() {
		return pcount;
	}

	public String getPinganPrice() {
		return pinganPrice;
	}

	public String getPinganPrice2() {
		return pinganPrice2;
	}

	public String getPrice() {
		return price;
	}

	public String getPrice2() {
		return price2;
	}

	public String getTel() {
		return tel;
	}

	public String getType() {
		return type;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setFuwuFanwei(String fuwuFanwei) {
		this.fuwuFanwei = fuwuFanwei;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegration(String integration) {
		this.integration = integration;
	}

	public void setIntegration2(String integration2) {
		this.integration2 = integration2;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPPingfen(String pPingfen) {
		this.pPingfen = pPingfen;
	}

	public void setPcount(String pcount) {
		this.pcount = pcount;
	}

	public void setPinganPrice(String pinganPrice) {
		this.pinganPrice = pinganPrice;
	}

	public void setPinganPrice2(String pinganPrice2) {
		this.pinganPrice2 = pinganPrice2;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrice2(String price2) {
		this.price2 = price2;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setType(String type) {
		this.type = type;
	}

}
