// Stand-in for the maker's platform additions to View (sem* framework API), which no registry serves:
// only the members this app calls, as static helpers taking the platform's View.
package android.view;

/**
 * The maker's View rounds the corners of a window's content; the platform View has no such call,
 * so this changes nothing.
 */
public final class SemView {

    private SemView() {
    }

    /** Which corners of the view are drawn rounded (0 for none). */
    public static void semSetRoundedCorners(View view, int corners) {
    }
}
