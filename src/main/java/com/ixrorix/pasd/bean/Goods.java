/*
 * Item record for purchasable goods, with the endpoint constant used when buying. A static helper
 * turns a JSON array into a list of Goods. Apart from the isPost flag, every field is an unparsed
 * string set through its setter.
 */
package com.ixrorix.pasd.bean;

import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.util.List;

import org.json.JSONArray;

public class Goods extends BaseBean {

	public static List<Goods> getGoodsFromJsonArray(JSONArray json) {
		// Hands all element mapping to JsonBeanParser.parseList with Goods as the target class.
		// Which JSON keys reach which fields therefore depends on that parser and on the setters
		// below.
		return JsonBeanParser.parseList(json, Goods.class);
	}

	/**
	 * 购买商品
	 */
	public final static String BUY_GOODS = "http://server.example:8080/safetyServer/qcby_insertOrder";
	private static final long serialVersionUID = 1L;
	/** 商户名称 */
	private String businessName;
	/** 创建时间 */
	private String createtime;
	private String description;
	private String id;
	private String integration;
	private String name;
	/**
	 * Starts false, so an item never marked reads as false. The accessor pair is isPost/setPost,
	 * which makes the bean property name "post" rather than "isPost".
	 */
	private boolean isPost = false;
	/** 价格 */
	private String price;
	/** 商户id */
	private String shopId;
	/** 缩略图 */
	private String thumbImg;
	/** 使用日期 */
	private String useEnd;

	public String getBusinessName() {
		return businessName;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getIntegration() {
		return integration;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getShopId() {
		return shopId;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public String getUseEnd() {
		return useEnd;
	}

	public boolean isPost() {
		return isPost;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegration(String integration) {
		this.integration = integration;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPost(boolean isPost) {
		this.isPost = isPost;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}

	public void setUseEnd(String useEnd) {
		this.useEnd = useEnd;
	}

}
