/*
 * Holds one artifact from the data.artifacts list of the asset-info response. Its private fields
 * have getters but no setters. Equality covers resource, module type, module, id, locale and
 * version, and leaves out checksum, link and the APK fields. Two artifacts with the same content
 * but different download links or checksums therefore compare equal.
 */
package com.samsung.android.phoebus.assets.data.response;

import java.util.Objects;
import java.util.Optional;

public class Artifacts {

    private String resource;
    private String resourceModuleType;
    private String checksum;
    private String resourceModule;
    private String id;
    private String locale;
    private String version;

    private String link;

    /**
     * Stays false when the field is absent.
     */
    private boolean apkUpdateRequired;
    private String apkVersionName;

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Artifacts artifacts = (Artifacts) o;

        // Compares with equals on each field, so all six compared fields must be non-null.
        return resource.equals(artifacts.resource) &&
                resourceModuleType.equals(artifacts.resourceModuleType) &&
                resourceModule.equals(artifacts.resourceModule) &&
                id.equals(artifacts.id) &&
                locale.equals(artifacts.locale) &&
                version.equals(artifacts.version);
    }

    public String getApkVersionName() {
        // A missing APK version name comes back as an empty string rather than null.
        return Optional.ofNullable(apkVersionName).orElse("");
    }

    public String getChecksum() {
        return checksum;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLocale() {
        return locale;
    }

    public String getResource() {
        return resource;
    }

    public String getResourceModule() {
        return resourceModule;
    }

    public String getResourceModuleType() {
        return resourceModuleType;
    }

    public String getVersion() {
        return version;
    }

    public int hashCode() {
        // Hashes a subset of the fields compared in equals (id is left out), which keeps equal
        // objects at equal hashes.
        return Objects.hash(resource, resourceModuleType, resourceModule, locale, version);
    }

    public boolean isApkUpdateRequired() {
        return apkUpdateRequired;
    }

    public String toString() {
        return "Artifacts{" +
                "resource='" + resource + '\'' +
                ", resourceModuleType='" + resourceModuleType + '\'' +
                ", checksum='" + checksum + '\'' +
                ", resourceModule='" + resourceModule + '\'' +
                ", id='" + id + '\'' +
                ", locale='" + locale + '\'' +
                ", version='" + version + '\'' +
                ", apkUpdateRequired=" + apkUpdateRequired +
                ", apkVersionName='" + apkVersionName + '\'' +
                '}';
    }
}
