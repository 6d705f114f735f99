/*
 * WeChat open platform settings: the app id, the merchant partner id and the API key.
 */
package com.velvovan.familybook.app.constants;

public interface WxConstant {

    //******************微信******************
    String WX_APP_ID = "YOUR_WX_APP_ID";

    //微信开放平台参数
    //商户号
    String PARTNER_ID = "YOUR_PARTNER_ID";

    //API密钥
    String WX_API_KEY="YOUR_WX_API_KEY";

}
