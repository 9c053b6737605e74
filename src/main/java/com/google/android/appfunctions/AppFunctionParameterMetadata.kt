package com.google.android.appfunctions

import java.util.Objects

/** Metadata of an AppFunction parameter. */
class AppFunctionParameterMetadata(
    /** The unique identifier for the AppFunction parameter within the namespace. */
    val id: String,
    /** The namespace of the AppFunction parameter. */
    val namespace: String,
    /** The name of the AppFunction parameter. */
    val name: String,
    /** The human-readable description about the AppFunction parameter. */
    val description: String,
    /** The data type of the AppFunction parameter. */
    val parameterType: AppFunctionDataTypeMetadata,
) {

    /**
     * Equality is by value over all five fields. Sharing an id and namespace is not enough to be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppFunctionParameterMetadata) return false

        return (Objects.equals(namespace, other.namespace) &&
                Objects.equals(id, other.id) &&
                Objects.equals(name, other.name) &&
                Objects.equals(description, other.description) &&
                Objects.equals(parameterType, other.parameterType))
    }

    /**
     * Uses the same fields as equals so that equal parameters hash alike. Keep the two methods in
     * step.
     */
    override fun hashCode(): Int {
        return Objects.hash(namespace, id, name, description, parameterType)
    }

    /**
     * Unlike AppFunctionMetadata, string values are printed without quotes.
     */
    override fun toString(): String =
        "AppFunctionParameterMetadata(" +
            "namespace=$namespace, " +
            "id=$id, " +
            "name=$name, " +
            "description=$description, " +
            "parameterType=$parameterType" +
            ")"
}
