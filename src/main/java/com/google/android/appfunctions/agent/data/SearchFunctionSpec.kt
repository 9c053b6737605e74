package com.google.android.appfunctions.agent.data

import java.util.Objects

class SearchFunctionSpec(
    /** Package names to fetch AppFunctions for. */
    @get:JvmName("getPackageNames") val packageNames: Set<String>? = null,
    /** The unique identifier for the schema category to fetch functions for */
    @get:JvmName("getSchemaCategory") val schemaCategory: String? = null,
    /** The unique identifier for the specific schema name to fetch functions for */
    @get:JvmName("getSchemaName") val schemaName: String? = null,
    /** The version of the schema to fetch functions for */
    @get:JvmName("getSchemaVersion") val schemaVersion: Int? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is SearchFunctionSpec) {
            return false
        }
        // Objects.equals treats two nulls as equal, so two specs with every field left null are
        // equal. A null packageNames and an empty set are not equal.
        return Objects.equals(packageNames, other.packageNames) &&
            Objects.equals(schemaCategory, other.schemaCategory) &&
            Objects.equals(schemaName, other.schemaName) &&
            Objects.equals(schemaVersion, other.schemaVersion)
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals. Objects.hash hashes a null field as 0.
        return Objects.hash(packageNames, schemaCategory, schemaName, schemaVersion)
    }

    override fun toString(): String {
        return "SearchFunctionSpec(" +
            "packageNames='" +
            packageNames +
            '\'' +
            ", schemaCategory='" +
            schemaCategory +
            '\'' +
            ", schemaName=" +
            schemaName +
            ", schemaVersion=" +
            schemaVersion +
            ')'
    }
}
