/*
 * Shows the same kind of popup as a system overlay window from a foreground service.
 * onStartCommand either clears the current popup or checks the "extra_popup" bundle and starts the
 * service in the foreground on the given channel. It then inflates the template under a
 * back-key-aware root, lets PopupView populate it and adds it to the WindowManager. PopupView
 * calls the listener methods, which broadcast click or clear intents, report display results and
 * stop the service with the stored startId. removePopup runs from the back key, a clear request
 * and onDestroy; it detaches the overlay and resets the stored popup count.
 */
package com.samsung.android.sdk.smp;

import static com.samsung.android.sdk.smp.constants.CardEventType.CLIENT_INTERNAL_ERROR;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.internal.exception.InvalidStateException;
import com.samsung.android.sdk.smp.internal.exception.InvalidArgumentException;
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.notification.NotificationHandler;
import com.samsung.android.sdk.smp.notification.PopupDispatcher;
import com.samsung.android.sdk.smp.notification.PopupView;

import java.util.ArrayList;

public class PopupService extends Service implements PopupView.PopupActionListener, PopupView.PopupResultCallback, PopupView.PopupListener {
    private static final String TAG = PopupService.class.getSimpleName();

    private String messageId;
    private int displayId;
    private long clearTime;
    private PopupView popupController;

    private WindowManager windowManager;
    private View popupLayout;

    private boolean firstDisplay;
    /**
     * startId of the start that set up the current popup; callbacks pass it to stopSelf, which
     * stops the service only if no later start request has arrived.
     */
    private int startId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onReady() {
        if (popupLayout != null) {
            // Color.argb(99, 0, 0, 0) is black at alpha 99 of 255, dimming the screen behind the
            // popup; onReset sets it back to fully transparent.
            popupLayout.setBackgroundColor(Color.argb(99, 0, 0, 0));
        }
    }

    @Override
    public void onButtonClick(ArrayList<Bundle> buttonArgs) {
        // The overlay is not removed here; onDestroy detaches it once stopSelf ends the service.
        sendBroadcast(NotificationHandler.createClickIntent(this, messageId, buttonArgs));
        stopSelf(startId);
    }

    @Override
    public void onCloseClick() {
        sendBroadcast(NotificationHandler.createClearIntent(this, messageId, "2", displayId));
        stopSelf(startId);
    }

    @Override
    public void onShown(Bundle extras) {
        // Stores this displayId through setPopupCount; removePopup resets it to -1 only while it
        // still holds this id.
        PopupDispatcher.setPopupCount(getApplicationContext(), displayId);
        PopupDispatcher.sendSuccessDisplayResult(getApplicationContext(), messageId, clearTime, firstDisplay);
        CharSequence body = null;
        String[] tracking = null;
        if (extras != null) {
            tracking = extras.getStringArray("link_uris");
            body = extras.getCharSequence("body_text");
        }
        SmpBroadcaster.broadcastMarketingDisplay(getApplicationContext(), "display", "popup", messageId, firstDisplay, null, body, tracking);
    }

    @Override
    public void onFailed(CardEventType type, String subType) {
        // Only a first display reports failure; a redisplay just stops the service.
        if (firstDisplay) {
            PopupDispatcher.sendFailDisplayResult(getApplicationContext(), messageId, type, subType);
        }
        stopSelf(startId);
    }

    @Override
    public void onError() {
        PopupDispatcher.sendRetryDisplayResult(getApplicationContext(), messageId, firstDisplay);
        stopSelf(startId);
    }

