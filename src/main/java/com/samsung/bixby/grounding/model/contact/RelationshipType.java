/*
 * Enumerates the kinds of relationship a RelationshipInfo can record.
 */
package com.samsung.bixby.grounding.model.contact;

public enum RelationshipType {
    WIFE,
    HUSBAND,
    MOTHER,
    FATHER,
    DAUGHTER,
    SON,
    FRIEND,
    SISTER,
    BROTHER,
    GRANDMOTHER,
    GRANDFATHER,
    MOTHER_IN_LAW,
    FATHER_IN_LAW,
    DAUGHTER_IN_LAW,
    SON_IN_LAW,
    SISTER_IN_LAW,
    BROTHER_IN_LAW,
    CUSTOM,

    /**
     * The blank line is layout only, so ordinals carry on straight after CUSTOM and adding entries
     * above shifts every ordinal below.
     */
    ELDER_SISTER,
    ELDER_SISTER_MALE,
    ELDER_SISTER_FEMALE,
    ELDER_BROTHER,
    ELDER_BROTHER_MALE,
    ELDER_BROTHER_FEMALE,
    YOUNGER_BROTHER,
    YOUNGER_SISTER,
    MATERNAL_GRANDMOTHER,
    MATERNAL_GRANDFATHER,
    HUSBAND_MOTHER,
    WIFE_MOTHER,
    HUSBAND_FATHER,
    WIFE_FATHER,
    YOUNGER
}
