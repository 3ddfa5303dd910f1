/*
 * Declares the calls a channel adapter must supply: SDK initialization, login, logout and user
 * switching, payment, exit, role info storage, and forwarding of Activity and application
 * lifecycle events. Results of login, init, pay and exit travel back through the listener objects
 * passed in, not only through return values.
 */
package com.velsatro.rh.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ralveto.common.ApiListenerInfo;
import com.ralveto.common.ExitListener;
import com.ralveto.common.InitListener;
import com.ralveto.common.UserApiListenerInfo;
import com.ralveto.pay.CfPaymentInfo;
import com.velsatro.rh.entity.GameRoleInfo;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 渠道适配器，RHSdkManager 通过它调用渠道SDK
 */
public interface IAdapter {

    void login(Activity activity, ApiListenerInfo loginListener);

    void setLogoutLisenter(UserApiListenerInfo listener);

    void setGameRoleInfo(Activity act, GameRoleInfo roleInfo);

    GameRoleInfo getGameRoleInfo();

    boolean loginResult(int requestCode, String arg1, JSONObject arg2);

    boolean onPrivateAgree(boolean agree);

    /**
     * init reports completion through initListener rather than through a return value.
     */
    void init(Activity activity, String platform, JSONObject config, HashMap<String, Object> initMap,
              InitListener initListener);

    boolean exit(Activity activity, ExitListener exitListener);

    void applicationDestroy(Context context);

    boolean startWelcomanie(Activity context);

    void onApplicationInit(Context context);

    void pay(Activity activity, JSONObject config, CfPaymentInfo payInfo, GameRoleInfo gameRoleInfo,
             ApiListenerInfo payListener);

    /**
     * Each of these takes a map and returns a map; the interface does not say whether the result
     * is the same instance.
     */
    HashMap<String, Object> getInitMap(HashMap<String, Object> map);

    HashMap<String, Object> getLoginMap(HashMap<String, Object> map);

    HashMap<String, Object> getPayMap(HashMap<String, Object> map);

    void onNewIntent(Intent intent);

    /**
     * These callbacks share the names and parameters of Android Activity callbacks, so a host
     * Activity can forward each event unchanged.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onWindowFocusChanged(boolean hasFocus);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void switchUser(Activity context, String ext);

    void onConfigurationChanged(Configuration newConfig);
}
