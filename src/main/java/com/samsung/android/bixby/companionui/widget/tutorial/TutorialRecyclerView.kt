/*
 * Sets up the tutorial grid: a grid card list that, as soon as it is built, installs its own
 * tutorial adapter and grid spacing decoration.
 */
package com.samsung.android.bixby.companionui.widget.tutorial

import decoration.GridItemDecoration
import android.content.Context
import android.util.AttributeSet
import adapter.TutorialAdapter
import com.samsung.android.bixby.companionui.widget.GridCardRecyclerView

class TutorialRecyclerView(context: Context, attrs: AttributeSet?) :
    GridCardRecyclerView(context, attrs) {
    init {
        adapter = TutorialAdapter()
        addItemDecoration(GridItemDecoration(context))
    }
}
