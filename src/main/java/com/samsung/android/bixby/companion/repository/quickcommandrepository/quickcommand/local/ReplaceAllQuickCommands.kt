/*
 * Update message that carries a full list of quick commands.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2

internal data class ReplaceAllQuickCommands(val quickCommands: List<QuickCommandV2>) : UpdateQuickCommand
