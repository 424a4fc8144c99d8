/*
 * Carries one order record as ten String properties with plain getters and setters, inheriting
 * whatever BaseBean provides; nothing here validates or converts a value.
 */
package com.ixrorix.pasd.bean;

/**
 * 违章代办订单实体类
 */
public class WzdbOrderBean extends BaseBean{

    /**
     * orderId and orderNo are separate fields, and nothing here ties one to the other, so each
     * must be set on its own.
     */
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String wfAddress;
    /**
     * wfJifen, wfJifenTotal, wfMoney and wfNum are kept as text, so sums or comparisons need the
     * caller to parse them first; setters accept any string, null included.
     */
    private String wfJifen;
    private String wfJifenTotal;
    private String wfMoney;
    private String wfNum;
    /**
     * wfTime is a raw String with no format enforced here.
     */
    private String wfTime;
    private String wfms;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getWfAddress() {
        return wfAddress;
    }

    public void setWfAddress(String wfAddress) {
        this.wfAddress = wfAddress;
    }

    public String getWfJifen() {
        return wfJifen;
    }

    public void setWfJifen(String wfJifen) {
        this.wfJifen = wfJifen;
    }

    public String getWfJifenTotal() {
        return wfJifenTotal;
    }

    public void setWfJifenTotal(String wfJifenTotal) {
        this.wfJifenTotal = wfJifenTotal;
    }

    public String getWfMoney() {
        return wfMoney;
    }

    public void setWfMoney(String wfMoney) {
        this.wfMoney = wfMoney;
    }

    public String getWfNum() {
        return wfNum;
    }

    public void setWfNum(String wfNum) {
        this.wfNum = wfNum;
    }

    public String getWfTime() {
        return wfTime;
    }

    public void setWfTime(String wfTime) {
        this.wfTime = wfTime;
    }

    public String getWfms() {
        return wfms;
    }

    public void setWfms(String wfms) {
        this.wfms = wfms;
    }
}
