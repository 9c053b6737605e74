// Stand-in for the app-functions library's runtime metadata document, which Maven Central does not
// serve: the enabled state (0 default, 1 enabled, 2 disabled) the lister joins onto the static metadata.
package com.google.android.appfunctions.agent.impl.lister

public class AppFunctionRuntimeMetadata(
    public val id: String,
    public val namespace: String,
    public val functionId: String,
    public val packageName: String,
    public val enabled: Long,
    public val appFunctionStaticMetadataQualifiedId: String,
)
