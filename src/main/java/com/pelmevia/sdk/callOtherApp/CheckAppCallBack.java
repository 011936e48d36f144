/*
 * Outcome hook called by CallAnotherApp.checkAppAndOpen.
 */
package com.pelmevia.sdk.callOtherApp;

/**
 * 跳转应用商店的结果："success"，或 "filed&" 加原因
 */
public interface CheckAppCallBack {

    void callBack(String msg);
}
