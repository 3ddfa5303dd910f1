/*
 * Forwards every SDK call to one channel adapter held by a lazily created singleton, reshaping
 * arguments where the adapter needs it. It also keeps a login flag: 1 after the adapter reports a
 * successful login, and 0 after a logout from either the game or the channel. Init packs the app
 * id, versions and orientation into a map that the adapter's getInitMap returns before init.
 * Payment takes its role info from the adapter, which receives it through submitRoleInfo.
 * Lifecycle methods pass straight through, so the adapter only sees the activity events the game
 * forwards.
 */
package com.velsatro.rh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ralveto.common.ApiListenerInfo;
import com.ralveto.common.ExitListener;
import com.ralveto.common.InitListener;
import com.ralveto.common.UserApiListenerInfo;
import com.ralveto.config.SdkConfig;
import com.ralveto.pay.CfPaymentInfo;
import com.ralveto.user.LoginInfo;
import com.velsatro.rh.adapter.IAdapter;
import com.velsatro.rh.channel.newrh.IAdapterImpl;
import com.velsatro.rh.config.Constants;
import com.velsatro.rh.entity.GameRoleInfo;
import com.velsatro.rh.utils.RHUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Cfsdk 的每个调用都转到这里，再交给渠道适配器
 */
public class RHSdkManager {

    /**
     * The tests clear this by reflection to get a new manager, with a new adapter and a logged-out
     * flag.
     */
    private static RHSdkManager instance;

    /**
     * Created together with the manager, so one adapter lives as long as the singleton. The
     * concrete implementation is fixed here.
     */
    private final IAdapter adapter = new IAdapterImpl();

    /** 1: 已登录, 0: 未登录 */
    private int loginState = 0;

    /**
     * Synchronized lazy creation; the first call also builds the adapter.
     */
    public static synchronized RHSdkManager getInstance() {
        if (instance == null) {
            instance = new RHSdkManager();
        }
        return instance;
    }

    /**
     * The context is cast to Activity, so passing an application context throws
     * ClassCastException.
     */
    public void initInterface(Context context, int appid, String version, String versionCode,
                              Boolean isScreenOrientaionLand, InitListener listener) {
        HashMap<String, Object> initMap = new HashMap<>();
        // The numeric app id is stored as a string, while the orientation flag stays a Boolean, so
        // the map holds mixed value types.
        initMap.put("appid", String.valueOf(appid));
        initMap.put("version", version);
        initMap.put("versionCode", versionCode);
        initMap.put("isScreenOrientaionLand", isScreenOrientaionLand);
        // The adapter gets an empty JSON config and the map returned by its own getInitMap. The
        // game's listener is passed unwrapped, so init results go straight to the game.
        adapter.init((Activity) context, Constants.platform, new JSONObject(),
                adapter.getInitMap(initMap), listener);
    }

    public void setUserListener(final UserApiListenerInfo listener) {
        // Wraps the game's listener so that the login flag is cleared before the game hears of the
        // logout. A null listener only fails when a logout actually arrives.
        adapter.setLogoutLisenter(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object obj) {
                loginState = 0;
                listener.onLogout(obj);
            }
        });
    }

    public void login(Activity context, LoginInfo loginInfo, final ApiListenerInfo listener) {
        // Only the success path is wrapped: the flag becomes 1 before the game's listener runs.
        // loginInfo is not used.
        adapter.login(context, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                loginState = 1;
                listener.onSuccess(obj);
            }
        });
    }

    public void payment(Activity act, CfPaymentInfo paymentInfo, ApiListenerInfo listener) {
        // Role info is read from the adapter at call time. The payment listener is passed
        // unwrapped.
        adapter.pay(act, new JSONObject(), paymentInfo, adapter.getGameRoleInfo(), listener);
    }

    public void submitRoleInfo(Context context, GameRoleInfo roleInfo) {
        // The context is cast to Activity, as in initInterface.
        adapter.setGameRoleInfo((Activity) context, roleInfo);
    }

    public void exit(Activity context, ExitListener exitListener) {
        adapter.exit(context, exitListener);
    }

    public void logout(Activity activity, String callbackInfo) {
        adapter.switchUser(activity, callbackInfo);
        // Cleared after switchUser returns, whatever the adapter does.
        loginState = 0;
    }

    public String getAgent(Context context) {
        return RHUtils.getAgent(context);
    }

    public String getVersion() {
        return SdkConfig.VERSION_NAME;
    }

    public void startWelcome(Activity activity) {
        adapter.startWelcomanie(activity);
    }

    /**
     * The activity argument is ignored. The result is 1 after a reported login and 0 otherwise.
     */
    public int getLoginState(Activity activity) {
        return loginState;
    }

    public void applicationInit(Context context) {
        adapter.onApplicationInit(context);
    }

    public void applicationDestroy(Context context) {
        adapter.applicationDestroy(context);
    }

    public void onCreate(Activity activity) {
        adapter.onCreate(activity);
    }

    public void onStart(Activity activity) {
        adapter.onStart(activity);
    }

    public void onResume(Activity activity) {
        adapter.onResume(activity);
    }

    public void onPause(Activity activity) {
        adapter.onPause(activity);
    }

    public void onRestart(Activity activity) {
        adapter.onRestart(activity);
    }

    public void onStop(Activity activity) {
        adapter.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        adapter.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        adapter.onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        adapter.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        adapter.onConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        adapter.onWindowFocusChanged(hasFocus);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
