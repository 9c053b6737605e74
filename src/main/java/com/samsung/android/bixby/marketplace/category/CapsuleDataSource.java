/*
 * Contract for loading the categories for a device filter, then the capsules of one category, with
 * optional next-page loading.
 */
package com.samsung.android.bixby.marketplace.category;

import com.samsung.android.bixby.discovery.CapsuleSummary;

import io.reactivex.Single;

import java.util.List;

public interface CapsuleDataSource {
    Single<List<Category>> loadCategories(String deviceFilter);
    Single<List<CapsuleSummary>> loadCapsules(Category category, boolean loadNext);
}
