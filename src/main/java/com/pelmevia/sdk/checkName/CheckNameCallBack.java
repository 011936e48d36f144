/*
 * Receives the verdict from CheckName synchronously.
 */
package com.pelmevia.sdk.checkName;

/**
 * 昵称检测结果，isValid 为 false 时 msg 是原因
 */
public interface CheckNameCallBack {

    void callBack(boolean isValid, String msg);
}
