/*
 * Builds a collapsing app bar that carries a search field instead of a toolbar title. The init
 * block makes a SearchView and wires this class in as its query, editor-action and click handler.
 * It then sizes the view to the theme's action bar height and pins it to the bottom of the
 * collapsing layout. It sets the search string as title and content and starts collapsed. Later
 * the keyword is read straight from the SearchView, and keyboard search or Enter passes the typed
 * text back to it.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import com.samsung.android.bixby.companionui.R

import callbacks.CloseListener

import marketwidget.SearchClickListener
import marketwidget.SearchListener

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.bixby.companionui.widget.base.ExtendedAppBar

@SuppressLint("ViewConstructor")
class SearchExtendedAppBar(context: Context, attrs: AttributeSet?) :
    ExtendedAppBar(context, attrs), SearchView.OnQueryTextListener, TextView.OnEditorActionListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val searchView: SearchView

    init {
        // INVISIBLE hides the toolbar but keeps its layout space, unlike GONE.
        getToolbar().visibility = View.INVISIBLE
        searchView = SearchView(context, null).apply {
            // False keeps the field expanded rather than collapsed to an icon.
            setIconifiedByDefault(false)

            val iconView: ImageView? = D
            iconView?.visibility = View.VISIBLE
            setOnCloseListener(CloseListener(this@SearchExtendedAppBar, 11))
            val iconClickListener = SearchClickListener(this@SearchExtendedAppBar, 0)
            iconView?.setOnClickListener(iconClickListener)
            setOnQueryTextListener(this@SearchExtendedAppBar)
            // OR-ing adds the no-extract flag, so the keyboard will not take over the screen with
            // its own edit box, while keeping any IME options already set.
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            val textClickListener = SearchClickListener(this@SearchExtendedAppBar, 1)
            p.apply {
                setOnClickListener(textClickListener)
                // Any input past 513 characters is dropped as it is typed.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(513))
                setOnEditorActionListener(this@SearchExtendedAppBar)
            }
            val typedValue = TypedValue()
            // Uses the theme's actionBarSize converted to pixels for the current density; if the
            // attribute does not resolve, the height falls back to WRAP_CONTENT.
            val height = if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(typedValue.data, this@SearchExtendedAppBar.resources.displayMetrics)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setLayoutParams(CollapsingToolbarLayout.LayoutParams(height).apply {
                // Pin mode keeps the search field in place while the collapsing layout scrolls
                // away above it.
                collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                gravity = Gravity.BOTTOM
            })
        }
        getCollapsingToolbarLayout().addView(searchView)
        val title = context.getString(R.string.companionui_search)
        setTitle(title)
        setContent(title)
        setExpanded(false)
    }

    override fun clearFocus() {
        // Does not call the app bar's own clearFocus; the SearchView's focus is cleared on a later
        // pass of the UI thread instead.
        searchView.post{ searchView.clearFocus() }
    }

    // The listener is not kept.
    fun setListener(listener: SearchListener) {
    }

    /**
     * Read live from the SearchView on each access, so it reflects whatever is currently typed.
     */
    val searchKeyword: String
        get() = searchView.query.toString()

    /**
     * Returning false leaves submit handling to the SearchView's default behavior.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean = false

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Triggers on the IME search action or on any key event carrying Enter, whether the key is
        // going down or up.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            val query = v.text.toString()
            searchView.u(query, true)
        }
        // Returning false lets the editor's normal action handling continue after the query is
        // passed on.
        return false
    }
}
