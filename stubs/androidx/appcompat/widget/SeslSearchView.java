// Stand-in for the members the maker's sesl fork of AppCompat adds to SearchView that this app calls
// (in the release build SearchView.f0(), g0() and h0()), which no registry serves: as static helpers
// taking the widget of the AndroidX library.
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

public final class SeslSearchView {
    private SeslSearchView() {
    }

    /** The text field the query is typed into. */
    public static AutoCompleteTextView seslGetAutoCompleteView(SearchView searchView) {
        return find(searchView);
    }

    /**
     * The fork draws an up button at the start of the field. The library SearchView has none, so
     * these change nothing.
     */
    public static void seslSetOnUpButtonClickListener(SearchView searchView, View.OnClickListener listener) {
    }

    public static void seslSetUpButtonVisibility(SearchView searchView, int visibility) {
    }

    private static AutoCompleteTextView find(View view) {
        if (view instanceof AutoCompleteTextView) {
            return (AutoCompleteTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AutoCompleteTextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
