/*
 * Bridges the host's init, login, pay, exit and role-report calls to an IGPApi handle that init
 * obtains asynchronously from GPApiFactory. In that callback init registers the SDK logout
 * observer, reads appid and appkey from manifest metadata and calls initSdk. mInitObsv then sets
 * mIsInitSuc and reports to the InitListener. login and exit check mIsInitSuc, but pay, switchUser
 * and submitExtendData call mIGPApi directly, so they need that callback to have run first.
 * Results come back through observer fields that read the listener, activity and role fields
 * stored by the latest calls. Most lifecycle hooks only log.
 */
package com.velsatro.rh.channel.newrh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.velsatro.rh.adapter.IAdapter;
import com.velsatro.rh.entity.GameRoleInfo;
import com.velsatro.rh.entity.RHUserInfo;
import com.velsatro.rh.utils.RHUtils;
import com.ralveto.common.ApiListenerInfo;
import com.ralveto.common.ExitListener;
import com.ralveto.common.InitListener;
import com.ralveto.common.UserApiListenerInfo;
import com.ralveto.pay.CfPaymentInfo;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.util.HashMap;

import org.json.JSONObject;

public class IAdapterImpl implements IAdapter {
    public static final String TAG = "blend";

    /**
     * Set by onCreate and login; the exit observer finishes it and the upload observer posts to
     * its UI thread.
     */
    private Activity activity;

    ApiListenerInfo loginListener;

    /**
     * Last role passed to setGameRoleInfo; exit reuses it for the quit report.
     */
    GameRoleInfo info = null;

    CfPaymentInfo payInfo = null;
    ApiListenerInfo payListener;
    UserApiListenerInfo rhLogoutLisenter = null;

    /**
     * Taken from initMap key appid, while initSdk uses the metadata appid instead.
     */
    String appId49;

    private InitListener initListener;
    /**
     * Blocks a second login while one is pending; cleared by the login observer and by SDK logout.
     */
    private boolean isLogining;

    /**
     * Null until the GPApiFactory callback in init runs.
     */
    private IGPApi mIGPApi;

    //初始化是否成功
    private boolean mIsInitSuc;

