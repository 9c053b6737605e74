/*
 * Holds the fixed description of one app function as an immutable value: identifiers, owning
 * package, optional schema details, the default-enabled flag and the
 * restrictCallersWithExecuteAppFunctions flag. Equality, hashing and the string form are written
 * by hand over all eleven constructor properties. Because equals and hashCode read the same
 * fields, equal instances hash alike and can serve as map keys or set members.
 */
package com.google.android.appfunctions.agent.impl.lister

import java.util.Objects

/** Represents the static metadata of an app function. */
class AppFunctionStaticMetadata(
  val id: String,
  val namespace: String,
  val functionId: String,
  val packageName: String,
  val schemaName: String?,
  val schemaVersion: Long?,
  val schemaCategory: String?,
  val displayNameStringRes: Long?,
  val enabledByDefault: Boolean,
  val restrictCallersWithExecuteAppFunctions: Boolean?,
  val mobileApplicationQualifiedId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppFunctionStaticMetadata) return false
    // Nullable fields compare with Kotlin ==, so two nulls match but a null never equals a value.
    // For example, schemaVersion null on one side and 1L on the other makes the instances unequal.
    return id == other.id &&
      namespace == other.namespace &&
      functionId == other.functionId &&
      packageName == other.packageName &&
      schemaName == other.schemaName &&
      schemaVersion == other.schemaVersion &&
      schemaCategory == other.schemaCategory &&
      displayNameStringRes == other.displayNameStringRes &&
      enabledByDefault == other.enabledByDefault &&
      restrictCallersWithExecuteAppFunctions == other.restrictCallersWithExecuteAppFunctions &&
      mobileApplicationQualifiedId == other.mobileApplicationQualifiedId
  }

  override fun hashCode(): Int {
    // Objects.hash boxes each field and accepts nulls, counting a null as 0.
    return Objects.hash(
      id,
      namespace,
      functionId,
      packageName,
      schemaName,
      schemaVersion,
      schemaCategory,
      displayNameStringRes,
      enabledByDefault,
      restrictCallersWithExecuteAppFunctions,
      mobileApplicationQualifiedId
    )
  }

  override fun toString(): String {
    return "AppFunctionStaticMetadata(id='$id', namespace='$namespace', functionId=$functionId" +
      ", packageName=$packageName, schemaName=$schemaName, schemaVersion=$schemaVersion" +
      ", schemaCategory=$schemaCategory, displayNameStringRes=$displayNameStringRes" +
      ", enabledByDefault=$enabledByDefault" +
      ", restrictCallersWithExecuteAppFunctions=$restrictCallersWithExecuteAppFunctions" +
      ", mobileApplicationQualifiedId=$mobileApplicationQualifiedId"
  }
}
