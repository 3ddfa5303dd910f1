package com.velsatro.rh.bean;

import com.google.gson.JsonObject;

/**
 * InitMessage 的 "Data"，由 Gson 映射
 */
public class InitData {

	/** 游戏版本 */
	public String a;

	/** 是否需要更新 */
	public boolean b;

	/** 更新地址 */
	public String c;

	/** 公告 */
	public String d;

	/** 服务器地址 */
	public String e;

	/** 广告开关 */
	public int f;

	/** 渠道ID */
	public String g;

	/** 渠道参数 */
	public JsonObject i;

	@Override
	public String toString() {
		return "a='" + a + "', b=" + b + ", c='" + c + "', d='" + d + "', e='" + e
				+ "', f=" + f + ", g='" + g + "', i='" + i;
	}
}
