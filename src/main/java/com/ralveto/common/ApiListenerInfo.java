/*
 * Single-method callback through which login and payment results reach the game.
 */
package com.ralveto.common;

/**
 * 登录、支付等接口的回调，由游戏实现
 */
public interface ApiListenerInfo {

    void onSuccess(Object obj);
}
