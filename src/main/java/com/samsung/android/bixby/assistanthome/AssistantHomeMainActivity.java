/*
 * Sends an intent with no extras straight to the helper and finishes at once. The helper then
 * reads its defaults: trigger source -1 and key press type 0.
 */
package com.samsung.android.bixby.assistanthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AssistantHomeMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantHomeServiceHelper.doAssistantHomeService(this, new Intent(getApplicationContext(), AssistantHomeService.class));
        finish();
    }
}
