/*
 * A static facade through which the game reaches the RHSdkManager singleton: initialization,
 * login, payment, role reporting, exit, logout and the Activity and Application lifecycle
 * callbacks all forward to it with their arguments unchanged. initInterface first writes two
 * static Constants fields, while initInterfaceByJw delegates without touching them. Payment,
 * applicationInit, onPause and onResume first call ANSManager inside a try that drops any
 * Exception or NoClassDefFoundError, so the RHSdkManager call after it runs either way. Both
 * setExtData overloads funnel into setExtdataTask, which packs the values into one GameRoleInfo
 * for submitRoleInfo.
 */
package com.ralveto.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.velsatro.rh.RHSdkManager;
import com.velsatro.rh.config.Constants;
import com.velsatro.rh.entity.GameRoleInfo;
import com.velsatro.rh.utils.RHUtils;
import com.ralveto.analysis.ANSManager;
import com.ralveto.pay.CfPaymentInfo;
import com.ralveto.user.LoginInfo;

@SuppressWarnings("unused")
public class Cfsdk {
  /**
   * Log tag used only by the verbose messages in onConfigurationChanged, onWindowFocusChanged and
   * onRequestPermissionsResult.
   */
  private final static String TAG = "kk";

    /**
     * 初始化sdk,这里需填写游戏信息
     * @param context
     * @param appid 游戏ID
     * @param version 游戏版本号
     * @param versionCode 游戏版本号
     * @param isScreenOrientaionLand 是否横屏
     * @param listener
     */
    public static void initInterface(Context context ,int appid, String version, String versionCode, Boolean isScreenOrientaionLand, InitListener listener){
        // These static fields are assigned before the delegate call, so they already hold these
        // values when RHSdkManager.initInterface runs, and they stay set for any later code in the
        // process that reads them.
        Constants.blend_properties = "cfq.properties";
        Constants.platform = "rh_sijiu";
        RHSdkManager.getInstance().initInterface(context, appid, version, versionCode, isScreenOrientaionLand, listener);
    }

    /**
     * 初始化sdk
     * @param context
     * @param appid
     * @param version
     * @param versionCode
     * @param isScreenOrientaionLand 是否横屏
     * @param listener
     */
    public static void initInterfaceByJw(Context context ,int appid, String version, String versionCode, Boolean isScreenOrientaionLand, InitListener listener){
        // Same delegate call as initInterface, but Constants.blend_properties and
        // Constants.platform are left as they are, so whatever values they already hold apply.
        RHSdkManager.getInstance().initInterface(context, appid, version, versionCode, isScreenOrientaionLand, listener);
    }

    /**
     * 设置用户接口监听
     *
     * @param mUserStateListener 用户接口监听接口实现
     */
    public static void setUserListener(
            UserApiListenerInfo mUserStateListener) {
        // Passed straight to the singleton; this class keeps no reference to the listener.
        RHSdkManager.getInstance().setUserListener(mUserStateListener);
    }

    /**
     * 登录接口，供游戏调用 当用户点击游戏中的登录按钮时调用该登录接口
     *
     * @param context 游戏Activity
     */
    public static void login(Activity context, LoginInfo loginInfo, ApiListenerInfo listener) {
        // The result of the login is reported through the listener passed to RHSdkManager, not
        // through a return value.
        RHSdkManager.getInstance().login(context, loginInfo, listener);
    }

    /**
     * 支付接口
     *
     * @param act         SDK调用的Activity
     * @param paymentinfo 支付信息
     * @param listener    回调
     */
    public static void payment(Activity act, CfPaymentInfo paymentinfo, ApiListenerInfo listener) {
        // The analytics record is made before the payment. If it throws, or the ANSManager classes
        // are missing at runtime (NoClassDefFoundError), the error is dropped so the payment below
        // still starts.
        try {
            ANSManager.getInstance(act).payment(paymentinfo);
        } catch (Exception | NoClassDefFoundError e) {

        }
        // Runs on every path after the analytics attempt, with the same Activity, payment info and
        // listener.
        RHSdkManager.getInstance().payment(act, paymentinfo, listener);
    }

