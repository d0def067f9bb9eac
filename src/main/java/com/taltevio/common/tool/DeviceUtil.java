package com.taltevio.common.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * Device serial read through the hidden android.os.SystemProperties; newer systems hide it,
     * and then ANDROID_ID is used, so the value stays stable for the device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceIdByReflect(Context context) {
        String serial = null;
        try {
            // Reached by reflection because the class is hidden; any failure falls through to
            // ANDROID_ID.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(null, "ro.serialno");
        } catch (Exception e) {
            LogUtil.d("读取序列号失败==》" + e);
        }
        // The property can come back empty or as "unknown".
        if (TextUtils.isEmpty(serial) || "unknown".equalsIgnoreCase(serial)) {
            // ANDROID_ID can itself be null, so the returned value can be null.
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial;
    }
}
