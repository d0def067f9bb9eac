/*
 * Opens H5Activity with "url" and "title" extras. The privacy policy and user agreement pages
 * build their address from Api.baseUrl plus a path, while the contact page uses the caller's full
 * address.
 */
package com.taltevio.video.tool;

import android.content.Context;
import android.content.Intent;

import com.taltevio.video.http.Api;
import com.taltevio.video.ui.activity.H5Activity;

public class IntentUtils {

    public static void startPrivacyH5Act(Context context) {
        Intent it = new Intent(context, H5Activity.class);
        it.putExtra("url", Api.baseUrl + Api.privateUrl);//隐私政策
        it.putExtra("title", "隐私政策");
        context.startActivity(it);
    }

    public static void startRegisterLegacyH5Act(Context context) {
        Intent it = new Intent(context, H5Activity.class);
        it.putExtra("url", Api.baseUrl + Api.registerUrl);//用户协议
        it.putExtra("title", "用户协议");
        context.startActivity(it);
    }

    /**
     * mContactUrl must already be a complete address, since no base URL is prepended.
     */
    public static void startContactUrl(Context context, String mContactUrl) {
        Intent it = new Intent(context, H5Activity.class);
        it.putExtra("url", mContactUrl);
        it.putExtra("title", "联系客服");
        context.startActivity(it);
    }
}
