/*
 * Accepts an utterance from other apps and forwards it as a broadcast to this app's own package so
 * the conversation view opens with it. A query on /PerformUtterance/trigger reads its flags from
 * the URI, broadcasts, and answers at once with a one-row cursor from createResultCursor. An
 * update reads the same flags from ContentValues, broadcasts, then blocks the caller until a
 * ResultCode arrives from the shared ServiceRegistry stream or the timeout ends. It returns that
 * code as the row count. Insert, delete and getType do nothing.
 */
package com.samsung.android.bixby.agent.appbridge.externalactor;

import util.PathUtils;

import function.UriParamFunction;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import subject.BooleanSubject;

import java.util.concurrent.TimeUnit;

import mapper.ValueMapper;

import logs.LogDao;

import service.ServiceHolder;

import adapter.AdapterFunction;

import scheduler.SchedulerProvider;

import stream.MappedStream;
import stream.SingleOperator;
import stream.StreamOperator;
import app.config.TimeoutSingle;

import bridge.ContextBridge;
import bridge.ResultCode;
import bridge.ServiceRegistry;

import logging.LogChannel;

public class PerformUtteranceManager extends ContentProvider {
    public static final int SUCCESS_CODE = 0;

    @Override
    public final boolean onCreate() {
        LogChannel.CoreSvc.info("PerformUtteranceManager", "onCreate()");
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs2, String sortOrder) {
        LogChannel.CoreSvc.info("PerformUtteranceManager", "query()");

        // The utterance is checked before the path, so a request with no utterance gets -1 even
        // when its path is also wrong.
        final String utterance = uri.getQueryParameter("utterance");
        if (utterance == null || utterance.isEmpty()) {
            return createResultCursor(-1, "empty utterance");
        }

        String path = uri.getPath();
        if ("/PerformUtterance/trigger".equals(path)) {
            final UriParamFunction f = new UriParamFunction(uri, 1);
            // Each flag result is cast straight to a primitive boolean, so UriParamFunction must
            // return a non-null Boolean for these keys or the cast throws.
            boolean hideUtterance = (boolean) f.apply("hideUtterance");
            boolean hideProcessing = (boolean) f.apply("hideProcessing");
            boolean needTts = (boolean) f.apply("needTts");

            sendUtteranceBroadcast(utterance, hideUtterance, hideProcessing, needTts);

            return createResultCursor(0, "success-trigger");
        }

        // Any other path, such as /PerformUtterance alone, gets code -2.
        return createResultCursor(-2, "invalid path");
    }

    public final void sendUtteranceBroadcast(String utterance, boolean hideUtterance, boolean hideProcessing, boolean needTts) {
        final Intent i = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        i.addFlags(268435456);
        i.putExtra("nl", utterance);
        i.putExtra("hide_nl", hideUtterance);
        i.putExtra("hideProcessing", hideProcessing);
        i.putExtra("prior_request_id", 0L);
        i.putExtra("need_tts", needTts);
        i.putExtra("LAUNCH_METHOD", "PERFORM_UTTERANCE");
        // setPackage limits delivery to receivers in this same package, so the utterance is not
        // sent to other apps.
        i.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(i);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Starting from an empty string makes a missing key or null values fall into the
        // INVALID_FORMAT return below.
        String utterance = "";
        if (values != null && values.containsKey("utterance")) {
            utterance = values.getAsString("utterance");
        }

        LogChannel.CoreSvc.debug("PerformUtteranceManager", PathUtils.concat("utterance : ", utterance));
        if (TextUtils.isEmpty(utterance)) return ResultCode.INVALID_FORMAT.getCode();

        boolean hideUtterance = getBooleanValue(values, "hideUtterance");
        boolean hideProcessing = getBooleanValue(values, "hideProcessing");
        boolean needTts = getBooleanValue(values, "needTts");
        // Timeout is in seconds and defaults to 60; getAsLong gives null for a missing or
        // unconvertible value, so a timeout of "abc" becomes 60, while the String "5" becomes 5.
        long timeout = 60;
        if (values != null) {
            Long timeoutLong = values.getAsLong("timeout");
            timeout = (timeoutLong != null) ? timeoutLong : 60;
        }

        LogChannel.CoreSvc.info("PerformUtteranceManager",
                "hideUtterance : " + hideUtterance +
                ", hideProcessing : " + hideProcessing +
                ", needTts : " + needTts +
                ", timeout : " + timeout);

        sendUtteranceBroadcast(utterance, hideUtterance, hideProcessing, needTts);

        ServiceHolder holder = ServiceRegistry.holder;
        Context context = getContext();
        // The registry's source must be a BooleanSubject or this cast throws; its stream is mapped
        // and combined with the context and holder into a single whose value is read as a
        // ResultCode below.
        MappedStream mapped = ((BooleanSubject) holder.source).asStream().map(new ValueMapper(2));
        ContextBridge bridge = new ContextBridge(context);
        StreamOperator operator = new StreamOperator(mapped, bridge, 0);
        AdapterFunction adapter = new AdapterFunction(holder, 18);
        // Waits for the result code on a background scheduler, giving up after the timeout
        TimeoutSingle timed = new SingleOperator(operator, adapter, 0)
                .subscribeOn(SchedulerProvider.io)
                .timeout(timeout, TimeUnit.SECONDS);
        LogDao fallback = new LogDao(3);
        // blockingGet holds the calling thread until the wrapped single emits, so an update call
        // can take up to the full timeout before its code is returned.
        return ((ResultCode) new SingleOperator(timed, fallback, 1).blockingGet()).getCode();
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    /**
     * Builds a one-row cursor with the message first and the code second; for example (-2,
     * "invalid path") gives the single row ["invalid path", -2].
     */
    public static MatrixCursor createResultCursor(int result, String message) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"resultMessage", "resultCode"});
        cursor.newRow().add("resultMessage", message).add("resultCode", result);
        return cursor;
    }

    public static boolean getBooleanValue(ContentValues values, String key) {
        // Null values, a missing key or a value getAsBoolean cannot convert all give false.
        if (values == null) return false;

        Boolean value = values.getAsBoolean(key);
        return value != null && value;
    }
}
