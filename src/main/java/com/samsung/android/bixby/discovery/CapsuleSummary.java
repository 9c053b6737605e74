/*
 * Holds one capsule's id, name, icon URL, hint and optional score, and compares by value over all
 * five fields. The constructor checks the four strings for null before storing anything, and
 * equals, hashCode and toString each read the same five fields in the same order, so two entries
 * that are equal always hash alike.
 */
package com.samsung.android.bixby.discovery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable capsule entry. Of its fields, only score may be null.
 */
public final class CapsuleSummary {

    private final String hint;
    private final String iconUrl;
    private final String id;
    private final String name;
    /**
     * In DiscoveryLoader this is null whenever MarketplaceUi is not available.
     */
    private final Float score;

    public CapsuleSummary(final String id,
                           final String name,
                           final String iconUrl,
                           final String hint,
                           final Float score) {
        // These checks run before any field is assigned, so a null id, name, iconUrl or hint
        // throws here and no half-built instance exists; score is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.hint = hint;
        this.score = score;
    }

    public final String getHint() {
        return hint;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Float getScore() {
        return score;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CapsuleSummary)) {
            return false;
        }
        CapsuleSummary that = (CapsuleSummary) other;
        // Intrinsics.areEqual accepts nulls on either side, so two null scores match while a null
        // and a non-null score do not; a non-null score falls back to Float.equals.
        if (!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconUrl, that.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(hint, that.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(score, that.score)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts at 0 and folds in each field as 31 * result + hash; for example, an id whose hash
        // is 97 leaves result at 97 before name is added, and int overflow simply wraps.
        result = 31 * result + id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + iconUrl.hashCode();
        result = 31 * result + hint.hashCode();
        // A null score contributes 0 to the hash.
        result = 31 * result + (score == null ? 0 : score.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null score prints as "score=null".
        return "CapsuleSummary(id=" + id + ", name=" + name + ", iconUrl=" + iconUrl + ", hint=" + hint + ", score=" + score + ')';
    }
}
