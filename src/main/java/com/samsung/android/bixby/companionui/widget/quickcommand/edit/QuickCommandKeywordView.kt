/*
 * Edits a quick command's keyword in a data-bound text field. Text changes flow through a
 * KeywordTextWatcher into the bound item's KeywordData and then to onValueChanged with the EDIT
 * tag. Focus changes recolour the underline and show or hide the keyboard, and the Done action
 * hides the keyboard and clears focus. An item must be bound with setItem first, because every
 * update is skipped while binding.item is null.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand.edit

import Nq.a_2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import bindings.QuickCommandKeywordViewBinding
import editmodel.KeywordData
import inputfilter.KeywordInputFilter
import items.QuickCommandEditItem
import res.color
import res.drawable
import res.layout
import res.string
import ui.KeywordTextWatcher

class QuickCommandKeywordView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    TextView.OnEditorActionListener {
    private val binding: QuickCommandKeywordViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), layout.companionui_quick_command_keyword_view, this, true
    )
    private val inputMethodManager: InputMethodManager

    var forceUpdateAction: a_2? = null

    init {
        // The lower-casing and text-size callbacks both store the text as the keyword, and
        // forceToEllipsized asks hasVoiceInput.
        val watcher = KeywordTextWatcher().apply {
            forceToLower = { text -> updateKeyword(text) }
            forceToEllipsized = { hasVoiceInput() }
            onTextSizeChanged = { updateKeyword(it) }
        }

        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.keywordEditText.apply {
            // Assigning the array replaces all filters already on the field with
            // KeywordInputFilter(0).
            filters = arrayOf(KeywordInputFilter(0))
            // Disable emoticon, voice and image keyboard input.
            privateImeOptions = "disableEmoticonInput=true;noMicrophoneKey;" +
                    "disableVoiceInput=true;disableImage=true;"
            setOnEditorActionListener(this@QuickCommandKeywordView)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                handleFocusChange(this@QuickCommandKeywordView, this, context, hasFocus)
            }
        }

        binding.keywordEditText.addTextChangedListener(watcher)
        binding.quickcommandMicButton.tooltipText = context.getString(string.companionui_qc_voice_input)
    }

    /**
     * With focus the line uses the focused colour at height 2; without focus it uses the normal
     * colour at height 1.
     */
    private fun setBottomLineColor(hasFocus: Boolean) {
        when (hasFocus) {
            true -> setBottomLine(color.companionui_edit_text_line_focused_color, 2)
            false -> setBottomLine(color.companionui_edit_text_line_color, 1)
        }
    }

    fun hasVoiceInput(): Boolean {
        // Returns false when no item is bound or its data is null.
        return (binding.item?.data as KeywordData?)?.isEditable ?: false
    }

    fun setBottomLine(@ColorRes color: Int, lineHeight: Int) {
        // Each call loads a fresh GradientDrawable and sets it as the background. The line height
        // passes through a_2.b with the context and 1 and is then truncated to an int.
        val line = context.getDrawable(drawable.companionui_edit_text_line) as GradientDrawable
        val heightIndicator = binding.keywordLine
        val layoutParams = heightIndicator.layoutParams
        layoutParams.height = com.samsung.android.rubin.sdk.module.fence.a_2.b(context, 1, lineHeight.toFloat()).toInt()
        heightIndicator.layoutParams = layoutParams
        heightIndicator.context.getColor(color)
        heightIndicator.background = line
    }

    private fun updateKeyword(text: String) {
        // Stores the text in the item's KeywordData and then reports it with the EDIT tag. Nothing
        // happens while no item is bound.
        binding.item?.apply {
            (data as KeywordData?)?.keyword = text
            onValueChanged("EDIT", this@QuickCommandKeywordView.context, text)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE is consumed; returning false for any other action leaves it to the
        // default editor handling.
        return when {
            EditorInfo.IME_ACTION_DONE == actionId -> {
                binding.apply {
                    inputMethodManager.hideSoftInputFromWindow(keywordEditText.windowToken, 0)
                    keywordEditText.clearFocus()
                }
                true
            }

            else -> false
        }
    }

    fun setItem(item: QuickCommandEditItem) {
        binding.setItem(item)
    }


    companion object {
        const val defaultMode = 0

        /**
         * On gaining focus, the stored keyword is reloaded into the field, the cursor goes to its
         * end and the keyboard is requested. If the data is not editable, the item is told through
         * notifyDisabled with CONTENT, after the keyboard request.
         */
        fun handleFocusChange(
            view: QuickCommandKeywordView,
            text: EditText,
            context: Context,
            hasFocus: Boolean
        ) {
            // Set the keyword entry line color
            view.setBottomLineColor(hasFocus)
            val imm = view.inputMethodManager
            val binding = view.binding
            // Hold keyboard if keyword entry has focus otherwise hide keyboard
            if (hasFocus) {
                binding.item?.apply {
                    val keywordData = data as KeywordData?
                    text.apply {
                        // Text set here also passes through the KeywordTextWatcher added in init.
                        setText(keywordData?.keyword)
                        // The selection uses the field's new length, so a null or empty keyword
                        // puts the cursor at 0.
                        setSelection(getText().length)
                        imm.showSoftInput(binding.keywordEditText, 1)
                        if (keywordData?.isEditable == false)
                            this@apply.notifyDisabled(context, "CONTENT")
                    }
                }
            } else {
                imm.hideSoftInputFromWindow(binding.keywordEditText.windowToken, 0)
                binding.keywordEditText.clearFocus()
            }
        }
    }
}
