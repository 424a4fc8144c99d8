/*
 * Data of one health card: name, price, phone, description and three image slots img1 to img3, all
 * kept as strings as received. The bean adds no parsing or checks, so a caller that shows the
 * price or dials the phone handles nulls and formatting itself.
 */
package com.ixrorix.pasd.bean;

/**
 * 健康年卡
 */
public class HealthCardBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String name;
	private String price;
	private String phone;
	private String description;
	private String img1;
	private String img2;
	private String img3;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getImg3() {
		return img3;
	}

	public void setImg3(String img3) {
		this.img3 = img3;
	}
}
