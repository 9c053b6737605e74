/*
 * Describes an installed language-pack service by its action, package name and priority, where the
 * action and priority come from its LangPackType. from builds the single implementation only when
 * the ResolveInfo, type, service info and package name are all non-null, and returns null
 * otherwise. Two instances are equal when both the package name and the type match, so one package
 * can appear once per type in hashed collections.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import com.samsung.phoebus.utils.Logger2;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.Objects;

public interface LangPackInstallInfo {
    String getAction();
    String getPackageName();
    int getPriority();

    static LangPackInstallInfo from(ResolveInfo resolveInfo, LangPackType type) {
        return resolveInfo != null && type != null && resolveInfo.serviceInfo != null && resolveInfo.serviceInfo.packageName != null
                ? new LangPackInstallServiceInfo(type, resolveInfo.serviceInfo) : null;
    }

    class LangPackInstallServiceInfo implements LangPackInstallInfo {
        private static final String TAG="LangPackInstallInfo";
        private final LangPackType type;
        private final ServiceInfo serviceInfo;

        private LangPackInstallServiceInfo(LangPackType type, ServiceInfo serviceInfo) {
            this.type = type;
            this.serviceInfo = serviceInfo;
            Logger2.print(TAG,"created ", serviceInfo,"at", type);
        }

        @Override
        public boolean equals(Object obj) {
            // Compares package name and type identity, which is consistent with hashCode: equal
            // types share the same actionName.
            return obj != null && obj instanceof LangPackInstallServiceInfo? serviceInfo.packageName.equals(((LangPackInstallServiceInfo) obj).serviceInfo.packageName)
                    && type == ((LangPackInstallServiceInfo) obj).type : false;
        }

        @Override
        public String getAction() {
            return type.actionName;
        }

        @Override
        public String getPackageName() {
            return serviceInfo.packageName;
        }

        @Override
        public int getPriority() {
            return type.priority;
        }

        @Override
        public int hashCode() {
            // Hashes the type's actionName rather than the type itself. Equal objects still hash
            // alike, while different types that share an action fall into the same bucket.
            return Objects.hash(serviceInfo.packageName, type.actionName);
        }

        @Override
        public String toString() {
            return "LangPackInstallInfo{type=" + type + ", serviceInfo='" + serviceInfo + "'}";
        }
    }
}
