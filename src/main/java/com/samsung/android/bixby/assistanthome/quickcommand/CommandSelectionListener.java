/*
 * Callback interface that hands the capsule command a user picked to whoever registered for it.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;

public interface CommandSelectionListener {
    void onCommandSelected(CapsuleInfo commandInfo);
}
