/*
 * Raw RxJava Function placed in SettingsStore.fetchUserCategories. apply casts its input to List,
 * so any other input fails with ClassCastException, and the list goes downstream only after
 * cacheUserDefaultCategories returns.
 */
package com.samsung.android.bixby.companion.repository.service.user;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Stores the fetched user categories and passes the same list on.
 */
public final class UserCategoryCacheFunction implements Function {

    public final SettingsStore userRepository;

    public UserCategoryCacheFunction(SettingsStore userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public final Object apply(Object o) {
        List categories = (List) o;
        userRepository.cacheUserDefaultCategories(categories);
        return categories;
    }
}
