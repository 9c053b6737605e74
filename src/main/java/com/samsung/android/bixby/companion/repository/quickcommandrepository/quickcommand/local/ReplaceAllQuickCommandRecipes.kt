/*
 * Update message that carries a full list of quick command recipes.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.local

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2

internal data class ReplaceAllQuickCommandRecipes(
    val quickCommandRecipes: List<QuickCommandRecipeV2>
) : UpdateQuickCommandRecipe
