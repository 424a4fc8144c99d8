/*
 * Holds one agent order as string fields and exposes both its raw status code and a readable label
 * for it. The three request constants each join BASE_URL to a server path. getOrderStatus derives
 * the label from status on every call, so setStatus alone is enough to change what is displayed.
 */
package com.ixrorix.pasd.bean;

public class AgentOrderBean extends BaseBean {
    /**
     * 代办人订单列表请求
     */
    public static final String REQUEST_MY_AGENT_ORDER = BASE_URL + "safetyServer/user_selExaminesOrderByUidOrStatus";
    public static final String REQUEST_CREATE_ORDER = BASE_URL + "safetyServer/examines_insertExamines";
    public static final String REQUEST_COMMENT = BASE_URL + "safetyServer/examines_updateExaminesByorderId";

    private static final long serialVersionUID = 1L;
    private String agentName;// 姓名
    private String orderNo;// 订单id
    private String mobile;// 联系电话
    private String createtime;// 创建时间
    private String status;// 状态
    private String image;// 代办点的照片
    private String address;// 代办点地址
    private String agentMobile;// 代办点电话
    private String examinesPlace;// 代办点id
    private String appointment;// 预约时间
    /**
     * jifen and pingfen are kept as strings; parse them before comparing or summing.
     */
    private String jifen;// 积分
    private String evaluation;// 评价
    private String pingfen;// 评分
    private String name;// 代办点名称

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns the raw code; getOrderStatus gives the display text.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Comparing with "x".equals(status) means a null status does not throw. Codes "0" to "5" each
     * map to their own label, so "3" yields 订单成功 and "4" yields 已分配代办人. Null or any other value,
     * for example "6" or "", falls through to 办理失败.
     */
    public String getOrderStatus() {
        if ("0".equals(status)) {
            return "新订单";

        } else if ("1".equals(status)) {
            return "手机无法接通";

        } else if ("2".equals(status)) {
            return "时间冲突";

        } else if ("3".equals(status)) {
            return "订单成功";

        } else if ("4".equals(status)) {
            return "已分配代办人";

        } else if ("5".equals(status)) {
            return "已办理";

        } else {
            return "办理失败";
        }
    }

    /**
     * Any string is stored unchecked; unknown codes display as 办理失败.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getExaminesPlace() {
        return examinesPlace;
    }

    public void setExaminesPlace(String examinesPlace) {
        this.examinesPlace = examinesPlace;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getPingfen() {
        return pingfen;
    }

    public void setPingfen(String pingfen) {
        this.pingfen = pingfen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