    /**
     * Only result code 1 ends the game, by finishing the activity and then killing the process
     * with System.exit(0); codes 7 and 6 only log, and other codes do nothing.
     */
    private IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult cpExitResult) {
            switch (cpExitResult.mResultCode) {
                case 1:
                    Log.v(TAG, "退出回调:调用退出游戏，请执行退出逻辑");
                    activity.finish();
                    System.exit(0);
                    break;
                case 7:
                    Log.v(TAG, "退出回调:调用关闭退出弹框");
                    break;
                case 6:
                    Log.v(TAG, "退出回调:调用退出弹框失败");
                    break;
            }
        }
    };

    /**
     * Only error code 0 sets mIsInitSuc, and nothing here clears it. The listener result follows
     * the flag after the switch, so codes 1 to 3 and unknown codes all report fail while the flag
     * is still false.
     */
    private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
        @Override
        public void onInitFinish(GPSDKInitResult initResult) {
            Log.i(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
            // Logs only whether a token exists, not the token itself.
            Log.i(TAG, "loginToken present: " + !TextUtils.isEmpty(mIGPApi.getLoginToken()));
            switch (initResult.mInitErrCode) {
                case 0:
                    Log.i(TAG, "初始化回调:初始化成功");
                    mIsInitSuc = true;
                    break;
                case 1:
                    Log.i(TAG, "初始化回调:初始化网络错误");
                    break;
                case 2:
                    Log.i(TAG, "初始化回调:初始化配置错误");
                    break;
                case 3:
                    Log.i(TAG, "初始化回调:游戏需要更新");
                    break;
            }
            if (initListener != null) {
                if (mIsInitSuc) {
                    initListener.Success("success");
                } else {
                    initListener.fail("fail");
                }
            }

        }
    };

    /**
     * Clears isLogining for every result so login can be tried again. Only code 0 reaches
     * loginListener, with an RHUserInfo built from the SDK's current token and uin; other codes
     * never call the listener.
     */
    private IGPUserObsv mUserObsv = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult userResult) {
            isLogining = false;
            switch (userResult.mErrCode) {
                case 0:
                    Log.v(TAG, "登录回调:登录成功");
                    Log.v(TAG, "可通过getLoginUin获取用户唯一uid");
                    Log.v(TAG, "可通过getLoginToken获取用户的令牌");
                    if (loginListener != null) {
                        RHUserInfo loginMessage = new RHUserInfo();

                        loginMessage.setResult(true);

                        loginMessage.setToken(mIGPApi.getLoginToken());
                        loginMessage.setUid(mIGPApi.getLoginUin());
                        loginMessage.setMessage("登录成功");
                        loginListener.onSuccess(loginMessage);
                    }
                    break;
                case 1:
                    Log.v(TAG, "登录回调:登录失败");
                    break;
            }
        }
    };

    /**
     * Until init has succeeded this only stores the activity and listener. A call made while a
     * login is already pending returns early.
     */
    @Override
    public void login(Activity activity, ApiListenerInfo loginListener) {
        Log.i(TAG, "login");
        this.activity = activity;
        this.loginListener = loginListener;
        if (mIsInitSuc) {
            if (isLogining)
                return;
            isLogining = true;
            mIGPApi.login(activity, mUserObsv);
        }
    }

    @Override
    public void setLogoutLisenter(UserApiListenerInfo listener) {
        Log.i(TAG, "setLogoutLisenter");

        this.rhLogoutLisenter = listener;
    }

    /**
     * Stores the role and reports it as type 0, where the role's scene id picks the report kind.
     */
    @Override
    public void setGameRoleInfo(Activity act, GameRoleInfo roleInfo) {
        Log.i(TAG, "setGameRoleInfo");
        info = roleInfo;
        submitExtendData(act, info, 0);
    }

    @Override
    public GameRoleInfo getGameRoleInfo() {
        return info;
    }

    @Override
    public boolean loginResult(int requestCode, String arg1, JSONObject arg2) {
        return false;
    }

    @Override
    public boolean onPrivateAgree(boolean agree) {
        Log.v(TAG, "用户是否同意用户协议？：" + agree);
        return false;
    }

    /**
     * initMap must hold appid as a String, or the cast throws ClassCastException. The SDK handle
     * arrives later through a callback, so this method returns before mIGPApi is set.
     */
    @Override
    public void init(final Activity activity, String platform, JSONObject config, HashMap<String, Object> initMap,
                     InitListener initListener) {
        Log.i(TAG, "jw init");

        this.appId49 = (String) initMap.get("appid");
        this.initListener = initListener;

        GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {

            @Override
            public void onCallBack(IGPApi gpapi) {

                mIGPApi = gpapi;
                mIGPApi.setLogOpen(false);
                mIGPApi.onCreate(activity);
                // SDK-side logout clears the pending-login flag and forwards to the logout
                // listener if one is set; account switches are ignored.
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {

                    @Override
                    public void onSdkLogout() {
                        isLogining = false;
                        if (rhLogoutLisenter != null) {
                            rhLogoutLisenter.onLogout("logout");
                        }
                    }

                    @Override
                    public void onSdkSwitchAccount() {
                    }
                });

                try {
                    activity.getPackageManager()
                            .getApplicationInfo(activity.getPackageName(),
                                    PackageManager.GET_META_DATA);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Defaults are 0 and an empty string when the metadata is absent; the int id is
                // sent as its decimal text, so 1234 becomes "1234".
                int appid = RHUtils.getMetaData(activity, "appid", 0);

                String appKey = RHUtils.getMetaData(activity, "appkey", "");

                Log.i(TAG, "appid=" + appid);

                // Skips a second initSdk once an earlier init has succeeded.
                if (!mIsInitSuc) {
                    //根据SDK提供的唯一标示 SDKAppID,SDKAppKey进行sdk初始化
                    mIGPApi.initSdk(activity, appid + "", appKey, mInitObsv);
                }
            }
        });

    }

    /**
     * After a successful init, the SDK runs its own exit flow and the stored role is reported as
     * type 1. Otherwise a local dialog asks for confirmation and, on confirm, finishes the
     * activity and calls System.exit(0). Both branches return true.
     */
    @Override
    public boolean exit(Activity activity, ExitListener exitListener) {
        Log.i(TAG, "exit");

        if (mIsInitSuc) {
            mIGPApi.exit(mExitObsv);
            submitExtendData(activity, info, 1);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("确定要退出游戏吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        return true;
    }

    /**
     * Posts its logging through the stored activity's UI thread, so activity must already be set
     * by onCreate or login.
     */
    private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
        @Override
        public void onUploadFinish(
                final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (gpUploadPlayerInfoResult.mResultCode == 0) {
                        Log.v(TAG, "上报数据回调:成功");
                    } else {
                        Log.v(TAG, "上报数据回调:失败");
                    }
                }
            });
        }
    };

    @Override
    public void applicationDestroy(Context context) {
        Log.i(TAG, "applicationDestroy");
    }

    @Override
    public boolean startWelcomanie(Activity context) {
        return true;
    }

    @Override
    public void onApplicationInit(Context context) {
        Log.i(TAG, "onApplicationInit");
    }

    /**
     * Sends onSuccess("close") to the pay listener for every finish, whatever the result, so
     * callers learn only that the pay flow ended.
     */
    private IGPPayObsv mPayObsv = new IGPPayObsv() {
        @Override
        public void onPayFinish(GPPayResult result) {
            if (payListener != null) {
                payListener.onSuccess("close");
            }
            if (result == null) {
                return;
            }
        }
    };

    /**
     * Requires mIGPApi from a completed init, and a non-null gameRoleInfo for the player and
     * server fields.
     */
    @Override
    public void pay(Activity activity, JSONObject config, CfPaymentInfo payInfo,
                    GameRoleInfo gameRoleInfo, ApiListenerInfo payListener) {
        Log.i(TAG, "pay appid=" + payInfo.getAppId());
        this.payListener = payListener;
        this.payInfo = payInfo;
        GPSDKGamePayment payObject = new GPSDKGamePayment();
        String itemName = payInfo.getProductname();
        // An empty product name falls back to a default label, and the same rule applies to the
        // description below.
        if (TextUtils.isEmpty(itemName))
            itemName = "元宝";
        payObject.mItemName = itemName;
        String paymentDes = payInfo.getProductname();
        if (TextUtils.isEmpty(paymentDes))
            paymentDes = "元宝";
        payObject.mPaymentDes = paymentDes;
        payObject.mItemPrice = Float.valueOf(payInfo.getAmount());
        // The whole amount is the price of a single item, so the count is fixed at 1.
        payObject.mItemCount = 1;
        payObject.mCurrentActivity = activity;
        // The bill number is sent as both the serial number and the reserved field.
        payObject.mSerialNumber = payInfo.getBillNo();
        payObject.mItemId = payInfo.getProductId();
        payObject.mReserved = payInfo.getBillNo();


        payObject.mPlayerId = gameRoleInfo.getRoleId();
        payObject.mPlayerNickName = gameRoleInfo.getRoleName();
        payObject.mServerId = gameRoleInfo.getZoneId();
        payObject.mServerName = gameRoleInfo.getZoneName();
        payObject.mRate = payInfo.getMultiple();
        Log.e(TAG, payObject.mReserved);

        mIGPApi.buy(payObject, mPayObsv);
    }

    /**
     * This and the two map hooks below return the given map unchanged.
     */
    @Override
    public HashMap<String, Object> getInitMap(HashMap<String, Object> map) {
        return map;
    }

    @Override
    public HashMap<String, Object> getLoginMap(HashMap<String, Object> map) {
        return map;
    }

    @Override
    public HashMap<String, Object> getPayMap(HashMap<String, Object> map) {
        return map;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent data) {
        Log.i(TAG, "onActivityResult");
    }

    /**
     * Stores the activity so the observers have one even before login.
     */
    @Override
    public void onCreate(Activity activity) {
        Log.i(TAG, "onApplicationCreate");
        this.activity = activity;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");

    }

    public int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Logs out at the SDK and then calls the logout listener directly; ext is not used.
     */
    @Override
    public void switchUser(Activity context, String ext) {
        mIGPApi.logout();
        if (rhLogoutLisenter != null) {
            rhLogoutLisenter.onLogout("logout");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    //参数 type
    //0-> 上报进入游戏 创建角色 角色升级的的数据
    //1-> 玩家退出游戏的数据
    private void submitExtendData(Activity ctx, GameRoleInfo info, int type) {
        // Does nothing without stored role info.
        if (info == null) {
            return;
        }

        String sceneId = info.getScene_Id();
        GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
        playerInfo.mType = 100;

        // Type 0 maps enterServer to 100, levelUp to 101 and createRole to 102, and keeps the
        // default 100 for any other or null scene id. Any non-zero type gives 103.
        if (type == 0) {
            if ("enterServer".equals(sceneId)) {
                playerInfo.mType = 100;
            } else if ("createRole".equals(sceneId)) {
                playerInfo.mType = 102;
            } else if ("levelUp".equals(sceneId)) {
                playerInfo.mType = 101;
            }
        } else {
            playerInfo.mType = 103;
        }

        playerInfo.mGameLevel = info.getRoleLevel();
        playerInfo.mPlayerId = info.getRoleId();
        playerInfo.mPlayerNickName = info.getRoleName();
        playerInfo.mServerId = info.getZoneId();
        playerInfo.mServerName = info.getZoneName();
        // Balance, VIP level and party name are fixed values, not taken from the role.
        playerInfo.mBalance = 0.0f;
        playerInfo.mGameVipLevel = "0";
        playerInfo.mPartyName = "";

        mIGPApi.uploadPlayerInfo(playerInfo, mGPUploadPlayerInfoObsv);
    }
}
