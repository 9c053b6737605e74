package com.samsung.android.bixby.agent.conversation.util;

import android.database.Cursor;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * Reads a query result without letting a missing row or a failing read reach the caller.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    /**
     * Moves to the first row and reads it with reader. Empty when there is no row, when reader
     * gives null, or when the read fails.
     */
    public static <T> Optional<T> readSafely(Cursor cursor, Supplier<T> reader) {
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                return Optional.empty();
            }
            return Optional.ofNullable(reader.get());
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
}
