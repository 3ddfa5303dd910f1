// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供。这是 GPApiFactory 交出的 IGPApi，
// 没有账号界面、不联网，也从不报告支付成功。
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

class GPApi implements IGPApi {

    private static final String TAG = "GPApi";

    private static long lastUin = 10000;

    private Activity activity;

    private String loginUin;

    private String loginToken;

    private IGPSDKInnerEventObserver observer;

    /** 替身的日志总是打开，便于看到它收到了什么 */
    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    /** 替身没有账号界面，只保存观察者，自己不发出内部事件 */
    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        Log.i(TAG, "initSdk appId=" + appId);
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = TextUtils.isEmpty(appKey) ? 2 : 0;
        obsv.onInitFinish(result);
    }

    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        loginUin = String.valueOf(++lastUin);
        loginToken = UUID.randomUUID().toString();
        Log.i(TAG, "login uin=" + loginUin);
        obsv.onFinish(new GPUserResult());
    }

    @Override
    public String getLoginUin() {
        return loginUin;
    }

    @Override
    public String getLoginToken() {
        return loginToken;
    }

    @Override
    public void logout() {
        Log.i(TAG, "logout uin=" + loginUin);
        loginUin = null;
        loginToken = null;
    }

    /** 只记下订单，支付界面关闭时没有付款 */
    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        Log.i(TAG, "buy item=" + payment.mItemName + " price=" + payment.mItemPrice
                + " count=" + payment.mItemCount + " serial=" + payment.mSerialNumber);
        obsv.onPayFinish(new GPPayResult());
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        Log.i(TAG, "uploadPlayerInfo type=" + playerInfo.mType + " player=" + playerInfo.mPlayerId
                + " server=" + playerInfo.mServerId);
        obsv.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    @Override
    public void exit(final IGPExitObsv obsv) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishExit(obsv, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishExit(obsv, 7);
                    }
                }).show();
    }

    private static void finishExit(IGPExitObsv obsv, int code) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = code;
        obsv.onExitFinish(result);
    }
}
