package com.google.android.appfunctions.schema.agent

import com.google.android.appfunctions.AppFunctionMetadata
import com.google.android.appfunctions.internal.utils.KClassUtil
import com.google.android.appfunctions.schema.agent.internal.SchemaFunctionInventory

/**
 * Manager class for retrieving schema function metadata.
 *
 * This class provides a way to access and query information about schema functions available in
 * the system.
 *
 * @param schemaFunctionInventory The inventory containing the metadata of all available functions.
 */
public class SchemaFunctionManager(
  private val schemaFunctionInventory: SchemaFunctionInventory,
) {

  /**
   * Retrieves the AppFunctionMetadata for a schema based on the provided request.
   *
   * @param request The request containing the category, schema name, and schema version of the
   *   schema.
   * @return The AppFunctionMetadata for the schema, or null if not found.
   */
  fun getSchemaAppFunctionMetadata(
    request: GetSchemaAppFunctionMetadataRequest
  ): AppFunctionMetadata? {
    // Returns null when no entry matches all three of category, name and version.
    return schemaFunctionInventory.schemaFunctionMap
      .get(
        SchemaFunctionInventory.SchemaFunctionKey(
          category = request.category,
          name = request.schemaName,
          version = request.schemaVersion,
        )
      )
  }

  companion object {
    /**
     * Volatile so a thread reading outside the lock sees the instance only after it is fully
     * built.
     */
    @Volatile private var INSTANCE: SchemaFunctionManager? = null

    /**
     * Provides access to the singleton instance of [SchemaFunctionManager].
     *
     * This method employs a "double-checked locking" approach to ensure thread safety and minimize
     * synchronization overhead:
     * 1. If `INSTANCE` is already created (not null), it's returned immediately without entering a
     *    synchronized block.
     * 2. If `INSTANCE` is null, a synchronized block is entered.
     * 3. Inside the synchronized block, `INSTANCE` is checked again. This handles the case where
     *    another thread might have initialized `INSTANCE` while the current thread was waiting for
     *    the lock.
     * 4. If `INSTANCE` is still null, a new `SchemaFunctionManager` is created. The
     *    `SchemaFunctionInventory` dependency is obtained synchronously using
     *    `KClassUtil.findImpl()`, and a new `SchemaFunctionManager` is instantiated. The `INSTANCE`
     *    variable is then assigned the newly created instance.
     *
     * @return The singleton instance of [SchemaFunctionManager].
     */
    @JvmStatic
    fun getInstance(): SchemaFunctionManager {
      // Read the field once so the null check and the return see the same value.
      val existing = INSTANCE
      if (existing != null) {
        return existing
      }

      synchronized(this) {
        // Checked again under the lock, as another thread may have set it while this one waited;
        // if findImpl throws, the field stays null and the next call tries again.
        return INSTANCE
          ?: SchemaFunctionManager(
              schemaFunctionInventory =
                KClassUtil.findImpl(SchemaFunctionInventory::class.java)
              )
            .also { INSTANCE = it }
      }
    }
  }
}
