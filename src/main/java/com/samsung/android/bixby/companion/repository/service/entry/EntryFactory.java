/*
 * Dagger factory kept as one shared instance, whose get call returns a freshly constructed
 * EntryData each time.
 */
package com.samsung.android.bixby.companion.repository.service.entry;

import dagger.internal.Factory;

public final class EntryFactory implements Factory<EntryData> {

    private static final EntryFactory instance = new EntryFactory();

    public static EntryFactory getInstance() {
        return instance;
    }

    @Override
    public EntryData get() {
        return new EntryData();
    }
}
