package com.google.android.appfunctions.agent.data

import java.util.Objects

/** Represents the schema metadata of an AppFunction's implementation-specific definition. */
class SchemaMetadata(
    /** The unique identifier for schema category */
    @get:JvmName("getSchemaCategory") val schemaCategory: String,
    /** The unique identifier for the specific schema name. */
    @get:JvmName("getSchemaName") val schemaName: String,
    /** The version of the schema. */
    @get:JvmName("getSchemaVersion") val schemaVersion: Int,
) {

    override fun equals(other: Any?): Boolean {
        // A null argument is never equal.
        if (other == null) {
            return false
        }
        if (other !is SchemaMetadata) {
            return false
        }
        // Equal only when category, name and version all match. The same name at version 1 and
        // version 2 gives two distinct values.
        return Objects.equals(schemaCategory, other.schemaCategory) &&
            Objects.equals(schemaName, other.schemaName) &&
            schemaVersion == other.schemaVersion
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, keeping hash codes consistent with
        // equality.
        return Objects.hash(schemaCategory, schemaName, schemaVersion)
    }

    override fun toString(): String {
        return "SchemaMetadata(" +
            "schemaCategory='" +
            schemaCategory +
            '\'' +
            ", schemaName='" +
            schemaName +
            '\'' +
            ", schemaVersion=" +
            schemaVersion +
            ')'
    }
}
