package com.ralveto.user;

/**
 * 登录信息，由游戏传入
 */
public class LoginInfo {
}
