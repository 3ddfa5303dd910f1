/*
 * Holds the Data part of the init response as Gson maps it, each field bound to a one-letter JSON
 * key from a through i, with h unused; unknown keys are ignored and absent ones keep Java
 * defaults.
 */
package com.velsatro.rh.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * InitMessage 的 "Data"，由 Gson 映射
 */
public class InitData {

	/** 游戏版本 */
	@SerializedName("a")
	public String appVersion;

	/** 是否需要更新 */
	@SerializedName("b")
	public boolean needUpdate;

	/** 更新地址 */
	@SerializedName("c")
	public String updateUrl;

	/** 公告 */
	@SerializedName("d")
	public String noticeText;

	/** 服务器地址 */
	@SerializedName("e")
	public String serverAddress;

	/** 广告开关 */
	@SerializedName("f")
	public int adv;

	/** 渠道ID */
	@SerializedName("g")
	public String channelId;

	/** 渠道参数 */
	@SerializedName("i")
	public JsonObject dataJson;

	@Override
	public String toString() {
		// Labels values by their JSON keys, not by field names.
		return "a='" + appVersion + "', b=" + needUpdate + ", c='" + updateUrl + "', d='" + noticeText
				+ "', e='" + serverAddress + "', f=" + adv + ", g='" + channelId + "', i='" + dataJson;
	}
}
