package com.google.android.appfunctions.schema.agent

import java.util.Objects

/**
 * Represents a request to get the AppFunctionMetadata of a schema.
 *
 * @property category The category of the schema.
 * @property schemaName The name of the schema.
 * @property schemaVersion The version of the schema.
 */
public class GetSchemaAppFunctionMetadataRequest(
  public val category: String,
  public val schemaName: String,
  public val schemaVersion: Int
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetSchemaAppFunctionMetadataRequest) {
      return false
    }
    // All three fields take part in both equals and hashCode, so requests with the same category,
    // name and version are equal and hash alike, as map keys need.
    return category == other.category &&
      schemaName == other.schemaName &&
      schemaVersion == other.schemaVersion
  }

  override fun hashCode(): Int {
    return Objects.hash(category, schemaName, schemaVersion)
  }

  override fun toString(): String {
    return "GetSchemaAppFunctionMetadataRequest(category='$category', schemaName='$schemaName', schemaVersion=$schemaVersion)"
  }
}
