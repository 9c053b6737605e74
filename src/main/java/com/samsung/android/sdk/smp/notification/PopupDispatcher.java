/*
 * Decides when and how a marketing popup is launched, and reports each display outcome back to
 * SmpReceiver by broadcast. show checks the message bundle and holds the message back while the
 * screen is on unless its disturb flag is set. It then clears any popup whose id is held in
 * VariableStore and starts PopupService on Android Q and later, or PopupActivity through a
 * one-shot PendingIntent on older releases. Failure paths call back into the DisplayResultHandler,
 * and busy deferrals go through retryWhenBusy, which counts attempts in MarketingDatabase. The
 * static send helpers share one broadcast action and differ by the display_result extra and the
 * extras that go with it.
 */
package com.samsung.android.sdk.smp.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.samsung.android.sdk.smp.LayoutResIds;
import com.samsung.android.sdk.smp.PopupActivity;
import com.samsung.android.sdk.smp.PopupService;
import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.internal.exception.NotSupportedTypeException;
import com.samsung.android.sdk.smp.internal.exception.ChannelNotCreatedException;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

public class PopupDispatcher extends NotificationHandler {

    private final static String logTag = "d";

    /**
     * Mark this message as failed, to be displayed again later.
     */
    public static void sendRetryDisplayResult(Context context, String messageId, boolean isFirstDisplay) {
        // The explicit component sends the broadcast only to SmpReceiver. fail_but_retry marks the
        // message for a later display, and is_first_display is passed on unchanged.
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
        intent.putExtra("display_result", "fail_but_retry");
        intent.putExtra("mid", messageId);
        intent.putExtra("is_first_display", isFirstDisplay);
        context.sendBroadcast(intent);
    }

