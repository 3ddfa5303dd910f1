package com.ralveto.common;

/**
 * 退出回调，由游戏实现
 */
public interface ExitListener {
}
