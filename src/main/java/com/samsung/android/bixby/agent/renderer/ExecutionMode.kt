package com.samsung.android.bixby.agent.renderer

/**
 * When a renderer command runs: IMMEDIATE at once, PENDING after the commands queued before it.
 */
enum class ExecutionMode {
    IMMEDIATE,
    PENDING
}
