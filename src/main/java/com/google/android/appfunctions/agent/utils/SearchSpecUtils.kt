package com.google.android.appfunctions.agent.utils

/**
 * Utility for creating search expressions for the supported metadata.
 */
object SearchSpecUtils {

    /**
     * Prepare the search expression for the field where the search terms are combined with OR
     * operation logically to mean that any of the terms occurring will trigger a match, rather than
     * when all the terms occur.
     */
    private fun prepareOrExpression(elements: Set<String>): String {
        // Enclose each term in an escaped quote so that it is matched as a phrase.
        val termExpressions = elements.map { "\"$it\"" }
        // For {"a", "b"} this yields "\"a\" OR \"b\"". An empty set yields an empty string, which
        // is why callers skip empty sets.
        return termExpressions.joinToString(" OR ")
    }

    fun getSearchRuntimeMetadataQueryExpression(
        packageNames: Set<String>? = null,
        functionIds: Set<String>? = null,
    ): String {
        val query = buildList {
            // Null and empty sets both add no clause, so that field does not narrow the search.
            if (packageNames != null && packageNames.isNotEmpty()) {
                add("packageName:(${prepareOrExpression(packageNames)})")
            }

            if (functionIds != null && functionIds.isNotEmpty()) {
                add("functionId:(${prepareOrExpression(functionIds)})")
            }
        }

        // Clauses are separated by a space, which AppSearch treats as AND. For example,
        // packageName:("p") functionId:("f") matches only documents meeting both.
        return query.joinToString(separator = " ")
    }

    fun getSearchStaticMetadataQueryExpression(
        packageNames: Set<String>? = null,
        functionIds: Set<String>? = null,
        schemaCategory: String? = null,
        schemaName: String? = null,
        schemaVersion: Int? = null,
    ): String {
        val query = buildList {
            if (packageNames != null && packageNames.isNotEmpty()) {
                add("packageName:(${prepareOrExpression(packageNames)})")
            }

            if (functionIds != null && functionIds.isNotEmpty()) {
                add("functionId:(${prepareOrExpression(functionIds)})")
            }

            if (schemaCategory != null) {
                add("schemaCategory:\"$schemaCategory\"")
            }

            if (schemaName != null) {
                add("schemaName:\"$schemaName\"")
            }

            if (schemaVersion != null) {
                // The version is compared numerically with ==, so it is not quoted like the string
                // fields.
                add("schemaVersion==$schemaVersion")
            }
        }

        return query.joinToString(separator = " ")
    }
}
