/*
 * A shop with its details and the goods it offers. parseFromJson lets JsonBeanParser fill the
 * plain fields, then builds the goods list itself from the "goods" array through
 * Goods.getGoodsFromJsonArray. Every other field has a plain getter and setter.
 */
package com.ixrorix.pasd.bean;

import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汽车保养商家
 */
public class ShopBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String id;
	private String bId;
	private String name;
	private String distance;
	private String description;
	private String thumbImg;
	private String commentCount;
	private String address;
	private String tel;
	private String opentime;
	private String avg;
	/**
	 * lat, lng, distance and avg are all kept as strings; nothing here parses them.
	 */
	private String lat;
	private String lng;
	/**
	 * Has no setter and is filled only by parseFromJson; it stays null when the JSON has no
	 * "goods" key or the bean is built another way.
	 */
	private List<Goods> goods;

	/**
	 * 商家详情，含可兑换的商品goods
	 */
	public static ShopBean parseFromJson(JSONObject json) throws JSONException {
		ShopBean shop = JsonBeanParser.parse(json, ShopBean.class);
		// has() makes the array optional; if "goods" is present but not an array, getJSONArray
		// throws JSONException to the caller.
		if (json.has("goods")) {
			shop.goods = Goods.getGoodsFromJsonArray(json.getJSONArray("goods"));
		}
		return shop;
	}

	public List<Goods> getGoods() {
		// Returns the list itself, so a caller's changes show in the bean; null when no goods were
		// parsed.
		return goods;
	}

	public String getBId() {
		return bId;
	}

	public void setBId(String bId) {
		this.bId = bId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public String getAvg() {
		return avg;
	}

	public void setAvg(String avg) {
		this.avg = avg;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
