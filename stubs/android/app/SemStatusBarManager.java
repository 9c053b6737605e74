// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no maker status bar panel to report or expand.
package android.app;

public class SemStatusBarManager {
    public boolean isPanelExpanded() {
        return false;
    }

    public void expandNotificationsPanel() {
    }
}
