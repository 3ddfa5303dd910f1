/*
 * Static, mutable settings: the properties file read for the agent, and the platform passed to
 * init.
 */
package com.velsatro.rh.config;

public class Constants {

    /** 渠道配置文件名 */
    public static String blend_properties = "cfq.properties";

    /** 渠道平台 */
    public static String platform = "rh_sijiu";
}