    /**
     * Mark this message as failure, with feedback event and detail
     */
    public static void sendFailDisplayResult(Context context, String messageId, CardEventType feedbackResult, String feedbackDetail) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
        intent.putExtra("display_result", "fail");
        intent.putExtra("mid", messageId);
        // The card event travels as its getValue() result rather than the enum itself, and
        // feedback_detail is put exactly as given, including null.
        intent.putExtra("feedback_event", feedbackResult.getValue());
        intent.putExtra("feedback_detail", feedbackDetail);
        context.sendBroadcast(intent);
    }

    /**
     * Simply acknowledge this message as no action
     */
    public static void sendNoActionResult(Context context, String messageId) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
        // Unlike the other results, no_action carries only the message id and no timing or
        // feedback extras.
        intent.putExtra("display_result", "no_action");
        intent.putExtra("mid", messageId);
        context.sendBroadcast(intent);
    }

    /**
     * Reports a shown popup, forwarding clear_time and is_first_display exactly as passed, under
     * the same action as the failure results.
     */
    public static void sendSuccessDisplayResult(Context context, String messageId, long clearTime, boolean isFirstDisplay) {
        Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT");
        intent.putExtra("display_result", "success");
        intent.putExtra("mid", messageId);
        intent.putExtra("clear_time", clearTime);
        intent.putExtra("is_first_display", isFirstDisplay);
        context.sendBroadcast(intent);
    }

    /**
     * Counts one more busy deferral for the message and reschedules it, giving up after five
     * reschedules. failCount is read before the increment, so the first busy call stores 1 and
     * reschedules. Calls that find 0 through 4 reschedule; the sixth finds 5, stores 6 and reports
     * BUSY instead. The database is closed right after the write, before scheduling or reporting.
     */
    private void retryWhenBusy(Context context, DisplayResultHandler handler) {
        MarketingDatabase marketingDb = MarketingDatabase.getInstance(context);
        if (null != marketingDb) {
            int failCount = marketingDb.getMarketingFail(handler.getMessageId());
            marketingDb.setFail(handler.getMessageId(), failCount + 1);
            marketingDb.close();

            if (failCount < 5) {
                handler.scheduleBasicDisplay(context);
            } else {
                SmpLog.errorTagged(logTag, handler.getMessageId(), "fail to display. currently busy");
                handler.reportFailure(context, CardEventType.BUSY, null);
            }
        }
    }

    /**
     * The stored popup display id is compared with a popup's id in canDisplay, and show skips
     * clearing when it reads -1.
     */
    public static int getPopupCount(Context context) {
        return VariableStore.getInstance(context).getPopupDisplayId();
    }

    public static void setPopupCount(Context context, int cnt) {
        VariableStore.getInstance(context).setPopupDisplayId(cnt);
    }

    /**
     * Maps template types 1 to 4 to layouts. Any other type throws NotSupportedTypeException rather than
     * choosing a layout.
     */
    public static int getLayoutId(int popType) throws NotSupportedTypeException {
        switch (popType) {
            case 1:
                return LayoutResIds.pop_text_only;
            case 2:
                return LayoutResIds.pop_image_only;
            case 3:
                return LayoutResIds.pop_image_text;
            case 4:
                return LayoutResIds.pop_web_view;
            default:
                throw new NotSupportedTypeException();
        }
    }

    /**
     * Returns true when nothing needs clearing or the clear request went out. It sends a clear
     * only when displayId matches the stored id, and returns false only when sending that request
     * throws. The clear intent carries only extra_clear, with no popup bundle.
     */
    @Override
    public boolean canDisplay(Context context, int displayId) {
        int currentId = getPopupCount(context);
        if (currentId == displayId) {
            try {
                Intent intent = new Intent();
                intent.putExtra("extra_clear", true);
                // From Q the clear goes to PopupService as a foreground service start. Earlier
                // releases send it to PopupActivity through a PendingIntent, the same launch paths
                // show uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent.setClass(context.getApplicationContext(), PopupService.class);
                    context.startForegroundService(intent);
                } else {
                    intent.setClass(context.getApplicationContext(), PopupActivity.class);
                    // NO_HISTORY keeps the activity out of the back stack, and CLEAR_TOP closes
                    // activities above a running PopupActivity so the intent reaches that
                    // instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // FLAG_ONE_SHOT lets this PendingIntent be sent once, and FLAG_IMMUTABLE stops
                    // a sender from filling in its intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    pendingIntent.send();
                }
            } catch (Exception e) {
                SmpLog.error(logTag, "fail to clear:" + displayId + ". " + e.toString());
                return false;
            }
        }
        return true;
    }

    @Override
    public void show(Context context, Bundle bundle, DisplayResultHandler handler) {
        // A null bundle is reported as an internal error before anything is logged, since every
        // later step reads from it.
        if (null == bundle) {
            SmpLog.error(logTag, "fail to display. data null");
            handler.reportFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, null);
            return;
        }

        logData(bundle);

        String messageId = bundle.getString("mid");
        int type = bundle.getInt("template_type", -1);
        // A missing template_type reads as -1 and is judged by
        // PushConfig.InAppLayout.isValidTemplate like any other value.
        if (!PushConfig.InAppLayout.isValidTemplate(type)) {
            SmpLog.errorTagged(logTag, messageId, "not supported type. type:" + type);
            handler.reportFailure(context, CardEventType.UNSUPPORTED_TYPE, null);
            return;
        }

        // A popup without the disturb flag is held back while the screen is on and counted as a
        // busy retry. With the flag set, or with the screen off, it goes ahead.
        boolean isDisturbed = bundle.getBoolean("disturb");
        if (!isDisturbed && DeviceUtils.isScreenOn(context)) {
            SmpLog.infoTagged(logTag, messageId, "delay display not to disturb");
            retryWhenBusy(context, handler);
            return;
        }

        // displayId was just read from the same store, so canDisplay's id check matches and it
        // asks for the current popup to be cleared before the new one is launched; -1 skips this.
        int displayId = getPopupCount(context);
        if (displayId != -1) {
            canDisplay(context, displayId);
        }

        try {
            Intent intent = new Intent();
            // The whole bundle travels as extra_popup, together with the handler's first-display
            // flag and clear time.
            intent.putExtra("extra_popup", bundle);
            intent.putExtra("extra_is_first_display", handler.isFirstDisplay());
            intent.putExtra("extra_clear_time", handler.getClearTime());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A missing channel_type reads as -1 and is resolved by getValidChannel. A
                // ChannelNotCreatedException from it skips the service start and is reported as
                // PUSH_CHANNEL_NOT_CREATED.
                int channelType = bundle.getInt("channel_type", -1);
                String channelId = getValidChannel(context, channelType);
                intent.putExtra("extra_channel_id", channelId);
                intent.setClass(context.getApplicationContext(), PopupService.class);
                context.startForegroundService(intent);
            } else {
                intent.setClass(context.getApplicationContext(), PopupActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                pendingIntent.send();
            }
        } catch (ChannelNotCreatedException channelException) {
            SmpLog.errorTagged(logTag, messageId, "fail to display. channel not created");
            handler.reportFailure(context, CardEventType.PUSH_CHANNEL_NOT_CREATED, null);
        } catch (Exception exception) {
            SmpLog.errorTagged(logTag, messageId, "fail to display. " + exception.toString());
            handler.reportFailure(context, CardEventType.CLIENT_INTERNAL_ERROR, null);
        }
    }
}
