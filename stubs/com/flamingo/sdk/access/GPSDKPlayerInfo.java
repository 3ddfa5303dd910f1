// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供，这里只有本项目用到的类型和成员。
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {

    /** 100 进入游戏, 101 升级, 102 创建角色, 103 退出游戏 */
    public int mType;
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mBalance;
    public String mGameVipLevel;
    public String mPartyName;
}
