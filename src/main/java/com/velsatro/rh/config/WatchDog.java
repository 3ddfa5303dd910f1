/*
 * Global ad switch; the tests show InitMessage sets it only on a successful result.
 */
package com.velsatro.rh.config;

public class WatchDog {

    /** 初始化接口下发的广告开关 */
    public static int adv = 0;
}
