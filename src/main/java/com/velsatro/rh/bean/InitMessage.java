/*
 * Holds the init response that Gson fills from the JSON keys Result, Msg, Connect_Msg and Data,
 * and exposes the nested InitData fields through getters. parseMessage is the entry point, also
 * reached through JsonParseable.parseJson. When the result is successful, it copies data.adv into
 * the static WatchDog.adv, so that value becomes shared state for later readers. getDataJson
 * parses the string form of data.dataJson on each call.
 */
package com.velsatro.rh.bean;

import android.text.TextUtils;

import com.velsatro.rh.config.WatchDog;
import com.velsatro.rh.utils.ErrorReporter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class InitMessage implements JsonParseable{

	/**
	 * Defaults to false, so a body without Result, or an empty body, reads as a failure.
	 */
	@SerializedName("Result")
	private boolean result=false;
	
	@SerializedName("Msg")
	private String message="";
	
	@SerializedName("Connect_Msg")
	private String connectMsg;
	
	/**
	 * Starts as an empty InitData, so the getters have an object to read when the body has no Data
	 * key.
	 */
	@SerializedName("Data")
	public InitData data=new InitData();
	
	public String getConnectMsg(){
		// A missing Connect_Msg comes back as an empty string.
		if(connectMsg==null){
			return "";
		}
		return connectMsg;
	}
	
	public void setConnectMsg(String connectMsg){
		this.connectMsg=connectMsg;
	}
	public void setResult(boolean result){
		this.result=result;
	}

	/**
	 * Never returns null: a missing or empty data.dataJson, or text that does not parse, gives an
	 * empty JSONObject, and parse errors are reported.
	 */
	public JSONObject getDataJson(){
		if(data != null && data.dataJson != null && !TextUtils.isEmpty(data.dataJson.toString())){
			try {
				return new JSONObject(data.dataJson.toString());
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(e);
			}
		}
		return new JSONObject();
	}

	public void setMessage(String message){
		this.message=message;
	}

	public InitMessage parseMessage(String json) {
		Gson gson=new Gson();
		// Malformed JSON makes Gson throw, and the exception is not caught here.
		InitMessage initMessage=gson.fromJson(json, InitMessage.class);
		// An empty or blank body parses to null, and it is replaced by a default failed message.
		if(initMessage==null){
			// An empty or blank body parses to null; it counts as a failed response.
			initMessage=new InitMessage();
		}
		// Only a successful response overwrites WatchDog.adv; a failed one leaves the previous
		// value in place.
		if(initMessage.isResult()){
			WatchDog.adv=initMessage.data.adv;
		}

		return initMessage;
	}

	@Override
	public JsonParseable parseJson(String json) {
		return parseMessage(json);
	}
	
	public boolean isResult(){
		return result;
	}
	
	public String getMessage(){
		return message;
	}
	
	
	public String getAppVersion(){
		return data.appVersion;
	}
	
	public boolean isNeedUpdate(){
		return data.needUpdate;
	}
	
	public String getUpdateUrl(){
		return data.updateUrl;
	}
	
	public String getNoticeText(){
		return data.noticeText;
	}
	
	public String getServerAddress(){
		return data.serverAddress;
	}
	
	public String getChannelId(){
		return data.channelId;
	}
	

	@Override
	public String toString() {
		return "InitMessage{" +
				"result=" + result +
				", message='" + message + '\'' +
				", "+  data.toString() +
				"', Connect_Msg='" + connectMsg + '\'' +
				'}';
	}
}
