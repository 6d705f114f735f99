package com.cytero.common_help_library.login;

/**
 * 登录相关逻辑，主动给调用者一些回调
 */
public interface LoginStateListener {
    /**
     * @param tip 提示用户
     */
    void onFinish(String tip);

    /**
     * 注销请求开始
     */
    default void onRestart() {
    }

    /**
     * 登录|注销成功
     */
    void onSuccess();

    /**
     * 账号已注销
     */
    default void accountLogoff() {
    }
}
