package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

/**
 * Common marker for cache messages that update quick command recipes.
 */
internal sealed interface UpdateQuickCommandRecipe : CacheMessage
