/*
 * Bridges callbacks from a remote speech recognizer to the caller's partial, final and error
 * consumers, with a watchdog tied to the creating thread timing the session. Each onResults call
 * is chained onto the ret future and runs on AppExecutors.DEFAULT, so bundles are parsed into
 * RemoteSttData one after another in arrival order, sometimes after first being read from a
 * content URI. cancel and release set flags that isNeedToDropResult checks both before queueing
 * and after parsing, so late results are discarded. The session's watchdog is closed on cancel, on
 * any error, on a final result and on release, while a partial result calls reset on it.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import executor.AppExecutors;

import holder.ValueHolder;

import recognition.ErrorCode;
import recognition.ErrorMessage;
import com.samsung.phoebus.recognizer.SttResult;

import util.DateFormatCache;
import com.samsung.phoebus.utils.Logger2;

import watchdog.Callback;
import watchdog.ThreadWatchDog;
import watchdog.WatchDog;
import watchdog.WatchDogService;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.samsung.android.bixby.asr.service.RecognitionListenerStub;

import com.samsung.phoebus.utils.GlobalConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.LongSupplier;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RemoteResultListener extends RecognitionListenerStub {

    /**
     * Shared no-op consumer that release installs in place of both result callbacks, so a stage
     * still running afterwards has nowhere to deliver.
     */
    private static final Consumer<SttResult> IGNORE_RESULT = x -> {};
    private final WatchDog watchDog;
    private final String TAG;
    private Consumer<SttResult> mPartial;
    private Consumer<SttResult> mFinal;
    private Consumer<ErrorMessage> mError;

    /**
     * Tail of the result-processing chain; it starts completed so the first onResults stage runs
     * at once. cancel swaps in a failed future, which isNeedToDropResult also treats as a drop
     * signal.
     */
    private CompletableFuture ret = CompletableFuture.completedFuture(null);
    private boolean isCancel = false;
    private boolean isReleased = false;
    /**
     * Supplies the input audio length used for inputAudioDuration; release replaces it with one
     * that returns -1.
     */
    private LongSupplier audioLength;

    public RemoteResultListener(String tag, Consumer<SttResult> onPartial, Consumer<SttResult> onFinal,
                                Consumer<ErrorMessage> onError, LongSupplier audioLength) {

        // register a watchdog for the calling thread, falling back to a no-op one
        WatchDog created = new ThreadWatchDog(Thread.currentThread());
        ValueHolder registry = WatchDogService.watchDogs;
        boolean added;
        synchronized ((ConcurrentLinkedQueue) registry.value) {
            added = ((ConcurrentLinkedQueue) registry.value).add(created);
        }
        // If the shared queue refuses the new watchdog, the listener runs with Callback.EMPTY, so
        // every later watchdog call still has a target.
        if (!added) {
            Logger2.log(Log.WARN, "WatchDogService", "Failed to create new watchdog");
            created = Callback.EMPTY;
        }
        watchDog = created;

        TAG = tag;
        mPartial = onPartial;
        mFinal = onFinal;
        mError = onError;
        this.audioLength = audioLength;

        // Formats elapsed milliseconds as hh:mm:ss.mmm, for example 3723004 becomes 01:02:03.004.
        watchDog.setElapsedListener(Logger2.debug, elapsed -> {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            String time = String.format("%02d:%02d:%02d.%03d", unit.toHours(elapsed),
                    unit.toMinutes(elapsed) % 60L, unit.toSeconds(elapsed) % 60L, elapsed % 1000L);
            Logger2.log(Log.INFO, TAG, "time passed from watching ", time);
        });
    }

    /**
     * True once cancelled, released, or once ret has failed; onError and onResults consult it so
     * nothing reaches the callbacks after any of these.
     */
    private boolean isNeedToDropResult() {
        return isCancel || ret.isCompletedExceptionally() || isReleased;
    }

    /**
     * When EXTRA_RESULT_URI is present the real payload is a marshalled Parcel behind that URI,
     * which is read in full and unmarshalled into a replacement Bundle; otherwise the given bundle
     * is used directly.
     */
    private SttResult makeSttDataFromBundle(Bundle src) throws IOException {
        Bundle bundle = src;
        if (bundle.containsKey("EXTRA_RESULT_URI")) {
            String path = bundle.getString("EXTRA_RESULT_URI");
            Uri uri = Uri.parse(path);
            Logger2.log(Log.INFO, TAG, "has path ", path);
            try (InputStream stream = GlobalConstant.getContext().getContentResolver().openInputStream(uri);) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = stream.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                }
                byte[] buf = out.toByteArray();
                int available = buf.length;

                // setDataPosition(0) rewinds after unmarshall so readBundle starts at the first
                // byte; the parcel is recycled once the bundle has been read.
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(buf, 0, available);
                parcel.setDataPosition(0);

                bundle = parcel.readBundle(getClass().getClassLoader());

                parcel.recycle();

                // Keys and values of the fetched bundle are logged only on builds whose type is
                // not user.
                if (!"user".equals(Build.TYPE)) {
                    final Bundle received = bundle;
                    received.keySet().forEach(key ->
                            Logger2.log(Log.INFO, TAG, "uri result", key, received.get(key))
                    );
                }
            }
        }

        int[] begins = bundle.getIntArray("timestamp.begin");
        int[] end = bundle.getIntArray("timestamp.end");

        final String segData = bundle.getString("segData");

        List<String> immutableSentences = new ArrayList<>();
        List<String> mutableSentences = new ArrayList<>();

        // segData is a JSON array of objects; those with isSegmented true are settled sentences,
        // the rest are still mutable, and a missing text yields an empty string. On a JSON error
        // the lists keep whatever was added before it.
        try {
            JSONArray array = new JSONArray(segData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String text = obj.optString("text");
                final boolean isSegmented = obj.optBoolean("isSegmented");

                if (isSegmented) {
                    immutableSentences.add(text);
                } else {
                    mutableSentences.add(text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Debug builds print each pair as begin_end, for example 120_480, and others print only
        // the timestamp count. end is indexed up to the length of begins, so the two arrays are
        // expected to match.
        if (Logger2.debug) {
            for (int i = 0; i < begins.length; i++) {
                System.out.print(begins[i] + "_" + end[i] + ", ");
            }
        } else {
            System.out.print(begins.length);
        }
        System.out.println();

        // Integer division runs first: an audio length of 16000 gives 16000 / 320 = 50, times 20 =
        // 1000, and any remainder under 320 is dropped.
        final SttResult data = new RemoteSttData(bundle, (audioLength.getAsLong() / 320L * 20) , immutableSentences, mutableSentences);
        return data;
    }

    /**
     * Maps remote error numbers to ErrorCode: 9 to NOT_INITIALIZED, 8 and 10 to 15 to
     * REMOTE_ASR_RUNTIME_ERROR, 1 to 7 to INTERNAL, and anything else (0, negatives, 16 and up) to
     * UNHANDLED_ERROR. The message keeps the raw number, for example Remote ASR Error:12.
     */
    private ErrorMessage resolveErrorFromASR(int err) {
        ErrorCode errorCode;
        switch (err) {
            case 9:
                errorCode = ErrorCode.NOT_INITIALIZED;
                break;
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                errorCode = ErrorCode.REMOTE_ASR_RUNTIME_ERROR;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                errorCode = ErrorCode.INTERNAL;
                break;
            default:
                errorCode = ErrorCode.UNHANDLED_ERROR;
                break;
        }
        return new ErrorMessage(errorCode, "Remote ASR Error:" + err);
    }

    /**
     * Marks the session cancelled and fails ret so queued stages drop their results; the watchdog
     * is closed as the block exits.
     */
    @SneakyThrows
    public void cancel() {
        try (WatchDog ignored = watchDog) {
            Logger2.log(Log.INFO, TAG, "cancel");
            isCancel = true;
            ret = CompletableFuture.failedFuture(new Exception("canceled by user"));
        }
    }

    @SneakyThrows
    @Override
    public void onError(int err) {
        try (WatchDog ignored = watchDog) {
            ErrorMessage msg = resolveErrorFromASR(err);
            Logger2.log(Log.INFO, TAG, "onError", err, msg);
            // A dropped error is still resolved and logged, and the watchdog closes either way.
            if (isNeedToDropResult()) {
                return;
            }
            mError.accept(msg);
        }
    }

    @Override
    public void onResults(Bundle bundle) {
        // Checked here so no stage is queued after cancel or release, and again after parsing
        // because either can happen while the stage waits.
        if (isNeedToDropResult()) {
            return;
        }

        // whenCompleteAsync waits for the previous stage, so results keep their arrival order;
        // exceptions are caught inside the action, so the chain stays successful unless cancel
        // replaces it.
        ret = ret.whenCompleteAsync((res, error) -> {
            try {
                if (Logger2.debug) {
                    for (String key : bundle.keySet()) {
                        Object val = bundle.get(key);
                        // Array values are logged by length only.
                        if (val.getClass().isArray()) {
                            Logger2.log(Log.INFO, TAG, "onResult####", key, Array.getLength(val));
                        } else {
                            Logger2.log(Log.INFO, TAG, "onResult####", key, val);
                        }
                    }
                }

                final SttResult result = makeSttDataFromBundle(bundle);
                Logger2.log(Log.INFO, TAG, "GOTGOT RESULT::", result);

                if (isNeedToDropResult()) {
                    return;
                }

                // A final result is delivered inside try-with-resources, which closes the
                // watchdog; a partial result leaves it open and calls reset after delivery.
                if (result.isLast()) {
                    try (WatchDog ignored = watchDog) {
                        mFinal.accept(result);
                    }
                } else {
                    mPartial.accept(result);
                    watchDog.reset();
                }
            } catch (Exception e) {
                Logger2.error(TAG, "error on resolve result", e);
                if (Logger2.debug) {
                    e.printStackTrace();
                }
            }
        }, AppExecutors.DEFAULT);
    }

    /**
     * Sets the drop flag and swaps every callback for a no-op so a stage already past its last
     * check delivers nothing, then closes the watchdog; audioLength returns -1 from here on.
     */
    @SneakyThrows
    public void release() {
        Logger2.log(Log.INFO, TAG, "release");
        isReleased = true;

        mPartial = mFinal = IGNORE_RESULT;
        mError = m -> {};
        audioLength = () -> -1;

        watchDog.close();
    }

    /**
     * Hands the handler and delay to the watchdog, logging the delay as formatted by
     * DateFormatCache.
     */
    public void startTimeOut(Runnable timeOutHandler, long millis) {
        Logger2.log(Log.INFO, TAG, "start to check timeout", DateFormatCache.formatMillis(millis));
        watchDog.setTimeout(timeOutHandler::run, millis);
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "isCancel=" + isCancel + ", " +
                "isReleased=" + isReleased +
                '}';
    }
}
