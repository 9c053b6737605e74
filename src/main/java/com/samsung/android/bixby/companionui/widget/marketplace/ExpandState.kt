package com.samsung.android.bixby.companionui.widget.marketplace

/**
 * The two states of an ExpandWidget and the icon's resting angle in each.
 */
enum class ExpandState(val degree: Int) {
    Closed(0),
    Opened(180)
}
