// Stand-in for the maker's sesl menu item (appcompat fork), which no registry serves: only the
// members this app calls, as static helpers taking the platform MenuItem.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * The fork draws a badge ("N") beside a menu item. Platform menu items have no badge, so the text
 * is kept as the item's content description, where accessibility reads it.
 */
public final class SeslMenuItem {

    private SeslMenuItem() {
    }

    /** A null text clears the badge. */
    public static void setBadgeText(MenuItem item, String text) {
        if (item == null) {
            return;
        }
        item.setContentDescription(text == null ? null : item.getTitle() + " " + text);
    }
}
