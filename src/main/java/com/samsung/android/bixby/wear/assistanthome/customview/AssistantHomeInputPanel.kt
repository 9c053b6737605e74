/*
 * Input panel that keeps BaseInputPanel's behaviour and, once its layout has been inflated, makes
 * the base panel's microphone button visible.
 */
package com.samsung.android.bixby.wear.assistanthome.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.samsung.android.bixby.agent.commonui.inputpanel.BaseInputPanel

class AssistantHomeInputPanel(context: Context, attrs: AttributeSet) : BaseInputPanel(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()

        val micBtn: ImageView = binding.micButton
        micBtn.visibility = View.VISIBLE
    }
}
