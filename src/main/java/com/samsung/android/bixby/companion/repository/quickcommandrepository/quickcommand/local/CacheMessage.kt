package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

/**
 * Abstract type for messages of [QuickCommandCacheMessageHandler].
 */
interface CacheMessage
