/*
 * Declares the callback that receives the clicked view and its capsule item.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.view.View;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;

public interface CapsuleClickListener {
    void onCapsuleClick(View view, CapsuleItem item);
}
