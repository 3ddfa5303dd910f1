// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供，这里只有本项目用到的类型和成员。
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {

    /** 替身不需要申请权限，直接把 IGPApi 交给回调 */
    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(new GPApi());
    }
}
