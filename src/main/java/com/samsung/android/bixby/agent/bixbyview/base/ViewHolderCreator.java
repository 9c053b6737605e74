/*
 * Factory callback that builds a BaseViewHolder around an already inflated row view.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

import android.view.View;

public interface ViewHolderCreator {
    BaseViewHolder create(View view);
}
