// GP 渠道SDK的替身（stand-in）：真正的SDK没有任何仓库提供，这里只有本项目用到的类型和成员。
package com.flamingo.sdk.access;

public interface IGPExitObsv {

    void onExitFinish(GPExitResult exitResult);
}
