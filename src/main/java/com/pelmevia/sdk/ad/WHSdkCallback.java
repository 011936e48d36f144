/*
 * Single-method hook through which the SDK passes text to the game.
 */
package com.pelmevia.sdk.ad;

/**
 * 发回游戏的字符串回调
 */
public interface WHSdkCallback {

    void callback(String msg);
}
