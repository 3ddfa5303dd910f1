/*
 * Callback through which a logout event object reaches the game.
 */
package com.ralveto.common;

/**
 * 用户状态回调，由游戏实现
 */
public interface UserApiListenerInfo {

    void onLogout(Object obj);
}
