/*
 * Wraps the language string that the builder's setLanguage places on the metadata event.
 */
package com.samsung.android.phoebus.action.request.params;

public class Can {
    private String language;

    public Can(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return this.language;
    }
}
