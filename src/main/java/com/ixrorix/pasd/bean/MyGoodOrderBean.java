/*
 * Carries one entry of a user's goods order list as text fields, plus three endpoint addresses:
 * one to list orders, one to post a comment on an order and one to mark an order as spent. Every
 * value is stored as received, so prices, points and the status code are never parsed here, and
 * callers compare status as a string such as "3".
 */
package com.ixrorix.pasd.bean;

public class MyGoodOrderBean extends BaseBean{
	/**
	 * 周边服务 我的订单
	 */
	private static final long serialVersionUID = 1L;
	
	//请求我的订单列表
	public final static String REQUEST_LIST_URL="http://api.example:8080/safetyServer/user_selGoodsOrderByUid";
	/**
	 * The comment and spend endpoints sit beside the list endpoint as plain constants; nothing in
	 * this class uses them itself.
	 */
	public final static String REQUEST_COMMENT_URL="http://api.example:8080/safetyServer/user_updateOrder4Comment";
	public final static String REQUEST_SPENT_URL = "http://api.example:8080/safetyServer/user_updateOrder4Spending";
	private String bcId;//	id	String	心生活业务(消费场所id)
	private String bId;//	bid	String	商品id
	private String img;//	img	String	商品图片ID
	private String jifen;//	jifen	String	花费积分
	private String name;//	name	String	商品名称
	private String orderNo;//	orderNo	String	订单号
	private String price;//	price	String	花费金额
	private String randomCipher;//	randomCipher	String	随机密码,当status=已完成的时候,该值为空串
	/**
	 * Status arrives as a digit in text and is kept as is; nothing checks that it is one of the
	 * four listed codes.
	 */
	private String status;// String	状态(0:已取消|1:已申请|2:已预留|3:已完成)
	private String useTime;// 消费时间
	
	public String getBcId(){
		return bcId;
	}
	public String getbId(){
		return bId;
	}
	public String getImg(){
		return img;
	}
	public String getJifen(){
		return jifen;
	}
	public String getName(){
		return name;
	}
	public String getOrderNo(){
		return orderNo;
	}
	public String getPrice(){
		return price;
	}
	public String getRandomCipher(){
		return randomCipher;
	}
	public String getStatus(){
		return status;
	}
	/**
	 * Returns the raw time text without any date formatting.
	 */
	public String getUseTime() {
		return useTime;
	}
	
	public void setBId(String bId) {
		this.bId = bId;
	}
	public void setBcId(String bcId) {
		this.bcId = bcId;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setJifen(String jifen) {
		this.jifen = jifen;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRandomCipher(String randomCipher) {
		this.randomCipher = randomCipher;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
}
