/*
 * Order record for a booking flow, carrying endpoint constants for creating an order, submitting
 * its rating, reading one order's status and listing orders. Fields are unparsed strings filled by
 * setters. Two behaviours matter. getStatusDes turns the status code into display text.
 * setCreatetime also copies its value into orderChangeTime, so the order in which the two setters
 * run decides which value orderChangeTime keeps.
 */
package com.ixrorix.pasd.bean;

public class DriveOrderBean extends BaseBean {
	/**
	 * 提交代驾评价
	 */
	public final static String REQUEST_COMMNET_URL = "http://server.example:8080/safetyServer/driving_updateDrivingByorderId";
	/**
	 * 生成订单
	 */
	public final static String REQUEST_CREATE_ORDER_URL = "http://server.example:8080/safetyServer/driving_insertDriving";
	/**
	 * 获取订单状态
	 */
	public final static String REQUEST_ORDER_STATUS_URL = "http://server.example:8080/safetyServer/user_selDrivingOrderByOrderId";
	/**
	 * 请求订单列表
	 */
	public final static String REQUSET_URL = "http://server.example:8080/safetyServer/user_selDrivingOrderByUidOrStatus";
	private static final long serialVersionUID = 1L;
	/** 创建时间 */
	private String createTime;
	/** 创建时间 */
	private String createtime;
	/** 代驾姓名 */
	private String daijiaName;
	/** 代驾电话 */
	private String daijiaTel;
	/** 详细信息 */
	private String description;
	/** 电话 */
	private String driverMobile;
	/** 姓名 */
	private String driverName;
	/**
	 * Separate from status; getStatusDes reads only status and never this field.
	 */
	private String drivingStauts;
	private String id;
	/** 积分 */
	private String integration;
	/**
	 * Held apart from integration; no accessor copies one into the other.
	 */
	private String jifen;
	/** 电话号码 */
	private String mobile;
	/**
	 * A distinct field from orderNo, with its own accessor pair; setting one leaves the other
	 * unchanged.
	 */
	private String oederNo;
	/** 订单变更时间 */
	private String orderChangeTime;
	/** 订单号 */
	private String orderId;
	/** 订单生成号码 */
	private String orderNo;
	/** 评分 */
	private String pingfen;
	/** 评论内容 */
	private String pingjia;
	/** 评价日期 */
	private String pingjiaTime;
	/** 位置 */
	private String position;
	/** 满意度 */
	private String satisfaction;
	/** 订单状态 */
	private String status;
	private String yuyueshijian;

	public String getCreateTime() {
		return createTime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getDaijiaName() {
		return daijiaName;
	}

	public String getDaijiaTel() {
		return daijiaTel;
	}

	public String getDescription() {
		return description;
	}

	public String getDriverMobile() {
		return driverMobile;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDrivingStauts() {
		return drivingStauts;
	}

	public String getId() {
		return id;
	}

	public String getIntegration() {
		return integration;
	}

	public String getJifen() {
		return jifen;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOederNo() {
		return oederNo;
	}

	public String getOrderChangeTime() {
		return orderChangeTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPingfen() {
		return pingfen;
	}

	public String getPingjia() {
		return pingjia;
	}

	public String getPingjiaTime() {
		return pingjiaTime;
	}

	public String getPosition() {
		return position;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * 获取订单状态描述
	 */
	public String getStatusDes() {
		// Starts as the empty string, so null or any code outside "0" to "4" yields "" rather than
		// null, and callers can display the result directly.
		String statusDes = "";
		// Putting the constant first means a null status does not throw. For example, status "2"
		// fails the first two tests and picks the third branch.
		if ("0".equals(status)) {
			statusDes = "新订单";
		} else if ("1".equals(status)) {
			statusDes = "电话号码有误";
		}else if ("2".equals(status)) {
			statusDes = "代驾分配完成";
		} else if ("3".equals(status)) {
			statusDes = "代驾完成";
		} else if ("4".equals(status)) {
			statusDes = "代驾失败";
		}
		return statusDes;
	}

	public String getYuyueshijian() {
		return yuyueshijian;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
		// Overwrites orderChangeTime as a side effect. After setOrderChangeTime("t1") then
		// setCreatetime("t2"), orderChangeTime reads "t2"; the reverse order leaves "t1".
		// createTime, with a capital T, is a different field and is not touched.
		orderChangeTime = createtime;
	}

	public void setDaijiaName(String daijiaName) {
		this.daijiaName = daijiaName;
	}

	public void setDaijiaTel(String daijiaTel) {
		this.daijiaTel = daijiaTel;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDriverMobile(String driverMobile) {
		this.driverMobile = driverMobile;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDrivingStauts(String drivingStauts) {
		this.drivingStauts = drivingStauts;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegration(String integration) {
		this.integration = integration;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOederNo(String oederNo) {
		this.oederNo = oederNo;
	}

	public void setOrderChangeTime(String orderChangeTime) {
		this.orderChangeTime = orderChangeTime;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPingfen(String pingfen) {
		this.pingfen = pingfen;
	}

	public void setPingjia(String pingjia) {
		this.pingjia = pingjia;
	}

	public void setPingjiaTime(String pingjiaTime) {
		this.pingjiaTime = pingjiaTime;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setYuyueshijian(String yuyueshijian) {
		this.yuyueshijian = yuyueshijian;
	}
}
