/*
 * Describes a speech model resource by path, locale and version, and records whether it is
 * internal or comes from an external package and service. Instances are made through Builder:
 * build creates the resource and, only when a package name was set, applies the external info,
 * which clears the internal flag. execute sets the flag back to true, and isReadable reports it.
 * Every getter logs the value it returns at debug level.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import com.samsung.phoebus.utils.AppLog;


import java.nio.file.Path;
import java.util.Optional;

public class AsrModelResource implements Comparable<AsrModelResource> {
    private static final String TAG = "AsrModelResource";
    private final Path mPath;
    private final String mLocale;
    private final int mVersion;
    /**
     * True for every new resource; only setExternalInfo sets it to false, and execute sets it back
     * to true.
     */
    private boolean mIsInternal = true;
    private String mPackageName;
    private String mServiceName;

    public static class Builder {
        private final Path mPath;
        private final String mLocale;
        private final int mVersion;
        private String mPackageName;
        private String mServiceName;

        public Builder(Path path, String locale, int version) {
            this.mPath = path;
            this.mLocale = locale;
            this.mVersion = version;
        }

        public AsrModelResource build() {
            AsrModelResource asrModelResource = new AsrModelResource(this.mPath, this.mLocale, this.mVersion);
            // The check looks at the package name alone. A set package with a null service name
            // still marks the resource external, while a null package leaves it internal whatever
            // the service name is.
            Optional.ofNullable(this.mPackageName).ifPresent(it -> AsrModelResource.applyExternalInfo(asrModelResource, this.mPackageName, this.mServiceName));
            return asrModelResource;
        }

        public Builder setExternalInfo(String packageName, String serviceName) {
            this.mPackageName = packageName;
            this.mServiceName = serviceName;
            return this;
        }
    }

    private AsrModelResource(Path path, String locale, int version) {
        this.mPath = path;
        this.mLocale = locale;
        this.mVersion = version;
    }

    /**
     * Orders by version ascending; for example, 5 against 3 returns 2. On equal versions it never
     * returns 0: it returns 1 if this resource is internal and -1 otherwise, without looking at
     * the other resource's flag. As a result, two internal resources with the same version each
     * compare greater than the other.
     */
    @Override
    public int compareTo(AsrModelResource asrModelResource) {
        if (this.mVersion == asrModelResource.getVersion()) {
            return isReadable() ? 1 : -1;
        }
        return this.mVersion - asrModelResource.getVersion();
    }

    /**
     * @param resource the resource to update
     * @param pkg the package name
     * @param svc the service name
     */
    public static void applyExternalInfo(AsrModelResource resource, String pkg, String svc) {
        resource.setExternalInfo(pkg, svc);
    }

    private void setExternalInfo(String packageName, String serviceName) {
        AppLog.d(TAG, "setExternalInfo:" + packageName + ", " + serviceName);
        this.mPackageName = packageName;
        this.mServiceName = serviceName;
        this.mIsInternal = false;
    }

    public void execute() {
        AppLog.d(TAG, "execute");
        this.mIsInternal = true;
    }

    public String getLocale() {
        String locale = this.mLocale;
        AppLog.d(TAG, "getLocale:" + locale);
        return locale;
    }

    public String getPackageName() {
        String packageName = this.mPackageName;
        AppLog.d(TAG, "getPackageName:" + packageName);
        return packageName;
    }

    public Path getPath() {
        Path path = this.mPath;
        AppLog.d(TAG, "getPath:" + path);
        return path;
    }

    public String getServiceName() {
        String serviceName = this.mServiceName;
        AppLog.d(TAG, "getServiceName:" + serviceName);
        return serviceName;
    }

    public int getVersion() {
        int version = this.mVersion;
        AppLog.d(TAG, "getVersion:" + version);
        return version;
    }

    /**
     * @return boolean indicating if the component is internal or not
     */
    public boolean isReadable() {
        boolean internal = this.mIsInternal;
        AppLog.d(TAG, "isReadable:" + internal);
        return internal;
    }
}
