/*
 * A hospital with name, description, phone, address, three image strings and coordinates kept as
 * text. MoreActivity.onRegistSelected puts it in a Bundle with putSerializable under "bean", so
 * every field added here must stay serializable for that hand-off to ShopDetailFragment.
 */
package com.ixrorix.pasd.bean;

/**
 * 挂号医院
 */
public class RegistBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String name;
	private String desc;
	private String tel;
	private String address;
	private String img;
	private String img1;
	private String img2;
	/**
	 * lat and lng stay strings as received; nothing here parses or range-checks them.
	 */
	private String lat;
	private String lng;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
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
