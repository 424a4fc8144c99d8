package com.ixrorix.pasd.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Health-service order bean. The three time fields are stored raw and returned formatted. Every
 * other field is returned exactly as set.
 */
public class MyHealthOrderBean extends BaseBean{

	/**
	 * 健康服务我的订单bean
	 */
	
	private String id;// 4	id	String	订单id
	private String jkyyId;// 3	jkyyId	String	健康服务id；对应jfb_jkyy表id	
	
	private String orderNo;//1	orderNo	String	单号
	private String img;//2	img	String	图片
	private String jifen;//7	jifen	String	使用积分
	private String name;//5	name	String	名称
	private String price;//6	price	String	价格
	private String pinganPrice;//8	pinganPrice	String	使用的币值
	private String randomCipher;//12	randomCipher	String	随机码
	private String status;//14	status	String	状态（0取消，1申请，2预留，3完成）
	private String useTime;//16	useTime	String	使用时间
	private String youxiaoqi;//17	youxiaoqi	String	有效期
	
	private String pPingfen;//9	pingfen	String	评论分
	private String pCreatetime;//10	createTime	String		评论时间
	private String pDescription;//11	description	String		评论内容
	
	private String createTime;//13	createTime	String	下单时间

	/**
	 * Turns a millisecond epoch held as text into yyyy-MM-dd in the device's default time zone.
	 * Null, empty, null and "null" (any case) give "". For example, "86400000" is one day of
	 * milliseconds and gives 1970-01-02 in UTC. Non-numeric text, or a value outside long range,
	 * throws NumberFormatException.
	 */
	private String formatUnixTime(String timeString){
		if (timeString==null||"".equalsIgnoreCase(timeString)||"null".equalsIgnoreCase(timeString)||"\"null\"".equalsIgnoreCase(timeString)) {
			return "";
		}
		// A new formatter is built on each call, so no formatter state is shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(timeString)));
	}
	
	/**
	 * Returns the formatted date, not the stored value, so setCreateTime then getCreateTime does
	 * not return the same text.
	 */
	public String getCreateTime() {
		return formatUnixTime(createTime);
	}
	public String getId(){
		return id;
	}
	public String getImg(){
		return img;
	}
	public String getJifen(){
		return jifen;
	}
	public String getJkyyId() {
		return jkyyId;
	}
	public String getName(){
		return name;
	}
	public String getOrderNo(){
		return orderNo;
	}
	/**
	 * Formatted the same way as createTime. The stored comment time stays raw.
	 */
	public String getPCreatetime() {
		return formatUnixTime(pCreatetime);
	}
	
	public String getPDescription() {
		return pDescription;
	}
	public String getPPingfen() {
		return pPingfen;
	}
	public String getPinganPrice(){
		return pinganPrice;
	}
	public String getPrice(){
		return price;
	}
	public String getRandomCipher() {
		return randomCipher;
	}
	public String getStatus(){
		return status;
	}
	/**
	 * Formatted like the other time fields. youxiaoqi, below, is returned unformatted.
	 */
	public String getUseTime() {
		return formatUnixTime(useTime);
	}
	public String getYouxiaoqi(){
		return youxiaoqi;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id){
		this.id=id;
	}
	public void setImg(String img){
		this.img=img;
	}
	public void setJifen(String jifen){
		this.jifen=jifen;
	}
	public void setJkyyId(String jkyyId) {
		this.jkyyId = jkyyId;
	}
	public void setName(String name){
		this.name=name;
	}
	public void setOrderNo(String orderNo){
		this.orderNo=orderNo;
	}
	public void setPCreatetime(String pCreatetime) {
		this.pCreatetime = pCreatetime;
	}
	public void setPDescription(String pDescription) {
		this.pDescription = pDescription;
	}
	public void setPPingfen(String pPingfen) {
		this.pPingfen = pPingfen;
	}
	public void setPinganPrice(String pinganPrice){
		this.pinganPrice=pinganPrice;
	}
	public void setPrice(String price){
		this.price=price;
	}
	public void setRandomCipher(String randomCipher) {
		this.randomCipher = randomCipher;
	}
	public void setStatus(String status){
		this.status=status;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
	public void setYouxiaoqi(String youxiaoqi){
		this.youxiaoqi=youxiaoqi;
	}

	public final static String REQUEST_LIST_URL="http://api.example:8080/safetyServer/jkyy_selJkOrderByUid";
	public final static String REQUEST_COMMENT_URL="http://api.example:8080/safetyServer/jkyy_updateJkOrder4Comment";
	public final static String REQUEST_SPENT_URL = "http://api.example:8080/safetyServer/jkyy_updateJkOrder4Spend";
}
