/*
 * Configuration screen shown when an utterance widget is placed. It reads the widget id from the
 * launching intent and asks the user for an utterance. On save it sends that utterance and id as
 * an explicit broadcast to UtteranceAppWidgetProvider, which stores them and draws the widget. The
 * activity result tells the widget host whether placement went through, and it stays cancelled
 * unless save succeeds.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;

public class UtteranceAppWidgetConfigure extends BaseActivity {

    private EditText keywordEditText;

    /**
     * Stays invalid if the launching intent carries no widget id, in which case onCreate closes
     * the screen.
     */
    private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    private final View.OnClickListener saveClickListener = view -> {
        String utterance = keywordEditText.getText().toString();
        // An empty field keeps the screen open with nothing sent, so the user can type and press
        // save again.
        if (TextUtils.isEmpty(utterance)) {
            LogModule.AssiHome.info("UtteranceAppWidgetConfigure", "utterance is empty!");
            return;
        }
        LogModule.AssiHome.info("UtteranceAppWidgetConfigure", "Widget added, utterance : "
                + utterance + ", widgetId : " + widgetId);
        hideKeyboard(view);
        // The broadcast carries only the id and utterance, so the provider stores no capsule id,
        // name or icon URL, and the widget draws its fallback icon.
        broadcastWidgetAdded(this, widgetId, utterance);

        // The widget host expects the same widget id back with RESULT_OK before it keeps the
        // widget.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

        setResult(RESULT_OK, resultValue);
        finish();
    };

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void broadcastWidgetAdded(Context context, int appWidgetId, String utterance) {
        // setClassName makes the broadcast explicit, so it goes to the provider class in this app
        // rather than to any receiver of the action.
        sendBroadcast(new Intent("com.samsung.android.bixby.action.UTTERANCE_APP_WIDGET_ADDED")
                .setClassName(context, "com.samsung.android.bixby.assistanthome.appwidget.UtteranceAppWidgetProvider")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra("utterance", utterance));
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else so that leaving by back, or the early finish below, reports
        // cancellation and the host drops the new widget.
        setResult(RESULT_CANCELED);
        setContentView(LayoutIds.utterance_appwidget_configure);

        // The keyboard is shown only when the field exists in the layout.
        keywordEditText = findViewById(AssistantHomeResources.custom_appwidget_keyword);
        if (keywordEditText != null) {
            keywordEditText.requestFocus();
            showKeyboard(keywordEditText);
        }

        // The save button is looked up without a null check, so the layout must contain it.
        findViewById(AssistantHomeResources.custom_appwidget_save_button)
                .setOnClickListener(saveClickListener);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Without a valid id there is no widget to configure, and finish() returns the
        // RESULT_CANCELED set above.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }
}
