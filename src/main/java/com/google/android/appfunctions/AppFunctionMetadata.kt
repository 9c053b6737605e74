package com.google.android.appfunctions

import java.util.Objects

/** Metadata of an AppFunction. */
class AppFunctionMetadata(
    /** The unique identifier for the AppFunction within the namespace. */
    val id: String,
    /** The namespace of the AppFunction. */
    val namespace: String,
    /** Indicate whether the AppFunction is enabled by default. */
    val enabledByDefault: Boolean,
    /** Human-readable description about the AppFunction. */
    val description: String,
    /** The parameters of the AppFunction. */
    val parameters: List<AppFunctionParameterMetadata>,
    /** The return type of the AppFunction. */
    val returnType: AppFunctionDataTypeMetadata,
) {
    /**
     * Equality is by value over every field, so two entries with the same namespace and id but
     * different descriptions are unequal. Parameters are compared with List equality, so the same
     * parameters in a different order also make them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppFunctionMetadata) return false

        return (Objects.equals(namespace, other.namespace) &&
                Objects.equals(id, other.id) &&
                enabledByDefault == other.enabledByDefault &&
                Objects.equals(description, other.description) &&
                Objects.equals(parameters, other.parameters) &&
                Objects.equals(returnType, other.returnType))
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances always hash alike. Change
     * both methods together.
     */
    override fun hashCode(): Int {
        return Objects.hash(namespace, id, enabledByDefault, description, parameters, returnType)
    }

    override fun toString(): String {
        return "AppFunctionMetadata(" +
                "namespace='$namespace', " +
                "id='$id', " +
                "enabledByDefault=$enabledByDefault, " +
                "description='$description', " +
                "parameters=$parameters, " +
                "returnType=$returnType" +
                ")"
    }
}
