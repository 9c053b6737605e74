/*
 * Holds one ContactPersonaSource and one KeywordPersonaSource per provider and picks one by
 * PersonaType, so repeated requests for a type get the same instance.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import kotlin.NoWhenBranchMatchedException;

public final class PersonaSourceProvider {
    private final ContactPersonaSource contactSource = new ContactPersonaSource();
    private final KeywordPersonaSource keywordSource = new KeywordPersonaSource();

    public final PersonaSource getSource(PersonaType type) {
        switch (type) {
            case CONTACT:
                return this.contactSource;
            case KEYWORD:
                return this.keywordSource;
            default:
                // Not reached for the two current constants; a null type fails earlier, in the
                // switch, with NullPointerException.
                throw new NoWhenBranchMatchedException();
        }
    }
}
