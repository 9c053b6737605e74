package com.samsung.android.bixby.agent.provider2;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an intent on behalf of the account-link code.
 */
public interface IntentHandler {
    void onIntent(Context context, Intent intent);
}
