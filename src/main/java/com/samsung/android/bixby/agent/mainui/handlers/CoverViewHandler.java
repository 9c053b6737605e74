/*
 * Declares a single click callback that receives the clicked View.
 */
package com.samsung.android.bixby.agent.mainui.handlers;

import android.view.View;

public interface CoverViewHandler {
    void onClickButton(View view);
}
