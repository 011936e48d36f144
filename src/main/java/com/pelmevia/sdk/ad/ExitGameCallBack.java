/*
 * Exit-flow hooks; in the tests onExit carries "success" or a "filed&" reason.
 */
package com.pelmevia.sdk.ad;

/**
 * 退出游戏回调
 */
public interface ExitGameCallBack {

    void onExit(String msg);

    void exitMode(String msg);
}
