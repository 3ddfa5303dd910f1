package com.ralveto.config;

/**
 @Description SDK配置信息
 */
public final class SdkConfig {

    /** 包名 */
    public static final String PACKAGE_NAME = "com.ralveto.cf";

    /** 打包类型 */
    public static final String BUILD_TYPE = "release";

    /** sdk名称 */
    public static final String SDK_NAME = "ralveto_sdk";

    /** 版本号 */
    public static final int VERSION_CODE = 1;

    /** 版本名称 */
    public static final String VERSION_NAME = "1.0";

    /** DEBUG */
    public static final boolean DEBUG = false;

}