    /**
     * 上报角色数据
     *
     * @param context
     * @param agent          未使用，渠道ID取自RHUtils.getAgent
     * @param scene_Id       场景ID
     * @param roleId         角色ID
     * @param roleName       角色名字
     * @param roleLevel      角色级别
     * @param zoneId         分区ID
     * @param zoneName       分区名字
     * @param balance        余额
     * @param vip            vip级别
     * @param partyName      帮派名字
     */
    public static void setExtData(Context context, String agent, String scene_Id, String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String balance, String vip, String partyName) {
        // The agent argument is ignored. The channel always comes from RHUtils.getAgent.
        // This overload passes the fixed value 123456 for both the creation time and the
        // level-change time.
        setExtdataTask(context, RHUtils.getAgent(context), scene_Id, roleId, roleName, roleLevel, zoneId, zoneName,
                balance, vip, partyName, 123456, 123456);
    }

    /**
     * @param context
     * @param agent          未使用，渠道ID取自RHUtils.getAgent
     * @param scene_Id       场景ID
     * @param roleId         角色ID
     * @param roleName       角色名字
     * @param roleLevel      角色级别
     * @param zoneId         分区ID
     * @param zoneName       分区名字
     * @param balance    余额
     * @param vip            vip级别
     * @param partyName      帮派名字
     * @param roleCTime      角色创建时间
     * @param roleLevelMTime 角色等级变化时间
     */
    public static void setExtData(Context context, String agent, String scene_Id, String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String balance, String vip, String partyName, long roleCTime, long roleLevelMTime) {
        // Unlike the shorter overload, the caller's creation and level-change times are passed
        // through unchanged; the channel is still taken from RHUtils.getAgent rather than the
        // agent argument.
        setExtdataTask(context, RHUtils.getAgent(context), scene_Id, roleId, roleName, roleLevel, zoneId, zoneName,
                balance, vip, partyName, roleCTime, roleLevelMTime);
    }

    /**
     * Builds a new GameRoleInfo on each call, so no role data is shared between reports; roleCTime
     * goes to setRoleCrateTime and roleLevelMTime to setUpdateTime.
     */
    private static void setExtdataTask(Context context, String agent, String scene_Id,
                                String roleId, String roleName, String roleLevel, String zoneId,
                                String zoneName, String balance, String vip, String partyName,
                                long roleCTime, long roleLevelMTime) {
        GameRoleInfo gameRole= new GameRoleInfo();

        gameRole.setAgent(agent);
        gameRole.setScene_Id(scene_Id);
        gameRole.setRoleId(roleId);
        gameRole.setRoleName(roleName);
        gameRole.setRoleLevel(roleLevel);
        gameRole.setZoneId(zoneId);
        gameRole.setZoneName(zoneName);
        gameRole.setBalance(balance);
        gameRole.setVip(vip);
        gameRole.setPartyName(partyName);
        gameRole.setRoleCrateTime(roleCTime);
        gameRole.setUpdateTime(roleLevelMTime);

        // The filled object is handed over only after every field is set; this class makes no
        // other use of it.
        RHSdkManager.getInstance().submitRoleInfo(context,gameRole);
    }

    /**
     * 退出接口 当用户点击游戏中的关闭游戏按钮时调用该接口
     *
     * @param context 游戏Activity
     * @param mExitListener
     */
    public static void exit(Activity context,ExitListener mExitListener) {
        // Only this overload reaches RHSdkManager; the outcome is reported through mExitListener.
        RHSdkManager.getInstance().exit(context,mExitListener);
    }

    /**
     * 退出接口
     *
     * @param context 游戏Activity
     */
    public static String exit(Activity context) {
        // Returns the fixed string "success" without calling RHSdkManager, so no exit flow runs
        // through this overload.
        return "success";
    }

    /**
     * 注销登录
     * @param activity 游戏的Activity
     * @param callbackInfo 任意字符串信息
     */
    public static void logout(Activity activity, String callbackInfo) {
        RHSdkManager.getInstance().logout(activity, callbackInfo);
    }

    /**
     * 五码查询关注接口
     */
    public static void onFollow(Activity activity, ApiListenerInfo listener) { }

    /**
     * 五码查询关注接口
     */
    public static boolean hasFollow(Context context,String appid,String platform,String version,String versionCode, String loginStateName,String loginStateId, String registId, String iswindow_s) { return false; }

