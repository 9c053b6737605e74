/*
 * Shows a marketing popup inside an activity window and reports how it ended. The popup is built
 * from the "extra_popup" bundle in the starting intent. onCreate checks the intent and reads the
 * message id, display id and clear time into fields. It then hands the layout and data to a
 * PopupView, which calls back into this activity through its listener interfaces. Those callbacks
 * send click or clear broadcasts and display results, then finish the activity; onDestroy reports
 * no action if the popup was still visible. An intent carrying "extra_clear" closes the activity,
 * at creation or later.
 */
package com.samsung.android.sdk.smp;

import static com.samsung.android.sdk.smp.constants.CardEventType.CLIENT_INTERNAL_ERROR;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.internal.exception.InvalidStateException;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.notification.NotificationHandler;
import com.samsung.android.sdk.smp.notification.PopupDispatcher;
import com.samsung.android.sdk.smp.notification.PopupView;

import java.util.ArrayList;

public class PopupActivity extends Activity implements PopupView.PopupActionListener, PopupView.PopupResultCallback, PopupView.PopupListener {
    private static final String TAG = PopupActivity.class.getSimpleName();

    private String messageId;
    private int displayId;
    private long clearTime;
    private com.samsung.android.sdk.smp.notification.PopupView popupView;
    /**
     * True only while a first-display popup is open and not yet closed by a click, close, back
     * press or failure; it keeps onDestroy from also reporting no action after a close has been
     * reported.
     */
    private boolean popupVisible;
    private boolean firstDisplay;

    @Override
    public void onReady() {
        // Dims the content behind the window once PopupView signals it is ready; onReset clears
        // the same flag again.
        getWindow().addFlags(LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onButtonClick(ArrayList<Bundle> buttonArgs) {
        // Cleared before finish so onDestroy does not also send a no-action result for this popup.
        popupVisible = false;
        sendBroadcast(NotificationHandler.createClickIntent(this, messageId, buttonArgs));
        PopupActivity.this.finish();
    }

    @Override
    public void onCloseClick() {
        popupVisible = false;
        sendBroadcast(NotificationHandler.createClearIntent(this, messageId, "2", displayId));
        PopupActivity.this.finish();
    }

    @Override
    public void onShown(Bundle extras) {
        // Stores this displayId through setPopupCount; onDestroy resets it to -1 only if it still
        // holds this id.
        PopupDispatcher.setPopupCount(getApplicationContext(), displayId);
        PopupDispatcher.sendSuccessDisplayResult(getApplicationContext(), messageId, clearTime, firstDisplay);
        CharSequence body = null;
        String[] tracking = null;
        // Tracking links and body text are optional; with null extras the marketing broadcast gets
        // null for both.
        if (extras != null) {
            tracking = extras.getStringArray("link_uris");
            body = extras.getCharSequence("body_text");
        }
        SmpBroadcaster.broadcastMarketingDisplay(getApplicationContext(), "display", "popup", messageId, firstDisplay, null, body, tracking);
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        Rect rect = new Rect();
        getWindow().getDecorView().getHitRect(rect);
        // Touches whose truncated coordinates fall outside the decor view's hit rectangle are not
        // consumed and never reach the popup.
        if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFailed(CardEventType type, String subType) {
        // Only a first display reports failure; a redisplay just closes without a result.
        if (firstDisplay) {
            PopupDispatcher.sendFailDisplayResult(getApplicationContext(), messageId, type, subType);
        }
        popupVisible = false;
        finish();
    }

    @Override
    public void onError() {
        // The retry result is sent on every display, with firstDisplay passed along rather than
        // checked here.
        PopupDispatcher.sendRetryDisplayResult(getApplicationContext(), messageId, firstDisplay);
        popupVisible = false;
        finish();
    }

    @Override
    public void onReset() {
        getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onBackPressed() {
        // On a redisplay popupVisible starts false, so back just closes the activity without a
        // clear broadcast.
        if (popupVisible) {
            popupVisible = false;
            sendBroadcast(NotificationHandler.createClearIntent(this, messageId, "2", displayId));
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // popupView is null when setup failed or after onDestroy, so margins are only recomputed
        // for a live popup.
        if (popupView != null) {
            popupView.updateMargins();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SmpLog.debug(TAG, "onCreate");

        // These early exits finish without onFailed, so no fail result is sent and the fields keep
        // their defaults, with displayId 0 and popupVisible false.
        if (getIntent() == null || getIntent().getExtras() == null) {
            SmpLog.error(TAG, "fail to display popup. intent null");
            finish();
            return;
        }

        if (getIntent().getBooleanExtra("extra_clear", false)) {
            SmpLog.debug(TAG, "activity is started to clear popup");
            finish();
            return;
        }

        Bundle popupData = getIntent().getBundleExtra("extra_popup");
        if (popupData == null) {
            SmpLog.error(TAG, "fail to display popup. data not found");
            finish();
            return;
        }

        // firstDisplay defaults to true and has to be set before any onFailed call below, since
        // onFailed checks it.
        firstDisplay = getIntent().getBooleanExtra("extra_is_first_display", true);
        popupVisible = firstDisplay;
        clearTime = getIntent().getLongExtra("extra_clear_time", -1);
        messageId = popupData.getString("mid");
        displayId = popupData.getInt("displayid", -1);
        int templateType = popupData.getInt("template_type");

        // Example: a bundle without "displayid" yields -1, which fails displayId <= 0 and reports
        // CLIENT_INTERNAL_ERROR when this is a first display.
        if (messageId == null || clearTime < 0 || displayId <= 0) {
            SmpLog.error(TAG, "fail to display popup. invalid params");
            onFailed(CLIENT_INTERNAL_ERROR, null);
            return;
        }

        try {
            setContentView(PopupDispatcher.getLayoutId(templateType));
            popupView = new PopupView(templateType, messageId, getWindowManager(), this, this, this);
            popupView.populate(findViewById(ResourceIds.pop_wrapper), popupData);
        } catch (NotSupportedTypeException | InvalidArgumentException e) {
            onFailed(CLIENT_INTERNAL_ERROR, null);
        } catch (InvalidStateException e) {
            SmpLog.error(TAG, e.toString());
            onFailed(CLIENT_INTERNAL_ERROR, "img_decode_fail");
        } catch (Exception e) {
            SmpLog.error(TAG, e.toString());
            onFailed(CLIENT_INTERNAL_ERROR, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An already running instance reacts only to the clear flag; a new popup bundle delivered
        // here is not shown.
        if (intent != null && intent.getBooleanExtra("extra_clear", false)) {
            SmpLog.debug(TAG, "the activity is started to clear popup");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        SmpLog.debug(TAG, "onDestroy");
        popupView = null;

        if (popupVisible) {
            PopupDispatcher.sendNoActionResult(PopupActivity.this, messageId);
        }
        // Resets the shared count only if it still equals this displayId, so a value stored for a
        // different display id is left as it is.
        if (displayId == PopupDispatcher.getPopupCount(getApplicationContext())) {
            PopupDispatcher.setPopupCount(getApplicationContext(), -1);
        }
        super.onDestroy();
    }
}
