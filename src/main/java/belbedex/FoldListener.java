/*
 * Base for fold callbacks: subclasses override either empty hook, and FoldManager fills the bridge
 * field.
 */
package belbedex;

import com.samsung.android.view.SemWindowManager;

public abstract class FoldListener {

    SemWindowManager.FoldStateListener foldStateListener;

    public void onFoldStateChanged(boolean folded) {
    }

    public void onTableModeChanged(boolean tableMode) {
    }
}
