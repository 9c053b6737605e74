package com.google.android.appfunctions.agent.data

import com.google.android.appfunctions.AppFunctionDataTypeMetadata
import com.google.android.appfunctions.AppFunctionParameterMetadata
import java.util.Objects

/**
 * Encapsulates the metadata defining a single app function.
 *
 * <p>It includes identifying information to distinguish a function (packageName and functionId),
 * enablement state (isEffectivelyEnabled), and schema definitions for its input parameters
 * and return type.
 */
class AppFunctionMetadataSnapshot @JvmOverloads constructor(
    /** The package name of the application that this function belongs to. */
    @get:JvmName("getPackageName") val packageName: String,
    /** The function identifier. */
    @get:JvmName("getFunctionId") val functionId: String,
    /** Whether the function is enabled or not. */
    @get:JvmName("isEffectivelyEnabled") val isEffectivelyEnabled: Boolean,
    /** The input parameters of the function. */
    @get:JvmName("getParameters") val parameters: List<AppFunctionParameterMetadata>,
    /** The return type of the function. */
    @get:JvmName("getReturnType") val returnType: AppFunctionDataTypeMetadata,
    /** The AppFunction's schema metadata, or null if none is provided. */
    @get:JvmName("getSchemaMetadata") val schemaMetadata: SchemaMetadata? = null,
    /** The resource ID for the localized display name of the function. 0 if no display name */
    @get:JvmName("getDisplayNameRes") val displayNameRes: Int = 0,
    /** Whether the function restricts its callers with EXECUTE_APP_FUNCTIONS. */
    @JvmField
    val shouldRestrictCallersWithExecuteAppFunctions: Boolean = false,
) {

    /** Compares this object with the specified object for equality. */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an object is always equal to itself, so the field comparisons below
        // can be skipped.
        if (this === other) {
            return true
        }
        // The `is` check also rejects null. The class is not open, so only another
        // AppFunctionMetadataSnapshot can match.
        if (other !is AppFunctionMetadataSnapshot) {
            return false
        }
        // displayNameRes and shouldRestrictCallersWithExecuteAppFunctions take no part in
        // equality, so snapshots differing only in those two fields are equal. Parameters are
        // compared as lists, so the same parameters in a different order are not equal.
        return Objects.equals(packageName, other.packageName) &&
            Objects.equals(functionId, other.functionId) &&
            isEffectivelyEnabled == other.isEffectivelyEnabled &&
            Objects.equals(schemaMetadata, other.schemaMetadata) &&
            Objects.equals(parameters, other.parameters) &&
            Objects.equals(returnType, other.returnType)
    }

    /** Returns a hash code value for the object. */
    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal snapshots always share a hash
        // code.
        return Objects.hash(
            packageName,
            functionId,
            isEffectivelyEnabled,
            schemaMetadata,
            parameters,
            returnType,
        )
    }

    /** Returns a string representation of the object. */
    override fun toString(): String {
        // Like equals, this leaves out displayNameRes and
        // shouldRestrictCallersWithExecuteAppFunctions.
        return "AppFunctionMetadataSnapshot(" +
            "packageName='" +
            packageName +
            '\'' +
            ", functionId='" +
            functionId +
            '\'' +
            ", effectivelyEnabled=" +
            isEffectivelyEnabled +
            ", schemaMetadata=" +
            schemaMetadata +
            ", parameters=" +
            parameters +
            ", returnType=" +
            returnType +
            ')'
    }
}
