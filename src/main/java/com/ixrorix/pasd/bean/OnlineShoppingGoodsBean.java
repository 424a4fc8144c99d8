/*
 * Describes one online-shopping product with public text fields and matching accessors, plus
 * endpoints for the product's detail, for placing an order and for its comment list.
 * wrapperToGoods copies part of the product into a new Goods object.
 */
package com.ixrorix.pasd.bean;

public class OnlineShoppingGoodsBean extends BaseBean{
	/**
	 * 在线购物商品Bean
	 */
	//请求商品详情
	public final static String REQUEST_GOODS_DETAIL = "http://api.example:8080/safetyServer/onlineshopping_selOnlineGoodById";
	public final static String BUY_GOODS = "http://api.example:8080/safetyServer/onlineshopping_insertOnlineGoodOrder";
	public final static String REQUEST_COMMNET_LIST="http://api.example:8080/safetyServer/onlineshopping_selOnlineGoodComments";

	/**
	 * The fields are public as well as having getters and setters, so other code can read or write
	 * them directly without going through an accessor.
	 */
	public String description;//:商品描述,
	public String id;//:商品id,
	public String integration;//:积分,
	public String pingfen;//:平均分,
	public String pingjiaCount;//:评价总数,
	public String price;//:价格,
	public String stock;//:库存,
	public String thumbImg;//:缩略图,
	public String title;//: 标题
	
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	public String getIntegration() {
		return integration;
	}
	public String getPingfen() {
		return pingfen;
	}
	public String getPingjiaCount() {
		return pingjiaCount;
	}
	public String getPrice() {
		return price;
	}
	public String getStock() {
		return stock;
	}
	public String getThumbImg() {
		return thumbImg;
	}
	public String getTitle() {
		return title;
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
	public void setPingfen(String pingfen) {
		this.pingfen = pingfen;
	}
	public void setPingjiaCount(String pingjiaCount) {
		this.pingjiaCount = pingjiaCount;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Builds a fresh Goods from title, id and integration, sets the business name, description and
	 * use end to empty strings, and calls setPost(true). Price, stock, score and images are not
	 * carried over.
	 */
	public Goods wrapperToGoods(){
		Goods goods=new Goods();
		goods.setName(title);
		goods.setBusinessName("");
		goods.setDescription("");
		goods.setId(id);
		goods.setIntegration(integration);
		goods.setUseEnd("");
		goods.setPost(true);
		return goods;
	}

}
