/*
 * Holds one coupon record as plain string properties and offers a static call that reports a
 * coupon spend to the server. Callers fill or read the bean through its getters and setters.
 * scanBuy works without any instance: it sends uid, couponNo and shopId as a POST to
 * XIAOFEI_SPENT_URL, and the outcome reaches the caller's ResultListener rather than a return
 * value.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;

import com.ixrorix.pasd.task.HttpPostTask;
import com.ixrorix.pasd.task.ResultListener;

import java.util.HashMap;

/**
 * 我的消费券类
 */
public class MyCouponBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Every property is a String, including price and integration, so any numeric use needs
     * parsing by the caller; setters store values unchecked, null included.
     */
    private String bannerImg;
    private String name;
    private String randomCipher;
    private String thumbImg;
    private String status;
    private String integration;
    private String price;
    private String couponNo;
    private String description;
    private String useEnd;

    /**
     * 消费券列表
     */
    public final static String XFQ_LIST_URL = "http://api.example:8080/safetyServer/user_selusercoupon";

    /**
     * 消费券去消费
     */
    public final static String XIAOFEI_SPENT_URL = "http://api.example:8080/safetyServer/user_updateshCoupon";


    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRandomCipher() {
        return randomCipher;
    }

    public void setRandomCipher(String randomCipher) {
        this.randomCipher = randomCipher;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public void setUseEnd(String useEnd) {
        this.useEnd = useEnd;
    }



    /**
     * Static accessor that returns the class's fixed serialization version, 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Fires a spend request and returns at once; the result arrives later through listener. A new
     * HttpPostTask is created per call, so repeated scans do not share a task.
     */
    public static void scanBuy(Context context, ResultListener listener, String uid, String couponNo, String shopId) {
        // These keys are the parameter names the spend request carries; a null argument is stored
        // as a null value, since HashMap accepts nulls.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("uid", uid);
        queryMap.put("couponNo", couponNo);
        queryMap.put("shopId", shopId);

        HttpPostTask postTask = new HttpPostTask(context, XIAOFEI_SPENT_URL);
        // The listener is attached before execute, so it is in place when the task starts.
        postTask.setResultListener(listener);
        postTask.execute(queryMap);
    }
}
