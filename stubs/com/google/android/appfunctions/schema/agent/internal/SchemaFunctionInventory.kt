// Stand-in for the app-functions library's schema inventory contract, which Maven Central does not
// serve: the map and key that this app's inventory and manager use.
package com.google.android.appfunctions.schema.agent.internal

import com.google.android.appfunctions.AppFunctionMetadata

public interface SchemaFunctionInventory {
    public val schemaFunctionMap: Map<SchemaFunctionKey, AppFunctionMetadata>

    public data class SchemaFunctionKey(val category: String, val name: String, val version: Int)
}
