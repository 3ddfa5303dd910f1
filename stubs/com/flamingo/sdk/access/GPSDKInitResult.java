// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供，这里只有本项目用到的类型和成员。
package com.flamingo.sdk.access;

public class GPSDKInitResult {

    /** 0 成功, 1 网络错误, 2 配置错误, 3 需要更新 */
    public int mInitErrCode;
}
