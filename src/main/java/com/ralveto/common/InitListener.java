/*
 * Callback pair that reports whether SDK initialization succeeded or failed, each with a message.
 */
package com.ralveto.common;

/**
 * 初始化回调，由游戏实现
 */
public interface InitListener {

    void Success(String msg);

    void fail(String msg);
}
