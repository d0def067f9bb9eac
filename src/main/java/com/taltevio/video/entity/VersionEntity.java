/*
 * Describes an app version: name, code, description, a url, and two flags saying whether an update
 * is needed and whether it is forced. Only getters are shown, so no method here assigns a field.
 */
package com.taltevio.video.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {

    private String versionDes;
    private String versionName;
    private String url;
    private boolean forceUpdate;
    private boolean needUpdate;
    private int versionCode;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDes() {
        return versionDes;
    }

    public String getUrl() {
        return url;
    }
}
