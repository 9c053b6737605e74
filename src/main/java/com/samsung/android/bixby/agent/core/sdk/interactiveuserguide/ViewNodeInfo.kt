/*
 * Describes one on-screen view as a tree node: state flags, texts, screen bounds and child nodes,
 * each itself a ViewNodeInfo.
 */
package com.samsung.android.bixby.agent.core.sdk.interactiveuserguide

import android.graphics.Rect

import androidx.annotation.Keep

@Keep
class ViewNodeInfo(val checkable: Boolean, val checked: Boolean,
    val className: String, val clickable: Boolean, val contentDescription: String?,
    val boundsInScreen: Rect = Rect(), val enabled: Boolean, val focusable: Boolean,
    val focused: Boolean, val hintText: String?, val longClickable: Boolean,
    val selected: Boolean, val text: String?, val visibility: Int,
    val childCount: Int, val children: List<ViewNodeInfo> = emptyList()) {

    /**
     * Prints only class name, texts, checked and childCount; null texts appear as null, while
     * bounds, children and the other flags are left out.
     */
    override fun toString(): String {

        return "{" +
                "className:" + className + ", " +
                "text=" + text + ", " +
                "contentDescription=" + contentDescription + " " +
                "hintText=" + hintText + ", " +
                "checked=" + checked + ", " +
                "childCount=" + childCount + ", " + "}"
    }
}
