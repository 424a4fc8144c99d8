/*
 * Carries one agent location record, serializable through BaseBean, with a plain getter and setter
 * for each string field. The two constants join BASE_URL to the paths for the list request and the
 * order-creation request. The order path is the same one used by
 * AgentOrderBean.REQUEST_CREATE_ORDER.
 */
package com.ixrorix.pasd.bean;

public class AgentBean extends BaseBean {
    public static final String REQUEST_LIST_URL = BASE_URL + "safetyServer/nianshen_selNianshenByDistrictId";
    public static final String REQUSET_CREATE_ORDER = BASE_URL + "safetyServer/examines_insertExamines";

    /**
     * An explicit value keeps deserialization from failing on a computed-ID mismatch after
     * compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field is a string as received, including price and integration, so any arithmetic
     * needs parsing first.
     */
    private String id;
    private String name;// 代办点名称
    private String cname;
    private String price;
    private String phone;// 代办点电话号码
    private String type;
    private String integration;
    private String beizhu;
    private String address;// 代办点地址
    private String mark;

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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

}
