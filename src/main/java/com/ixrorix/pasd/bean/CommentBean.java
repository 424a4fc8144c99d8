/*
 * Comment record used for two comment lists, with one endpoint constant for each list. Three
 * public properties are aliases of raw fields: comment mirrors pDescription, pingfen mirrors
 * pPingfen and time mirrors pCreatetime. Each alias setter writes both fields, and each alias
 * getter reloads the alias from the raw field before returning it.
 */
package com.ixrorix.pasd.bean;

public class CommentBean extends BaseBean {
	/**
	 * 代驾评论
	 */
	public final static String REQUSET_DRIVING_COMMENT_URL = "http://server.example:8080/safetyServer/driving_seldrivingById";
	/**
	 * 购物评论
	 */
	public final static String REQUSET_GOODS_COMMENT__URL = "http://server.example:8080/safetyServer/qcby_selBuisComments";
	private static final long serialVersionUID = 1L;
	private String chepaihao;
	private String comment;
	private String name;
	private String pCreatetime;
	private String pDescription;
	private String pImg;
	private String pPingfen;
	private String pingfen;
	private String time;

	public String getChepaihao() {
		return chepaihao;
	}

	public String getComment() {
		// Overwrites comment on every read. A value set only through setPDescription is therefore
		// still returned here, and after a get the two fields always hold the same value.
		comment = pDescription;
		return comment;
	}

	public String getName() {
		return name;
	}

	public String getPCreatetime() {
		return pCreatetime;
	}

	public String getPDescription() {
		return pDescription;
	}

	public String getPPingfen() {
		return pPingfen;
	}

	public String getPingfen() {
		// Same aliasing as getComment: the result is always the current pPingfen, whatever was
		// last stored in pingfen.
		pingfen = pPingfen;
		return pingfen;
	}

	public String getTime() {
		// Returns the current pCreatetime and copies it into time, so setPCreatetime alone is
		// enough for this getter to see the value.
		time = pCreatetime;
		return time;
	}

	public String getpImg() {
		return pImg;
	}

	public void setChepaihao(String chepaihao) {
		this.chepaihao = chepaihao;
	}

	public void setComment(String comment) {
		this.comment = comment;
		pDescription = comment;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPCreatetime(String pCreatetime) {
		this.pCreatetime = pCreatetime;
	}

	public void setPDescription(String pDescription) {
		this.pDescription = pDescription;
	}

	public void setPImg(String pImg) {
		this.pImg = pImg;
	}

	public void setPPingfen(String pPingfen) {
		this.pPingfen = pPingfen;
	}

	public void setPingfen(String pingfen) {
		this.pingfen = pingfen;
		pPingfen = pingfen;
	}

	public void setTime(String time) {
		this.time = time;
		pCreatetime = time;
	}
}
