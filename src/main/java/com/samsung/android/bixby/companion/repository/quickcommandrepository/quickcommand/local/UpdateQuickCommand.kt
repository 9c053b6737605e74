/*
 * Common marker for cache messages that update quick commands.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

internal sealed interface UpdateQuickCommand : CacheMessage
