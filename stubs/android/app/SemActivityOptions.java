// Stand-in for the maker's platform additions to ActivityOptions (sem* framework API), which no
// registry serves: only the members this app calls, as static helpers taking the platform's options.
package android.app;

/**
 * The maker's chooser can open as a pop-over at a given position; the platform chooser opens as a
 * sheet, so this changes nothing.
 */
public final class SemActivityOptions {

    private SemActivityOptions() {
    }

    /** Where the chooser pop-over is placed relative to its anchor. */
    public static void semSetChooserPopOverPosition(ActivityOptions options, int position) {
    }
}
