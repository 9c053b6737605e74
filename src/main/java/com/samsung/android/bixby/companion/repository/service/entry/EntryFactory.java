package com.samsung.android.bixby.companion.repository.service.entry;

import e.c.d_2;

public final class EntryFactory implements d_2<EntryData> {

    private static final EntryFactory instance = new EntryFactory();

    public static EntryFactory getInstance() {
        return instance;
    }

    @Override
    public EntryData get() {
        return new EntryData();
    }
}
