/*
 * Holds one flat record of eleven string values, each with a plain getter and setter, together
 * with a fixed service address. Nothing is parsed, checked or converted: a getter returns exactly
 * what its matching setter last stored, or null if that setter was never called.
 */
package com.ixrorix.pasd.bean;

public class MyCarBean extends BaseBean{
	private static final long serialVersionUID = 1L;

	/**
	 * Single service address for this record type; getRequestUrl returns this same constant, so
	 * changing it here changes both ways of reading it.
	 */
	public final static String REQUEST_URL="http://api.example:8080/carwebservice/CarService";

	public static String getRequestUrl(){
		return REQUEST_URL;
	}
	
	/**
	 * The fields keep their upper-case names, and each accessor pair repeats that name exactly
	 * after get or set.
	 */
	private String VIP_END;
	private String USERID;
	private String ZJHM;
	private String VIP_LEVEL;
	private String CLPP;
	private String CLXH;
	private String HPHM;
	private String YXQZ;
	private String BXZZRQ;	
	private String PABXZZRQ;
	private String BDH;
	public String getVIP_END(){
		return VIP_END;
	}
	public String getUSERID(){
		return USERID;
	}
	public String getZJHM(){
		return ZJHM;
	}
	public String getVIP_LEVEL(){
		return VIP_LEVEL;
	}
	public String getCLPP(){
		return CLPP;
	}
	public String getCLXH(){
		return CLXH;
	}
	public String getHPHM(){
		return HPHM;
	}
	public String getYXQZ(){
		return YXQZ;
	}	
	public String getBXZZRQ(){
		return BXZZRQ;
	}
	public String getPABXZZRQ(){
		return PABXZZRQ;
	}
	public String getBDH(){
		return BDH;
	}
	
	public void setVIP_END(String value){
		VIP_END=value;
	}
	public void setUSERID(String value){
		USERID=value;
	}
	public void setZJHM(String value){
		ZJHM = value;
	}
	public void setVIP_LEVEL(String value){
		VIP_LEVEL = value;
	}
	public void setCLPP(String value){
		CLPP = value;
	}
	public void setCLXH(String value){
		CLXH = value;
	}
	public void setHPHM(String value){
		HPHM = value;
	}
	public void setYXQZ(String value){
		YXQZ = value;
	}	
	public void setBXZZRQ(String value){
		BXZZRQ = value;
	}
	public void setPABXZZRQ(String value){
		PABXZZRQ = value;
	}
	public void setBDH(String value){
		BDH = value;
	}
}
