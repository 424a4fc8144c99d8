/*
 * Holds one online-shopping order as text: the buyer's contact details, the product, quantity,
 * prices, points, a status code and shipping details. Three endpoint constants address the order
 * list, the detail of a single order and posting a comment. wrappToMyGoodOrderBean lets an order
 * be handed to code written for MyGoodOrderBean, carrying only its identifier.
 */
package com.ixrorix.pasd.bean;

public class OnlineShoppingOrderBean extends BaseBean{
	public final static String ORDER_LIST = "http://api.example:8080/safetyServer/onlineshopping_selUserOnlineGoodOrders";
	public final static String ORDER_DETIAL = "http://api.example:8080/safetyServer/onlineshopping_selOnlineSoppingOrderById";
	/**
	 * The comment endpoint for these orders is separate from MyGoodOrderBean.REQUEST_COMMENT_URL,
	 * even though orders are converted to that type below.
	 */
	public final static String REQUEST_COMMENT_URL="http://api.example:8080/safetyServer/onlineshopping_updateOnlineGoodOrder4Comment";

	/**
	 * 在线购物 订单
	 */
	private String address;//:地址,
	private String area;//:地区,
	private String goodsId;//:商品id,
	private String id;//:订单号,
	private String integration;//:购买积分数,
	private String mobile;//:手机号,
	private String name;//:姓名,
	private String num;//:购买数量,
	private String orderNo;//:物流单号,
	private String price;//:购买价格,
	/**
	 * Status is kept as text with five codes, one more than the goods order list uses; nothing
	 * checks that it falls within 0 to 4.
	 */
	private String status;//:订单状态(0已取消 1待邮寄 2待收货 3已收货 4已评价),
	private String thumbImg;//:缩略图,
	private String title;//:商品标题,
	private String wuliuName;//:物流名称,
	private String wuliuNo;//:物流单号,
	/**
	 * Totals are stored as received and are not derived here from price and num, so they need not
	 * equal price times quantity.
	 */
	private String zongjia;//:总价,
	private String zongjifen;//:总积分 
	
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public String getId() {
		return id;
	}
	public String getIntegration() {
		return integration;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getNum() {
		return num;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPrice() {
		return price;
	}
	public String getStatus() {
		return status;
	}
	public String getThumbImg() {
		return thumbImg;
	}
	public String getTitle() {
		return title;
	}
	public String getWuliuName() {
		return wuliuName;
	}
	public String getWuliuNo() {
		return wuliuNo;
	}
	public String getZongjia() {
		return zongjia;
	}
	public String getZongjifen() {
		return zongjifen;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntegration(String integration) {
		this.integration = integration;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWuliuName(String wuliuName) {
		this.wuliuName = wuliuName;
	}
	public void setWuliuNo(String wuliuNo) {
		this.wuliuNo = wuliuNo;
	}
	public void setZongjia(String zongjia) {
		this.zongjia = zongjia;
	}
	public void setZongjifen(String zongjifen) {
		this.zongjifen = zongjifen;
	}
	
	/**
	 * Creates a new MyGoodOrderBean and copies id into its orderNo; every other field of the
	 * result stays null. For example, an order with id "1001" gives a bean whose getOrderNo
	 * returns "1001" and whose getStatus returns null.
	 */
	public MyGoodOrderBean wrappToMyGoodOrderBean(){
		MyGoodOrderBean bean =new MyGoodOrderBean();
		bean.setOrderNo(id);
		return bean;
	}
	
}
