/*
 * Dagger Factory for CapsuleRepositoryImpl, shared through one static instance.
 */
package com.samsung.android.bixby.agent.data.capsule.repository;

import dagger.internal.Factory;

public final class CapsuleRepositoryProvider implements Factory<CapsuleRepositoryImpl> {

    private static final CapsuleRepositoryProvider instance = new CapsuleRepositoryProvider();

    public static CapsuleRepositoryProvider getInstance() {
        return instance;
    }

    @Override
    public CapsuleRepositoryImpl get() {
        // Each call builds a new, separate repository.
        return new CapsuleRepositoryImpl();
    }
}
