/*
 * Models one nearby-service entry, with shop, service and location details held as text, and
 * converts it to the Goods and OnlineShoppingGoodsBean types. Three setters also write a second
 * field: setIntegration fills jifen, setThumbImg fills img and setTitle fills name. The order in
 * which values are set therefore decides what those paired fields end up holding. refreshBean
 * fills an existing instance from a JSON object, and the two wrap methods then copy selected
 * fields out.
 */
package com.ixrorix.pasd.bean;

import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONObject;

public class OwnerLifeBean extends BaseBean{
	/**
	 * 周边服务对应bean
	 */
	private static final long serialVersionUID = 1L;
	
	//请求周边服务列表
	public final static String REQUEST_LIST_URL="http://api.example:8080/safetyServer/czfw_selCzfwListNew";
	/**
	 * Detail endpoint for a single entry. The online-shopping list below is also requested through
	 * this bean and converted with wrappToOnShoppingGoodsBean.
	 */
	public final static String REQUEST_DETAIL_URL = "http://api.example:8080/safetyServer/czfw_selCzfwDetailNew";
	//使用该bean请求
	public final static String REQUSET_ONLINE_SHOPPING_LIST_URL = "http://api.example:8080/safetyServer/onlineshopping_selOnlineGoods";

	/**
	 * 将本类对象，填充成为Goods对象
	 */
	public static Goods wrapperToGoods(OwnerLifeBean packed){
		// Maps beizhu to the Goods name, name to its business name, serviceDesc to its
		// description, sid to its id, jifen to its integration and useEnd unchanged. This entry's
		// own id becomes the shop id. A null argument throws NullPointerException at the first
		// getter. Because setTitle overwrites name, after setTitle("A") the business name is "A"
		// unless setName runs later.
		Goods goods=new Goods();
		goods.setName(packed.getBeizhu());
		goods.setBusinessName(packed.getName());
		goods.setDescription(packed.getServiceDesc());
		goods.setId(packed.getSid());
		goods.setIntegration(packed.getJifen());
		goods.setUseEnd(packed.getUseEnd());
		goods.setShopId(packed.getId());
		return goods;
	}
	
	private String address;//1
	private String bannerImg;//2
	private String beizhu;//3
	/**
	 * Distance, coordinates and prices are raw text; nothing here parses them.
	 */
	private String distance;//4
	private String id;//5
	private String img;//6
	private String integration;//7
	private String jifen;//8
	private String lat;//9
	private String lng;//10
	private String name;//11
	private String opentime;//12
	private String price;//13
	private String serviceDesc;//14
	private String serviceId;//15
	private String serviceName;//16
	/**
	 * serviceuseEnd is a separate field from useEnd, and only useEnd is copied into Goods.
	 */
	private String serviceuseEnd;//17
	private String shopAddress;//18
	private String shopAvg;//19
	private String shopMobile;//20
	private String shopName;//21
	private String sid;//22
	private String tel;//23
	private String thumbImg;//24
	private String title;//25
	private String useEnd;//26
	
	public String getAddress() {
		return address;
	}
	public String getBannerImg() {
		return bannerImg;
	}
	public String getBeizhu() {
		return beizhu;
	}
	public String getDistance() {
		return distance;
	}
	public String getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public String getIntegration() {
		return integration;
	}
	public String getJifen() {
		return jifen;
	}
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getName() {
		return name;
	}
	public String getOpentime() {
		return opentime;
	}
	public String getPrice() {
		return price;
	}
	public String getServiceDesc() {
		return serviceDesc;
	}
	public String getServiceId() {
		return serviceId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public String getServiceuseEnd() {
		return serviceuseEnd;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public String getShopAvg() {
		return shopAvg;
	}
	public String getShopMobile() {
		return shopMobile;
	}
	public String getShopName() {
		return shopName;
	} 
	public String getSid() {
		return sid;
	}
	public String getTel() {
		return tel;
	}
	public String getThumbImg() {
		return thumbImg;
	}
	public String getTitle() {
		return title;
	}
	public String getUseEnd() {
		return useEnd;
	}
	/**
	 * Passes the JSON object, this class and this very instance to JsonBeanParser.fillBean, so the
	 * existing object is the target rather than a new one. If that parser goes through the
	 * setters, the paired writes below apply as well.
	 */
	public void refreshBean(JSONObject obj){
		JsonBeanParser.fillBean(obj, OwnerLifeBean.class, this);
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBannerImg(String bannerImg) {
		this.bannerImg = bannerImg;
	}
	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setIntegration(String integration) {
		// Also writes jifen, so only a later setJifen can replace that value. For example,
		// setJifen("5") followed by setIntegration("10") leaves jifen as "10".
		this.integration = integration;
		this.jifen=integration;
	}
	public void setJifen(String jifen) {
		this.jifen = jifen;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setServiceuseEnd(String serviceuseEnd) {
		this.serviceuseEnd = serviceuseEnd;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public void setShopAvg(String shopAvg) {
		this.shopAvg = shopAvg;
	}
	public void setShopMobile(String shopMobile) {
		this.shopMobile = shopMobile;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
		// Also overwrites img, so whichever of setImg and setThumbImg runs last decides img.
		this.img=thumbImg;
	}
	public void setTitle(String title) {
		this.title = title;
		// Also overwrites name. With setName("Y") followed by setTitle("X"), name ends as "X"; the
		// reverse order leaves "Y".
		this.name=title;
	}
	public void setUseEnd(String useEnd) {
		this.useEnd = useEnd;
	}
	
	/**
	 * Creates a new OnlineShoppingGoodsBean carrying only title and id; its price, points, images
	 * and description stay null.
	 */
	public OnlineShoppingGoodsBean wrappToOnShoppingGoodsBean(){
		OnlineShoppingGoodsBean bean=new OnlineShoppingGoodsBean();
		bean.setTitle(title);
		bean.setId(id);
		return bean;
	}
	}