    /**
     * 五码查询问卷弹框接口
     */
    public static void onShowBox(Activity activity,  ApiListenerInfo listener) { }

    /**
     * 五码查询问卷弹框接口
     */
    public static boolean hasShowBox(Context context,String appid,String platform,String version,String versionCode, String loginStateName,String loginStateId, String registId, String iswindow_s) { return false; }

    /**
     * 获取渠道号
     *
     * @param context 游戏Activity
     */
    @Deprecated
    public static String getAgent(Activity context) {
        // Reads the channel through RHSdkManager, whereas setExtData and applicationInit take it
        // from RHUtils.getAgent directly.
        return RHSdkManager.getInstance().getAgent(context);
    }

    /**
     * 获取版本信息
     *
     * @return 获取版本信息
     */
    @Deprecated
    public static String getVersion() {
        return RHSdkManager.getInstance().getVersion();
    }

    public static void startWelcomanie(Activity activity) {
        // Forwards to RHSdkManager.startWelcome; the method name here differs from the delegate's.
        RHSdkManager.getInstance().startWelcome(activity);
    }

    /**
     * 获取用户登录状态
     */
    @Deprecated
    public static int getLoginState(Activity activity) {
        // The int state is returned exactly as RHSdkManager reports it; this class gives no
        // meaning to its values.
        return RHSdkManager.getInstance().getLoginState(activity);
    }

    public static void idenitfy(Activity activity, ApiListenerInfo listener) {

    }

    public static void onCreate(Activity context) {
        // Each lifecycle method below forwards its Activity to the method of matching purpose on
        // the singleton.
        RHSdkManager.getInstance().onCreate(context);
    }

    /**
     * @param context 游戏Activity
     */
    public static void onDestroy(Activity context) {
       RHSdkManager.getInstance().onDestroy(context);
    }

    public static void applicationInit(Context context) {
        try {
            // Analytics are initialized first with the channel from RHUtils.getAgent and null as
            // the third argument; any Exception or NoClassDefFoundError is dropped so
            // RHSdkManager.applicationInit still runs.
            ANSManager.getInstance(context).initAll(context, RHUtils.getAgent(context), null);
        } catch (Exception | NoClassDefFoundError e) {

        }
        RHSdkManager.getInstance().applicationInit(context);
    }

    public static void applicationDestroy(Context context) {
        RHSdkManager.getInstance().applicationDestroy(context);
    }


    public static void onNewIntent(Intent intent) {
        RHSdkManager.getInstance().onNewIntent(intent);
    }

    public static void onPause(Activity activity) {
        try {
            // Same pattern as payment: the analytics pause is attempted first and its errors are
            // dropped before RHSdkManager is told.
            ANSManager.getInstance(activity).onPause(activity);
        } catch (Exception | NoClassDefFoundError e) {

        }
        RHSdkManager.getInstance().onPause(activity);
    }

    public static void onResume(Activity activity) {
        try {
            // Analytics resume is attempted before RHSdkManager.onResume, and a failure there does
            // not stop the delegate call.
            ANSManager.getInstance(activity).onResume(activity);
        } catch (Exception | NoClassDefFoundError e) {

        }
        RHSdkManager.getInstance().onResume(activity);
    }

    public static void onRestart(Activity activity) {
        RHSdkManager.getInstance().onRestart(activity);
    }

    public static void onStart(Activity activity) {
        RHSdkManager.getInstance().onStart(activity);
    }

    /**
     * The facade name is all lower case, but it calls RHSdkManager.onStop.
     */
    public static void onstop(Activity activity) {
        RHSdkManager.getInstance().onStop(activity);
    }


    public static void onConfigurationChanged(Configuration newConfig) {
        // Logs at verbose level and then forwards the new configuration unchanged.
        Log.v(TAG, "onConfigurationChanged");
        RHSdkManager.getInstance().onConfigurationChanged(newConfig);
    }
    public static void onWindowFocusChanged(boolean hasFocus) {
        Log.v(TAG, "onWindowFocusChanged");
        RHSdkManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and both arrays go to RHSdkManager as received, so it matches them
        // against its own permission requests.
        Log.v(TAG, "onRequestPermissionsResult");
        RHSdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // All four values are forwarded so RHSdkManager can handle results for Activities it
        // started.
        RHSdkManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }



}
