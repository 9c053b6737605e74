/*
 * Holds an entity's id and type with value-based equality, and copies both to and from a child
 * Bundle stored under a key the caller gives.
 */
package com.google.android.appfunctions.contextual

import android.os.Bundle
import com.google.android.appfunctions.AppFunctionExperimental
import java.util.Objects

/** Represents the information about an entity on a given screen. */
@AppFunctionExperimental
class EntityData(val entityId: String, val entityType: String) : Bundleable {
    override fun writeToBundle(bundle: Bundle, key: String) {
        val entityDataBundle = Bundle()
        entityDataBundle.putString(ENTITY_ID_BUNDLE_KEY, entityId)
        entityDataBundle.putString(ENTITY_TYPE_BUNDLE_KEY, entityType)

        bundle.putBundle(key, entityDataBundle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EntityData) return false

        // equals and hashCode both use entityId and entityType, so equal objects hash alike.
        return this.entityId == other.entityId && this.entityType == other.entityType
    }

    override fun hashCode(): Int = Objects.hash(entityId, entityType)

    override fun toString(): String = "EntityData(entityId=$entityId, entityType=$entityType)"

    companion object {
        private const val ENTITY_ID_BUNDLE_KEY = "EntityId"
        private const val ENTITY_TYPE_BUNDLE_KEY = "EntityType"

        @JvmStatic
        fun readFromBundle(bundle: Bundle, key: String): EntityData? {
            // A missing child bundle makes readFromBundle return null rather than throw, because
            // the return inside requireNotNull's inline lambda exits the whole function.
            val entityDataBundle =
                requireNotNull(bundle.getBundle(key)) {
                    return null
                }

            // A child bundle that lacks either string throws IllegalStateException from
            // checkNotNull.
            return EntityData(
                entityId = checkNotNull(entityDataBundle.getString(ENTITY_ID_BUNDLE_KEY)),
                entityType = checkNotNull(entityDataBundle.getString(ENTITY_TYPE_BUNDLE_KEY)),
            )
        }
    }
}
