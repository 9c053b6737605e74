/*
 * Immutable pair of id and display name; two categories are equal only when both id and name
 * match, and hashCode uses the same two fields, so equal categories hash alike.
 */
package com.samsung.android.bixby.marketplace.category;

import androidx.annotation.NonNull;

public final class Category {
    @NonNull
    private final String id;
    @NonNull
    private final String name;

    public Category(@NonNull String id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Category)) {
            return false;
        }
        Category category2 = (Category)other;
        if (!this.id.equals(category2.id)) {
            return false;
        }
        if (!this.name.equals(category2.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31 before the name hash is added, so a category whose id
        // and name are swapped usually hashes differently.
        return this.id.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ")";
    }
}
