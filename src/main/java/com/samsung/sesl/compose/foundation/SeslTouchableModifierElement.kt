/*
 * Describes a touchable modifier for Compose: create builds a SeslTouchableModifierNode and sets
 * its enabled flag, interaction source and touch-down callback, and update overwrites those same
 * three properties on an existing node. equals and hashCode use exactly these three values, so
 * when a new element matches the previous one, Compose can skip update.
 */
package com.samsung.sesl.compose.foundation

import touch.Callback

import Q.l_2

import androidx.compose.ui.node.ModifierNodeElement

import foundation.SeslTouchableModifierNode

/**
 * Implement [ModifierNodeElement] for class [SeslTouchableModifierNode]
 */
internal class SeslTouchableModifierElement(
    val enabled: Boolean,
    val interactionSource: l_2,
    val onTouchDown: Callback?,
) : ModifierNodeElement<SeslTouchableModifierNode>() {
    override fun create(): SeslTouchableModifierNode {
        return SeslTouchableModifierNode().apply {
            enabled = this@SeslTouchableModifierElement.enabled
            interactionSource = this@SeslTouchableModifierElement.interactionSource
            onTouchDown = this@SeslTouchableModifierElement.onTouchDown
        }
    }

    override fun update(node: SeslTouchableModifierNode) {
        node.enabled = enabled
        node.interactionSource = interactionSource
        node.onTouchDown = onTouchDown
    }

    override fun toString(): String {
        return "SeslTouchableModifierElement(enabled=$enabled, interactionSource=$interactionSource, onTouchDown=$onTouchDown)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeslTouchableModifierElement) return false
        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        // A null callback equals only another null one; non-null callbacks are compared with their
        // own equals.
        if (onTouchDown != other.onTouchDown) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + interactionSource.hashCode()
        // A null callback contributes 0 to the hash.
        result = 31 * result + (onTouchDown?.hashCode() ?: 0)
        return result
    }
}
