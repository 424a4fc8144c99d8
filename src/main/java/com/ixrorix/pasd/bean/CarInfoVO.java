/*
 * Vehicle record holding plate, plate type, identification code, validity end, insurance end and
 * an id, all as strings. It also has a static lookup that maps a plate's first letter to a city
 * name. The lookup works on any string passed in and never reads the instance fields.
 */
package com.ixrorix.pasd.bean;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class CarInfoVO extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * 根据号牌首字母获取城市名称，未知时默认济南市
	 * 
	 * @param plate 号牌号码
	 * @return 城市名称，号牌为空时返回null
	 */
	public static String getCityByPlate(String plate){
		String city = null;
		// Null and empty input both return null. Every other input returns a non-null city,
		// because the default branch also assigns one.
		if(plate == null || plate.equals("")){
			return city;
		}
		// Only the first character is read, and the match is case-sensitive. For example, "B12345"
		// takes the 'B' case, which shares its city with 'U', while "b12345" falls to default.
		char firstLetter = plate.charAt(0);
		switch (firstLetter) {
		case 'A':
			city = "济南市";
			break;
		case 'B':
		case 'U':
			city = "青岛市";
			break;
		case 'C':
			city = "淄博市";
			break;
		case 'D':
			city = "枣庄市";
			break;
		case 'E':
			city = "东营市";
			break;
		case 'Y':
		case 'F':
			city = "烟台市";
			break;
		case 'G':
		case 'V':
			city = "潍坊市";
			break;
		case 'H':
			city = "济宁市";
			break;
		case 'J':
			city = "泰安市";
			break;
		case 'K':
			city = "威海市";
			break;
		case 'L':
			city = "日照市";
			break;
		case 'M':
			city = "滨州市";
			break;
		case 'N':
			city = "德州市";
			break;
		case 'P':
			city = "聊城市";
			break;
		case 'Q':
			city = "临沂市";
			break;
		case 'R':
			city = "菏泽市";
			break;
		case 'S':
			city = "莱芜市";
			break;
		// Unlisted uppercase letters (I, O, T, W, X, Z), lowercase letters, digits and any other
		// leading character get the same city as 'A'.
		default:
			city = "济南市";
			break;
		}
		return city;
	}

	/** 号牌号码 */
	private String HPHM;

	/** 号牌种类 */
	private String HPZL;

	/** 车辆识别代号 */
	private String CLSBDH;
	
	/** 有效期终 */
	private String YXQZ;

	/** 保险终止日期 */
	private String BXZZRQ;
	
	private String id;

	public String getBXZZRQ() {
		return BXZZRQ;
	}

	public String getCLSBDH() {
		return CLSBDH;
	}

	public String getHPHM() {
		return HPHM;
	}

	public String getHPZL() {
		return HPZL;
	}

	public String getId() {
		return id;
	}

	public String getYXQZ() {
		return YXQZ;
	}

	public void setBXZZRQ(String bXZZRQ) {
		BXZZRQ = bXZZRQ;
	}

	public void setCLSBDH(String cLSBDH) {
		CLSBDH = cLSBDH;
	}

	public void setHPHM(String hPHM) {
		HPHM = hPHM;
	}

	public void setHPZL(String hPZL) {
		HPZL = hPZL;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setYXQZ(String yXQZ) {
		YXQZ = yXQZ;
	}

}