    @Override
    public void onReset() {
        if (popupLayout != null) {
            popupLayout.setBackgroundColor(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (popupController != null) {
            popupController.updateMargins();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SmpLog.debug(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        SmpLog.debug(TAG, "onStartCommand");

        // These exits stop with the incoming startId, because the field has not been set for this
        // request.
        if (intent == null || intent.getExtras() == null) {
            SmpLog.error(TAG, "fail to display popup. intent null");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // This path returns before any field is reassigned, so firstDisplay and messageId still
        // describe the popup from an earlier start, and the no-action result refers to that popup.
        if (intent.getBooleanExtra("extra_clear", false)) {
            SmpLog.debug(TAG, "service is started to clear popup");
            // Looks for a usable channel through getAvailableChannelId and, only if one is found,
            // puts the service in the foreground before stopping it.
            String clearChannelId = getAvailableChannelId(getApplicationContext());
            if (clearChannelId != null) {
                startForegroundNotification(getApplicationContext(), clearChannelId);
            }
            if (firstDisplay) {
                PopupDispatcher.sendNoActionResult(this, messageId);
            }
            removePopup();
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        Bundle popupData = intent.getBundleExtra("extra_popup");
        if (popupData == null) {
            SmpLog.error(TAG, "fail to display popup. data not found");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        // Stored only once popup data is present, so later callbacks stop the service with the id
        // of this request.
        this.startId = startId;
        firstDisplay = intent.getBooleanExtra("extra_is_first_display", true);
        clearTime = intent.getLongExtra("extra_clear_time", -1);
        messageId = popupData.getString("mid");
        displayId = popupData.getInt("displayid", -1);
        String channelId = intent.getStringExtra("extra_channel_id");
        int templateType = popupData.getInt("template_type");

        // Besides the checks the activity makes, the service also needs a channel id for its
        // foreground notification.
        if (messageId == null || clearTime < 0 || displayId <= 0 || channelId == null) {
            SmpLog.error(TAG, "fail to display popup. invalid params");
            onFailed(CLIENT_INTERNAL_ERROR, null);
            return START_NOT_STICKY;
        }

        try {
            // The foreground notification comes first; if it or any later step throws, the catch
            // blocks report failure through onFailed, which stops the service.
            startForegroundNotification(getApplicationContext(), channelId);

            windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // With a non-null root, inflate attaches the template to the LinearLayout from
            // createRootLayout and returns that root, so back key events pass through its
            // dispatchKeyEvent.
            popupLayout = layoutInflater.inflate(PopupDispatcher.getLayoutId(templateType), createRootLayout());

            popupController = new PopupView(templateType, messageId, windowManager, this, this, this);
            popupController.populate(popupLayout, popupData);
            // Added only after populate succeeds; if an exception comes first, popupLayout may be
            // set but unattached, which the parent check in removePopup skips.
            windowManager.addView(popupLayout, createLayoutParams());
        } catch (NotSupportedTypeException | InvalidArgumentException e) {
            onFailed(CLIENT_INTERNAL_ERROR, null);
        } catch (InvalidStateException e) {
            SmpLog.error(TAG, e.toString());
            onFailed(CLIENT_INTERNAL_ERROR, "img_decode_fail");
        } catch (Exception e) {
            SmpLog.error(TAG, e.toString());
            onFailed(CLIENT_INTERNAL_ERROR, null);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmpLog.debug(TAG, "onDestroy");
        popupController = null;
        // Runs after any stop, including one after a failed setup, so the overlay never outlives
        // the service.
        removePopup();
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // A full-screen application overlay with a transparent pixel format; FLAG_NOT_FOCUSABLE is
        // not set, so the window can take focus and receive the back key handled in
        // createRootLayout.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                , WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                , PixelFormat.TRANSPARENT);

        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Tries the channel id stored under key 2 first and then the one under key 1, returning the
     * first that isChannelAvailable accepts, or null after logging when neither does.
     */
    private String getAvailableChannelId(Context context) {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        String channelId = prefs.getChannelId(2);
        if (isChannelAvailable(context, channelId)) {
            return channelId;
        }

        channelId = prefs.getChannelId(1);
        if (isChannelAvailable(context, channelId)) {
            return channelId;
        }
        SmpLog.error(TAG, "getAvailableNotiChannelId. notification channel is not available");
        return null;
    }

    /**
     * Returns false for a null id or when the lookup throws ChannelNotCreatedException.
     */
    private boolean isChannelAvailable(Context context, String channelId) {
        if (channelId == null) {
            return false;
        }
        try {
            if (DeviceUtils.isNotificationChannelEnabled(context, channelId)) {
                return false;
            }
        } catch (ChannelNotCreatedException e) {
            return false;
        }
        return true;
    }

    private LinearLayout createRootLayout() {
        // For a back key event this root broadcasts the clear intent, removes the overlay and
        // stops the service, then still passes the event on to the default handling.
        return new LinearLayout(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    Intent clearIntent = NotificationHandler.createClearIntent(PopupService.this, messageId, "2", displayId);
                    sendBroadcast(clearIntent);
                    removePopup();
                    stopSelf(startId);
                }
                return super.dispatchKeyEvent(event);
            }
        };
    }

    private void startForegroundNotification(Context context, String channelId) {
        Notification.Builder builder = new Notification.Builder(context, channelId);
        // The notification id is fixed, so a later call replaces the foreground notification
        // instead of adding a second one.
        startForeground(9000999, builder.build());
    }

    private void removePopup() {
        Context context = getApplicationContext();
        // Resets the shared count only while it still equals this displayId, leaving a value
        // stored for another display id untouched.
        if (displayId == PopupDispatcher.getPopupCount(context)) {
            PopupDispatcher.setPopupCount(context, -1);
        }

        // The parent check skips removeView for a layout never added or already removed; nulling
        // both fields makes a repeated call do nothing but the count check.
        if (windowManager != null && popupLayout != null && popupLayout.getParent() != null) {
            windowManager.removeView(popupLayout);
        }
        windowManager = null;
        popupLayout = null;
    }
}
