/*
 * Holds the vivo channel's app id, app key, CP id and payment key as string constants.
 */
package com.pelmevia.sdk.ad.vivo;

public class Config {

    //这里替换成您申请的vivoAppId
    public static final String APP_ID="YOUR_APP_ID";

    //这里替换成您申请联运的appKey
    public static final String APP_KEY="YOUR_APP_KEY";

    //cp号
    public static final String CP_ID="YOUR_CP_ID";
    public static final String APP_PAY_KEY = "YOUR_APP_PAY_KEY"; //支付秘钥
}
