/*
 * Process-wide lookup of string settings kept in a concurrent map, reached through a singleton
 * that is created on first use.
 */
package com.taltevio.video.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, so
     * another thread never sees it half-constructed.
     */
    private volatile static ConfigHelper mInstance;
    private Map<String, String> configMap;

    private ConfigHelper() {
        configMap = new ConcurrentHashMap<>(16);
    }

    public static ConfigHelper getInstance() {
        if (mInstance == null) {
            synchronized (ConfigHelper.class) {
                if (mInstance == null) {
                    mInstance = new ConfigHelper();
                }
            }
        }
        return mInstance;
    }



    public String getValue(String key) {
        if (configMap.containsKey(key)) {
            return configMap.get(key);
        }
        return null;
    }

    /**
     * Returns def when the key is absent; a ConcurrentHashMap cannot hold null values, so absence
     * is the only case that yields null.
     */
    public String getValue(String key, String def) {
        String value = getValue(key);
        return value != null ? value : def;
    }

}
