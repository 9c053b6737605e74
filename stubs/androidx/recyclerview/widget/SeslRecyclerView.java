// Stand-in for members of the maker's sesl RecyclerView fork, which no registry serves: only the
// members this app calls, as static helpers taking the RecyclerView of the AndroidX library.
package androidx.recyclerview.widget;

/**
 * The fork adds a "go to top" button and a bottom fill below the last item. The library
 * RecyclerView has neither, so these calls change nothing.
 */
public final class SeslRecyclerView {

    private SeslRecyclerView() {
    }

    /** Whether the area below the last item is filled with the list's background. */
    public static void seslSetFillBottomEnabled(RecyclerView recyclerView, boolean enabled) {
    }

    /** Shows a "go to top" button once the list is scrolled. */
    public static void seslSetGoToTopEnabled(RecyclerView recyclerView, boolean enabled) {
    }

    /** Space kept below the "go to top" button, in px. */
    public static void seslSetGoToTopBottomPadding(RecyclerView recyclerView, int bottomPadding) {
    }
}
