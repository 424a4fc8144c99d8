/*
 * Holder for one entry of the record list at REQUEST_URL. It keeps desc, integra and time as
 * unparsed strings and has no logic beyond getters and setters.
 */
package com.ixrorix.pasd.bean;

public class CreditsDetailBean extends BaseBean {
	public final static String REQUEST_URL = "http://server.example:8080/safetyServer/user_selUserIntegRecord";

	private static final long serialVersionUID = 1L;

	private String desc;

	private String integra;

	private String time;

	public String getDesc() {
		return desc;
	}

	public String getIntegra() {
		return integra;
	}

	public String getTime() {
		return time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIntegra(String integra) {
		this.integra = integra;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
