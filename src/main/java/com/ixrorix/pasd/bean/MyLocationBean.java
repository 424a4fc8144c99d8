/*
 * Keeps the last known device location in the private shared-preferences file LocationData and
 * exposes it through one shared instance. saveLocation writes the address, city, latitude and
 * longitude of a Baidu location fix. getLocation reads those four keys back into the instance, so
 * real values appear only after a save. getCityCheck separately narrows any city name to one of a
 * fixed list, and falls back to 济南.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;

public class MyLocationBean extends BaseBean{
	/**
	 * 存储定位信息
	 */
	private static final long serialVersionUID = 1L;

	public static final String LOCATIONDATA="LocationData";
	
	private static MyLocationBean myLocationBean=null;
	private static String[] cities;
	/**
	 * Strips one trailing 市, then returns the name only if it exactly matches a listed city, and
	 * otherwise returns 济南. For example, "青岛市" gives "青岛". "北京市" becomes "北京", misses the list and
	 * gives "济南". An empty string also gives "济南".
	 */
	public static String getCityCheck(String city){
		if (city!=null&&city.length()>0) {
			if (city.endsWith("市")) {
				city = city.substring(0, city.length()-1);
			}
		}
		cities=new String[]{"济南","青岛","淄博","枣庄","东营","烟台","济宁","泰安","威海","潍坊","日照","滨州","德州","聊城","临沂","菏泽","莱芜"};
		for(int i=0;i<cities.length;i++){
			if (city.equals(cities[i])) {
				return city;
			}
		}
		return "济南";
	}
	
	/**
	 * Each call reloads all four fields into the same instance, overwriting what an earlier caller
	 * may still hold. Keys that were never saved give empty strings, and 济南 for the city.
	 */
	public static MyLocationBean getLocation(Context mContext) {
		if (myLocationBean == null) {
			myLocationBean = new MyLocationBean();
		}
		SharedPreferences sp = mContext
				.getSharedPreferences(LOCATIONDATA, 0);
		myLocationBean.setAddress(sp.getString("address", ""));
		myLocationBean.setCity(sp.getString("city", "济南"));
		myLocationBean.setLatitude(sp.getString("latitude", ""));
		myLocationBean.setLongitude(sp.getString("longitude", ""));
		return myLocationBean;
	}
	
	public static void saveLocation(Context mContext,BDLocation location) {
		if (myLocationBean == null) {
			myLocationBean = new MyLocationBean();
		}
		SharedPreferences locationInfo = mContext
				.getSharedPreferences(LOCATIONDATA, 0);
		SharedPreferences.Editor editor = locationInfo.edit();
		editor.putString("address",location.getAddrStr());
		//此处保存城市定位为城市
		if (location.getCity() != null
				&& !location.getCity().isEmpty()) {
			// replace removes every 市 in the name, not only a trailing one.
			editor.putString("city",
					location.getCity().replace("市", ""));
		} else {
			editor.putString("city",
					"济南");
		}
		editor.putString("latitude",String.valueOf(location.getLatitude()));
		editor.putString("longitude", String.valueOf(location.getLongitude()));
		editor.commit();
	}

	private MyLocationBean(){
	
	}
	
	private String address;
	private String city;
	private String latitude;
	private String longitude;
	public String getAddress(){
		return address;
	}
	public String getCity(){
		return city;
	}
	/**
	 * Text that does not parse as a double, including the empty default, yields -1.
	 */
	public double getLatitude(){
		double result=-1;
		try {
			result=Double.parseDouble(latitude);
		} catch (NumberFormatException e) {
			
		}
		return result;
	}
	public double getLongitude(){
		double result=-1;
		try {
			result=Double.parseDouble(longitude);
		} catch (NumberFormatException e) {
			
		}
		return result;
	}
	public void setAddress(String address){
		this.address=address;
	}
	public void setCity(String city){
		this.city=city;
	}
	public void setLatitude(String latitude){
		this.latitude=latitude;
	}
	public void setLongitude(String longitude){
		this.longitude=longitude;
	}
}
