/*
 * Describes a recoil modifier for Compose: create builds a SeslRecoilModifierNode from the
 * element's values, and update copies new values onto an existing node instead of rebuilding it.
 * The feedback color reaches the node as a lambda over the stored Long, and the feedback alpha is
 * always the fixed SeslFeedbackAlpha.DEFAULT. equals and hashCode cover the constructor values
 * plus that constant alpha, so Compose can compare a new element with the previous one to decide
 * whether update must run.
 */
package com.samsung.sesl.compose.foundation

import C0.U_2
import C0.w_2

import Q.l_2

import androidx.compose.ui.node.ModifierNodeElement

import foundation.SeslDrawStrategy
import foundation.SeslFeedbackAlpha
import foundation.SeslRecoilModifierNode

/**
 * Implement [ModifierNodeElement] for class [SeslRecoilModifierNode]
 */
internal class SeslRecoilModifierElement(
    val interactionSource: l_2,
    val enabled: Boolean,
    val scale: Float,
    val feedbackColor: Long,
    val feedbackShape: U_2?,
    val feedbackMargin: R.U_2,
    val drawStrategy: SeslDrawStrategy,
) : ModifierNodeElement<SeslRecoilModifierNode>() {
    override fun create(): SeslRecoilModifierNode {
        // The node takes color and alpha as providers, so the fixed values are wrapped in lambdas.
        val color = { feedbackColor }
        val alpha = { SeslFeedbackAlpha.DEFAULT }
        // The argument order follows the node's constructor, where shape comes before the color
        // provider, not the order of this class's parameters.
        return SeslRecoilModifierNode(
            interactionSource,
            enabled,
            scale,
            feedbackShape,
            color,
            feedbackMargin,
            alpha,
            drawStrategy,
        )
    }

    override fun update(node: SeslRecoilModifierNode) {
        node.scale = scale
        // A changed interaction source is passed on to the delegated nodes
        if (node.interactionSource != interactionSource) {
            node.interactionSource = interactionSource
            node.interactionNode.updateInteractionSource(interactionSource)
            val touchNode = node.touchNode
            // The touch node may be absent and is only updated when it exists and still holds a
            // different source, so an up-to-date touch node is left alone.
            if (touchNode != null && touchNode.interactionSource != interactionSource) {
                touchNode.interactionSource = interactionSource
                touchNode.interactionNode.updateInteractionSource(interactionSource)
            }
        }
        node.shape = feedbackShape
        // A fresh lambda is assigned on every update, even when the color value has not changed.
        node.feedbackColor = { feedbackColor }
        node.margin = feedbackMargin
        node.enabled = enabled
        node.feedbackAlpha = { SeslFeedbackAlpha.DEFAULT }
        node.drawStrategy = drawStrategy
    }

    override fun toString(): String {
        return "SeslRecoilModifierElement(interactionSource=$interactionSource, enabled=$enabled, scale=$scale, feedbackColor=${w_2.i(feedbackColor)}, feedbackShape=$feedbackShape, feedbackMargin=$feedbackMargin, feedbackAlpha=${SeslFeedbackAlpha.DEFAULT}, drawStrategy=$drawStrategy)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeslRecoilModifierElement) return false

        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (scale.compareTo(other.scale) != 0) return false
        if (!w_2.c(feedbackColor, other.feedbackColor)) return false
        if (feedbackShape != other.feedbackShape) return false
        if (feedbackMargin != other.feedbackMargin) return false
        if (SeslFeedbackAlpha.DEFAULT != SeslFeedbackAlpha.DEFAULT) return false
        if (drawStrategy != other.drawStrategy) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same fields that equals checks, in the same order, with the usual
        // multiply-by-31 step; a null shape contributes 0.
        var result = interactionSource.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + feedbackColor.hashCode()
        result = 31 * result + (feedbackShape?.hashCode() ?: 0)
        result = 31 * result + feedbackMargin.hashCode()
        result = 31 * result + SeslFeedbackAlpha.DEFAULT.hashCode()
        result = 31 * result + drawStrategy.hashCode()
        return result
    }
}
