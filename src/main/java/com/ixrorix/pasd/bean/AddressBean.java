/*
 * Holds one delivery address, plus static calls that send address changes to the server and cache
 * a single address locally. Every network call goes through BaseBean.postRequest. All of them
 * except deleteAddress turn the reply into an AddressBean with parseAddressBean, so a missing
 * reply or a status other than "0" gives null. The local copy lives in an xUtils DbUtils table
 * that saveToDb keeps at no more than one row, and getDefaultAddress reads it back.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.ixrorix.pasd.util.StringUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressBean extends BaseBean {

    private String id;
    // 姓名
    private String name;
    // 手机
    private String mobile;
    // 省市区
    private String area;
    // 邮编
    private String zipCode;
    // 详细地址
    private String address;

    public static final String GET_ADDRESS_LIST = TEMP_LOGIN_URL + "safetyServer/onlineshopping_selUserOnlineAddresses";
    public static final String DELETE_ADDRESS = TEMP_LOGIN_URL + "safetyServer/onlineshopping_delUserAddress";
    public static final String ADD_ADDRESS = TEMP_LOGIN_URL + "safetyServer/onlineshopping_insertUserOnlineAddress";
    public static final String UPDATE_ADDRESS = TEMP_LOGIN_URL + "safetyServer/onlineshopping_updateUserOnlineAddress";
    public static final String GET_DEFAULT_ADDRESS = TEMP_LOGIN_URL + "safetyServer/onlineshopping_selUserLastEditAddre";

    //请求收货地址
    public static AddressBean RequsetDefaultAddress(String uid, Context mContext, DbUtils db) throws DbException, JSONException {
        JSONObject result = postRequest(new String[][]{{GET_DEFAULT_ADDRESS}, {"uid"}, {uid}});
        AddressBean address = null;
        if (result != null && "0".equals(result.getString("status"))) {
            address = parseAddressBean(result);
            // The cached row is a separately parsed object, so later edits to the returned address
            // do not reach the database.
            saveToDb(mContext, db, parseAddressBean(result));
        }
        return address;
    }

    //保存地址
    public static void saveToDb(Context context, DbUtils db, AddressBean address)
            throws DbException {
        // Deleting every row before saving leaves at most one address cached; a null address
        // leaves the existing row untouched.
        if (address != null) {
            db.deleteAll(AddressBean.class);
            db.save(address);
        }
    }

    //获取地址
    public static AddressBean getDefaultAddress(Context context, DbUtils db)
            throws DbException {
        // Reads back the single row that saveToDb keeps.
        return db.findFirst(AddressBean.class);
    }

    //解析收货地址
    public static AddressBean parseAddressBean(JSONObject result) throws JSONException {
        AddressBean address = null;
        if (result != null && "0".equals(result.getString("status"))) {
            // getString throws JSONException when rs is absent, so a successful reply must carry
            // that key. An rs that is present but empty skips parsing and yields null, while a
            // non-object rs makes getJSONObject throw.
            if (!StringUtils.isEmpty(result.getString("rs") + "")) {
                JSONObject rs = result.getJSONObject("rs");
                address = JsonBeanParser.parse(rs, AddressBean.class);
            }
        }
        return address;
    }

    public static AddressBean addAddress(String uid, AddressBean address) throws JSONException {
        // Names and values pair up by position. uid + "" turns a null uid into the text "null",
        // and address must not be null.
        JSONObject result = postRequest(new String[][]{{ADD_ADDRESS},
                {"uid", "name", "mobile", "area", "address", "zipCode"},
                {uid + "", address.getName(), address.getMobile(),
                        address.getArea(), address.getAddress(), address.getZipCode()}});
        return parseAddressBean(result);
    }

    public static AddressBean updateAddress(String uid, AddressBean address) throws JSONException {
        // Unlike addAddress, this also sends the address id.
        JSONObject result = postRequest(new String[][]{{UPDATE_ADDRESS}, {"uid", "id", "name", "mobile", "area", "address", "zipCode"},
                {uid, address.getId(), address.getName(), address.getMobile(), address.getArea(), address.getAddress(), address.getZipCode()}});
        return parseAddressBean(result);
    }

    //删除地址
    public static boolean deleteAddress(String uid, String aid) throws JSONException {
        JSONObject result = postRequest(new String[][]{{DELETE_ADDRESS}, {"uid", "addressId"},
                {uid, aid}});
        // Success means a reply with status "0"; a failed request, which postRequest reports as
        // null, returns false.
        if (result != null && "0".equals(result.getString("status"))) {
            return true;
        }
        return false;
    }

    /**
     * Clears only the local cache; nothing is sent to the server.
     */
    public static void deleteDefaultAdress(DbUtils db)
            throws DbException {
        db.deleteAll(AddressBean.class);
    }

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
