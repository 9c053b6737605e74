/*
 * Holds one category of capsules: its id, name and utterance, the capsules a user may choose, all
 * capsules it lists, and the chosen default. Null strings become empty, and the constructor picks
 * the default from the choosable list by capsule id. Equality and hashing treat both capsule lists
 * as sets.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.common.util.ListUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CapsuleCategory {
    private final String categoryId;
    private final String categoryName;
    private final String utterance;
    private final List<CapsuleItem> capsules;
    private final List<CapsuleItem> allCapsules;
    private CapsuleItem defaultCapsule;

    public CapsuleCategory(String categoryId, String categoryName, String utterance,
                           String capsuleId,
                           List<CapsuleItem> capsules,
                           List<CapsuleItem> allCapsules) {
        this.categoryId = Objects.toString(categoryId, "");
        this.categoryName = Objects.toString(categoryName, "");
        this.utterance = Objects.toString(utterance, "" );
        this.capsules = ListUtils.copy(capsules);
        this.allCapsules = ListUtils.copy(allCapsules);

        // The default is a new CapsuleItem equal to the first capsule whose id matches capsuleId,
        // and a null or unmatched id leaves it null; for example, capsuleId "b" with capsules [a,
        // b] yields a copy of b.
        Optional<CapsuleItem> optDefault = this.capsules.stream()
                .filter(it -> it.getId().equals(capsuleId))
                .map(CapsuleItem::new)
                .findFirst();
        this.defaultCapsule = optDefault.orElse(null);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return categoryName;
    }

    public CapsuleItem getDefaultCapsule() {
        return defaultCapsule;
    }

    public String getUtterance() {
        return utterance;
    }

    public List<CapsuleItem> getCapsules() {
        return capsules;
    }

    public List<CapsuleItem> getAllCapsules() {
        return allCapsules;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof CapsuleCategory)) {
            return false;
        }

        CapsuleCategory that = (CapsuleCategory) object;

        // Mutual containsAll compares the lists as sets, ignoring order and duplicates, so [a, b]
        // equals [b, a, a].
        return that.getCategoryId().equals(categoryId) &&
                that.getName().equals(categoryName) &&
                that.getUtterance().equals(utterance) &&
                Objects.equals(that.getDefaultCapsule(), defaultCapsule) &&
                that.getCapsules().containsAll(capsules) &&
                capsules.containsAll(that.getCapsules()) &&
                that.getAllCapsules().containsAll(allCapsules) &&
                allCapsules.containsAll(that.getAllCapsules());
    }

    @Override
    public int hashCode() {
        // Wrapping the lists in HashSet keeps the hash consistent with the set-based equals.
        return Objects.hash(categoryId, categoryName, utterance, defaultCapsule,
                new HashSet<>(capsules), new HashSet<>(allCapsules));
    }

    /**
     * Package-private so PreferredCapsuleFacade can drop a stale default; calling it changes the
     * results of equals and hashCode.
     */
    void setDefaultCapsule(CapsuleItem capsule) {
        defaultCapsule = capsule;
    }
}
