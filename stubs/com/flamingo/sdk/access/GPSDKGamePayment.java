// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供，这里只有本项目用到的类型和成员。
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {

    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public int mItemCount;
    public Activity mCurrentActivity;
    public String mSerialNumber;
    public String mItemId;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mRate;
}
