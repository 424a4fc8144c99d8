/*
 * Message entity stored in the app's local database through xUtils DbUtils, with static helpers to
 * save one message, list all messages of a type and clear a type. The type column splits rows into
 * system and push messages. Every helper filters on type, so work on one kind never touches the
 * other. save2db stamps a fresh id, type and creation time on the passed object and saves it. It
 * then reads that type's rows back through getAllMessage and trims them to 20, so the cap depends
 * on that query's ordering.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 
 * 消息信息
 * 
 */
public class MessageVO extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * 系统消息
	 */
	public static final String MESSAGE_TYPE_SYS_MSG = "0";
	/**
	 * 推送消息
	 */
	public static final String MESSAGE_TYPE_TUISONG = "1";

	/**
	 * 清除所有历史消息，根据消息类型，不清除另外一类消息
	 * 
	 * @param type
	 */
	public static void clearData(Context context, String type) {
		DbUtils dbUtils = DbUtils.create(context);
		try {
			// Only rows whose type equals the argument are deleted. A DbException is printed and
			// swallowed, so callers get no signal that the delete failed.
			dbUtils.delete(MessageVO.class, WhereBuilder.b("type", "=", type));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据消息类型，获取所有消息
	 * 
	 * @param type
	 */
	public static List<MessageVO> getAllMessage(Context context, String type) {
		// Starts as an empty list, so a query that throws returns an empty list instead of passing
		// the error on.
		List<MessageVO> messageData = new ArrayList<MessageVO>();
		DbUtils dbUtils = DbUtils.create(context);
		// 按类型查找，按入库时间排序
		try {
			// createTime is stored as millisecond text, so sorting on it gives time order only
			// while all values have the same number of digits. Two thirteen-digit values compare
			// as their numbers do.
			messageData = dbUtils.findAll(Selector.from(MessageVO.class).where(WhereBuilder.b("type", "=", type))
					.orderBy("createTime"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return messageData;
	}

	/**
	 * 保存一份消息到数据库，并执行超出20条后续删除处理
	 * 
	 * @param type
	 */
	public static void save2db(MessageVO messageUi, Context context, String type) {
		DbUtils dbUtils = DbUtils.create(context);
		try {
			// Changes the caller's object: any existing id, type or createTime on it is replaced.
			// The id is a random UUID with its dashes stripped, which leaves 32 hex characters.
			messageUi.setId(UUID.randomUUID().toString().replace("-", ""));
			messageUi.setType(type);
			messageUi.setCreateTime(System.currentTimeMillis() + "");
			dbUtils.save(messageUi);
			List<MessageVO> messageData = getAllMessage(context, type);
			// 数据库只保存前20条消息，多余的消息，全部删除
			if (messageData.size() >= 20) {
				List<MessageVO> deletedata = messageData.subList(20,
						messageData.size());
				for (MessageVO extra : deletedata) {
					// If a DbException is thrown partway through this loop, the new message is
					// already saved. Any extras left undeleted stay until the next save of this
					// type.
					dbUtils.delete(extra);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 消息类型：MESSAGE_TYPE_SYS_MSG：系统消息，MESSAGE_TYPE_TUISONG：推送消息
	 */
	private String type;
	/**
	 * 主键
	 */
	private String id;

	/**
	 * 失败编码
	 */
	private String errorCode;
	/**
	 * 推送、消息标题
	 */
	private String title;

	/**
	 * 链接地址
	 */
	private String url;
	/**
	 * 图标
	 */
	private String img;

	private String mode;

	/**
	 * 入库时间
	 */
	private String createTime;

	/**
	 * 应用程序名称
	 */
	private String appName;

	/**
	 * 用户id
	 */
	private String userId;

	/**
	 * 下发时间
	 */
	private String issueTime;

	/** 摘要 */
	private String summary;

	private String redundancy;
	/**
	 * 标识是否已经查看
	 */
	private boolean isClicked;

	public MessageVO() {
		super();
	}

	/**
	 * Leaves type, errorCode, mode and isClicked at their defaults. save2db overwrites the
	 * createTime passed here.
	 */
	public MessageVO(String id, String title, String url, String img,
					 String createTime, String appName, String userId, String issueTime,
					 String summary, String redundancy) {
		super();
		this.id = id;
		this.title = title;
		this.url = url;
		this.img = img;
		this.createTime = createTime;
		this.appName = appName;
		this.userId = userId;
		this.issueTime = issueTime;
		this.summary = summary;
		this.redundancy = redundancy;
	}

	public String getAppName() {
		return appName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public String getMode() {
		return mode;
	}

	public String getRedundancy() {
		return redundancy;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isClicked() {
		return isClicked;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setRedundancy(String redundancy) {
		this.redundancy = redundancy;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Leaves out type, errorCode, mode and isClicked, so two messages that differ only in
		// those fields print the same.
		StringBuffer sb = new StringBuffer();
		sb.append("id:" + id);
		sb.append("| title:" + title);
		sb.append("| url:" + url);
		sb.append("| img:" + img);
		sb.append("| createTime:" + createTime);
		sb.append("| appName:" + appName);
		sb.append("| userId:" + userId);
		sb.append("| issueTime:" + issueTime);
		sb.append("| summary:" + summary);
		sb.append("| redundancy:" + redundancy);
		return sb.toString();
	}
}
