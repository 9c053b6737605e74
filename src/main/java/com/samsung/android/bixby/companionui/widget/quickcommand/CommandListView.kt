/*
 * Shows a list of command strings, with one inflated item row per string inside this LinearLayout.
 * Existing child rows are reused and extra rows are trimmed, so repeated calls update rows in
 * place instead of rebuilding them. setCommandSetList maps CommandSet objects to their command
 * text and then calls setCommandList.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.samsung.android.bixby.companion.quickcommand.CommandSet
import com.samsung.android.bixby.companionui.R
import com.samsung.android.bixby.companionui.R.layout

class CommandListView : LinearLayout {
    private val commands = ArrayList<String>()

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setCommandList(commandList: List<String>?) {
        // Null or empty input removes every row but leaves the commands list as it was.
        if (commandList == null || commandList.isEmpty()) {
            removeAllViews()
            return
        }
        // Surplus rows are removed from the end first, so the loop below only relabels or appends
        // rows. For example, 5 rows and 3 commands removes rows 3 and 4.
        if (commandList.size < childCount) {
            removeViews(commandList.size, childCount - commandList.size)
        }
        commands.clear()
        commands.addAll(commandList)
        val count = commands.size
        for (i in 0 until count) {
            val view: View
            // An existing row is only relabelled. A missing row is inflated without attaching and
            // then appended, which lands at index i because rows 0 to i-1 already exist.
            if (getChildAt(i) != null) {
                view = getChildAt(i)
            } else {
                view = LayoutInflater.from(context)
                    .inflate(layout.companionui_command_item, this, false)
                addView(view)
            }
            val commandText = commands[i]
            view.findViewById<TextView>(R.id.command_item_text).text = commandText
        }
    }

    fun setCommandSetList(commandSets: List<CommandSet>) {
        setCommandList(commandSets.map { it.command })
    }
}
