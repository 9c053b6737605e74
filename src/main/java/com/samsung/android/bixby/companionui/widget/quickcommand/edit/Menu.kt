/*
 * Provides an edit menu of seven buttons, inflated through data binding and attached to this
 * layout at construction. Each button gets seslSetButtonShapeEnabled(true). setItem passes a
 * QuickCommandMenuItem, which may be null, to the binding.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import bindings.QuickCommandEditMenuBinding
import items.QuickCommandMenuItem
import res.layout

class Menu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Property initialisers run before the init block, so the binding already exists when init
     * reaches the buttons. Passing true as the last argument attaches the inflated layout to this
     * view.
     */
    val binding: QuickCommandEditMenuBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), layout.companionui_quick_command_edit_menu_layout, this, true
    )

    init {
        binding.firstButton.seslSetButtonShapeEnabled(true)
        binding.secondButton.seslSetButtonShapeEnabled(true)
        binding.thirdButton.seslSetButtonShapeEnabled(true)
        binding.fourthButton.seslSetButtonShapeEnabled(true)
        binding.fifthButton.seslSetButtonShapeEnabled(true)
        binding.sixthButton.seslSetButtonShapeEnabled(true)
        binding.seventhButton.seslSetButtonShapeEnabled(true)
    }

    fun setItem(item: QuickCommandMenuItem?) {
        binding.setItem(item)
    }
}
