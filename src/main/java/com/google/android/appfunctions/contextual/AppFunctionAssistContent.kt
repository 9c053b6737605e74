/*
 * Converts a list of EntityData into a nested Bundle and back. writeToBundle stores a count and
 * one sub-bundle per entity under an indexed key, and readFromBundle uses that count to read the
 * entities back in order. Both sides rely on the same count key and the key scheme from
 * getEntityDataBundleKey. Each entity is written and read by EntityData's own bundle methods.
 */
package com.google.android.appfunctions.contextual

import android.os.Bundle
import com.google.android.appfunctions.AppFunctionExperimental
import java.util.Objects

/**
 * Information provided to an assistant in addition to the text or view hierarchy of an app's UI.
 */
@AppFunctionExperimental
class AppFunctionAssistContent(val entityDataList: List<EntityData>) : Bundleable {
    override fun writeToBundle(bundle: Bundle, key: String) {
        val appFunctionAsssistContentBundle = Bundle()

        // The count is written first so a reader knows how many indexed keys to look up; an empty
        // list writes a count of 0.
        appFunctionAsssistContentBundle.putInt(ENTITY_DATA_COUNT_BUNDLE_KEY, entityDataList.size)
        entityDataList.forEachIndexed { i, entityData ->
            entityData.writeToBundle(appFunctionAsssistContentBundle, getEntityDataBundleKey(i))
        }

        // All entities go into one child bundle under the caller's key, so their keys cannot clash
        // with other keys in the parent bundle.
        bundle.putBundle(key, appFunctionAsssistContentBundle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppFunctionAssistContent) return false

        return this.entityDataList == other.entityDataList
    }

    override fun hashCode(): Int {
        return Objects.hash(this.entityDataList)
    }

    override fun toString(): String = "AppFunctionAssistContent(entityDataList=$entityDataList)"

    companion object {
        /** Bundle key that contains the Bundle with the EntityData list. */
        const val EXTRA_APP_FUNCTION_DATA = "android.app.assist.extra.APP_FUNCTION_DATA"
        private const val ENTITY_DATA_COUNT_BUNDLE_KEY = "EntityDataCount"
        private const val ENTITY_DATA_BUNDLE_KEY = "EntityData"

        /**
         * For example, index 2 gives the key EntityData_2.
         */
        private fun getEntityDataBundleKey(index: Int): String {
            return "${ENTITY_DATA_BUNDLE_KEY}_$index"
        }

        @JvmStatic
        fun readFromBundle(bundle: Bundle, key: String): AppFunctionAssistContent? {
            val appFunctionAssistContentBundle = bundle.getBundle(key) ?: return null

            // A missing count falls back to -1, which is treated as corruption and throws; a
            // missing child bundle returns null instead.
            val entityDataCount = appFunctionAssistContentBundle.getInt(ENTITY_DATA_COUNT_BUNDLE_KEY, -1)
            if (entityDataCount == -1) {
                throw IllegalArgumentException(
                    "Corrupt bundle for AppFunctionAssistContent: Cannot find EntityDataCount"
                )
            }

            val entityDataList = buildList {
                for (i in 0 until entityDataCount) {
                    // checkNotNull throws IllegalStateException when an indexed entry is missing.
                    add(
                        checkNotNull(
                            EntityData.readFromBundle(
                                appFunctionAssistContentBundle,
                                getEntityDataBundleKey(i),
                            )
                        )
                    )
                }
            }

            return AppFunctionAssistContent(entityDataList = entityDataList)
        }
    }
}
