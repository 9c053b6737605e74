package com.samsung.android.bixby.agent.renderer

/**
 * The screen orientation sent to the renderer page by ScreenOrientationCommand.
 */
enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
