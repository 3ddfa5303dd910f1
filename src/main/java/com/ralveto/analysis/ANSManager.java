/*
 * Logs analytics events instead of sending them anywhere. A lazily created singleton writes one
 * info line under the ANSManager tag for each init, payment, pause and resume call, and keeps no
 * other state.
 */
package com.ralveto.analysis;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralveto.pay.CfPaymentInfo;

/**
 * 统计接口。SDK 不带统计服务，每个事件只写一行日志
 */
public class ANSManager {

    private static final String TAG = "ANSManager";

    private static ANSManager instance;

    /**
     * Synchronized so that concurrent first calls share one instance. The context argument is not
     * used.
     */
    public static synchronized ANSManager getInstance(Context context) {
        if (instance == null) {
            instance = new ANSManager();
        }
        return instance;
    }

    public void initAll(Context context, String agent, String extra) {
        Log.i(TAG, "统计初始化 agent=" + agent);
    }

    public void payment(CfPaymentInfo paymentInfo) {
        Log.i(TAG, "统计支付 billNo=" + paymentInfo.getBillNo() + " amount=" + paymentInfo.getAmount());
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "统计onPause " + activity.getLocalClassName());
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "统计onResume " + activity.getLocalClassName());
    }
}
