/*
 * Checked exception that carries the list of rejected words; the list is stored as given and
 * returned unchanged by its getter.
 */
package com.samsung.android.bixby.feature;

import androidx.annotation.NonNull;

import java.util.List;

public final class ForbiddenWordsException extends Exception {
    private final List<String> forbiddenWords;

    public ForbiddenWordsException(@NonNull List<String> forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    @NonNull
    public List<String> getForbiddenWords() {
        return forbiddenWords;
    }
}
