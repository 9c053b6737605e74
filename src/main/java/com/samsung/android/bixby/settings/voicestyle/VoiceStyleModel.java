/*
 * Holds one voice style entry. Its name, profile, category, deep link and image URL are fixed, and
 * the download status is the only mutable field. Equality, the hash code and the string form all
 * cover all six fields.
 */
package com.samsung.android.bixby.settings.voicestyle;

import androidx.annotation.NonNull;

public final class VoiceStyleModel {
    private final String name;
    private final String profile;
    private final String category;
    private final String deepLink;
    private final String imageUrl;
    /**
     * Changed through setStatus. Because status is part of equals and hashCode, changing it
     * changes both results.
     */
    private Status2 status;

    public VoiceStyleModel(
            @NonNull String name,
            @NonNull String profile,
            @NonNull String category,
            @NonNull String deepLink,
            @NonNull String imageUrl,
            @NonNull Status2 status
    ) {
        this.name = name;
        this.profile = profile;
        this.category = category;
        this.deepLink = deepLink;
        this.imageUrl = imageUrl;
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public Status2 getStatus() {
        return status;
    }

    public void setStatus(Status2 status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoiceStyleModel)) {
            return false;
        }
        VoiceStyleModel other = (VoiceStyleModel) o;
        // All string fields are expected to be non-null, and a null here would throw. Status is
        // compared by identity, which is exact for enum constants.
        return name.equals(other.name)
                && profile.equals(other.profile)
                && category.equals(other.category)
                && deepLink.equals(other.deepLink)
                && imageUrl.equals(other.imageUrl)
                && status == other.status;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order, multiplying the running total by 31
        // before adding each next field. Overflow simply wraps.
        return ((((name.hashCode() * 31 + profile.hashCode()) * 31 + category.hashCode()) * 31
                + deepLink.hashCode()) * 31 + imageUrl.hashCode()) * 31 + status.hashCode();
    }

    @Override
    public String toString() {
        return "VoiceStyleModel(name=" + name + ", profile=" + profile + ", category=" + category
                + ", deepLink=" + deepLink + ", imageUrl=" + imageUrl + ", status=" + status + ")";
    }

    /**
     * NONE is the starting status that TtsMapperKt gives to every mapped entry.
     */
    public enum Status2 {
        NONE,
        DOWNLOADABLE,
        UPDATABLE,
        DOWNLOADED
    }

}
