/*
 * Lists the persona kinds, each paired with the string used as the placeholder type in hint
 * utterances and as the PersonaDao lookup key.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PersonaType {
    CONTACT("FREQUENT_CONTACT"),
    KEYWORD("INTEREST_KEYWORD");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Compared case-sensitively with placeholder types, so this value must match the type text in
     * an utterance exactly.
     */
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private PersonaType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
