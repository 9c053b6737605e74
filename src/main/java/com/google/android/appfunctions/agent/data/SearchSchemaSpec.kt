/*
 * Wraps one schema type string as a search key with value equality, so specs naming the same type
 * compare and hash alike.
 */
package com.google.android.appfunctions.agent.data

import java.util.Objects

class SearchSchemaSpec(
    /** The document class schema type to search for. */
    @get:JvmName("getDocumentClassSchemaType") val documentClassSchemaType: String
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is SearchSchemaSpec) {
            return false
        }

        return Objects.equals(documentClassSchemaType, other.documentClassSchemaType)
    }

    override fun hashCode(): Int {
        // Objects.hash puts the field in an array, giving 31 plus the string's hash, which stays
        // consistent with equals.
        return Objects.hash(documentClassSchemaType)
    }

    override fun toString(): String {
        return "SearchSchemaSpec(documentClassSchemaType=$documentClassSchemaType)"
    }
}
