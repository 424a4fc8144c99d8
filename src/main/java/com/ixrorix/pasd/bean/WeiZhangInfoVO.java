/*
 * Serializable holder for one traffic-violation record, with a getter and setter per column. All
 * values are strings, so callers parse numbers such as points or fine amounts themselves. The
 * static getCityByPlate only forwards to CarInfoVO, so both classes resolve a plate to a city the
 * same way.
 */
package com.ixrorix.pasd.bean;

/**
 * 违章记录，也是本地数据库的表
 */
public class WeiZhangInfoVO extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * 根据号牌获取城市名称
	 */
	public static String getCityByPlate(String plate) {
		// The plate is passed on unchanged; CarInfoFragment strips the first character before
		// calling CarInfoVO, so a caller here decides which form it passes.
		return CarInfoVO.getCityByPlate(plate);
	}

	/**
	 * Row identifier; unlike the other fields it carries no label, and within this class only
	 * setId assigns it.
	 */
	private String id;
	/** 号牌号码 */
	private String HPHM;
	/** 违法时间 */
	private String WFSJ;
	/** 违法行为 */
	private String WFXW;
	/** 违法地址 */
	private String WFDZ;
	/** 违法记分数 */
	private String WFJFS;
	/** 罚款金额 */
	private String FKJE_MAX;
	/** 处理标记, "1" 已判处 */
	private String CLBJ;
	/** 代办此条所需积分 */
	private String jifenTotal;
	/** 代办服务所需积分 */
	private String jifenWfdb;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHPHM() {
		return HPHM;
	}

	public void setHPHM(String HPHM) {
		this.HPHM = HPHM;
	}

	public String getWFSJ() {
		return WFSJ;
	}

	public void setWFSJ(String WFSJ) {
		this.WFSJ = WFSJ;
	}

	public String getWFXW() {
		return WFXW;
	}

	public void setWFXW(String WFXW) {
		this.WFXW = WFXW;
	}

	public String getWFDZ() {
		return WFDZ;
	}

	public void setWFDZ(String WFDZ) {
		this.WFDZ = WFDZ;
	}

	public String getWFJFS() {
		return WFJFS;
	}

	public void setWFJFS(String WFJFS) {
		this.WFJFS = WFJFS;
	}

	public String getFKJE_MAX() {
		return FKJE_MAX;
	}

	public void setFKJE_MAX(String FKJE_MAX) {
		this.FKJE_MAX = FKJE_MAX;
	}

	public String getCLBJ() {
		return CLBJ;
	}

	public void setCLBJ(String CLBJ) {
		this.CLBJ = CLBJ;
	}

	public String getJifenTotal() {
		return jifenTotal;
	}

	public void setJifenTotal(String jifenTotal) {
		this.jifenTotal = jifenTotal;
	}

	public String getJifenWfdb() {
		return jifenWfdb;
	}

	public void setJifenWfdb(String jifenWfdb) {
		this.jifenWfdb = jifenWfdb;
	}
}
