/*
 * Layout that shows a list of strings as bullet lines drawn by Jetpack Compose inside a
 * ComposeView. The init block inflates settings_dot_desctiption_view, adds it to this layout and
 * wraps its ComposeView in a ConfigTree. It throws NullPointerException if that view is missing.
 * setDotDescriptions then sets the composition strategy and replaces the content with one bullet
 * row per string, in list order. An empty list produces an empty Column.
 */
package com.samsung.android.bixby.settings.customview

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import composeui.CompositionStrategies
import bindings.ConfigTree
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import viewutil.Views

class DotDescriptionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs){

    private val binding: ConfigTree

    init {
        val root = LayoutInflater.from(context).inflate(
            LayoutIds.settings_dot_desctiption_view, this, false
        )
        addView(root)
        // Failing early with the resource name makes a layout that lacks compose_view show up at
        // construction time rather than at the first setDotDescriptions call.
        val composeView = Views.findChildViewById(root, ViewIds.compose_view) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(ViewIds.compose_view))
        binding = ConfigTree(composeView)
    }
    fun setDotDescriptions(dotDescriptionResList: List<String>) {
        (binding.composeView as ComposeView).apply {
            setViewCompositionStrategy(
                    CompositionStrategies.disposeStrategy
            )
            // setContent replaces any earlier content, so each call shows only the latest list.
            setContent {
                Column {
                    for (text in dotDescriptionResList) {
                        // This full-width Column has no children; it only carries merged semantics
                        // whose content description is the accessibility bullet string, a space,
                        // and the text.
                        Column(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .semantics(mergeDescendants = true) {
                                            contentDescription = "${context.getString(StringIds.accessibility_bullet)} ${text}"
                                        }) {

                        }
                        Row {
                            // The bullet is followed by two non-breaking spaces, so the gap cannot
                            // be split by a line break; both Texts use 12sp and 5dp bottom
                            // padding.
                            Text(
                                    text = "•\u00A0\u00A0",
                                    modifier = Modifier
                                            .padding(bottom = 5.dp),
                                    style = MaterialTheme.typography.bodyMedium,
                                    fontSize = 12.sp,
                            )
                            Text(
                                    text = text,
                                    modifier = Modifier
                                            .padding(bottom = 5.dp),
                                    style = MaterialTheme.typography.bodyMedium,
                                    fontSize = 12.sp,
                                    )
                        }
                    }
                }
            }
        }
    }
}
