/*
 * Lets a view or adapter take a listener that is told the category id and capsule id a user picks.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection;

public interface PreferredCapsuleSelectable {
    void setPreferredCapsuleSelectionListener(SelectionListener selectionListener);

    interface SelectionListener {
        void onSelected(String categoryId, String capsuleId);
    }
}
