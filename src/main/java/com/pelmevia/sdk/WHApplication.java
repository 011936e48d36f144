/*
 * Starts the SDK once per process by handing the Application to WHSdk.initApplication.
 */
package com.pelmevia.sdk;

import android.app.Application;

/**
 * 清单中注册的 Application，启动时初始化 SDK
 */
public class WHApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WHSdk.initApplication(this);
    }
}
