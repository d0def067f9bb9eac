// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid): answers with a stable device id (ANDROID_ID, else a saved random UUID) instead of the OAID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceID {

    private static final String SP_NAME = "device_id";
    private static final String KEY_UUID = "uuid";
    /** ANDROID_ID that many old devices share, so it identifies nothing. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private DeviceID() {
    }

    /** Answers on the main thread, after this call returns. */
    public static void getOAID(Context context, IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                getter.onOAIDGetError(new IllegalArgumentException("context is null"));
                return;
            }
            String id;
            try {
                id = deviceId(context.getApplicationContext());
            } catch (RuntimeException e) {
                getter.onOAIDGetError(e);
                return;
            }
            getter.onOAIDGetComplete(id);
        });
    }

    private static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
