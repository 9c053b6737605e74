/*
 * Streams 16-bit audio to an on-device language-identification service over a pipe and reports the
 * detected locale to a consumer. start() binds to the service, creates a pipe, puts its read end
 * and optional preferences into the request, and registers a fresh RemoteLIDSession as listener.
 * sendAsrData converts samples to little-endian bytes and writes them to the pipe while no locale
 * is known. When the session receives a result it closes the pipe; a final result is passed to the
 * setPipe consumer, and a result without languages goes through closeWithError. setPipe must be
 * called before start, since a final result is handed straight to that consumer.
 */
package com.samsung.android.recognizer.ondevice.stt.lid;

import com.samsung.phoebus.utils.Logger2;

import android.app.Application;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import binding.IndexedGetter;

import com.samsung.android.bixby.asr.service.MessageSupplier;
import com.samsung.android.bixby.asr.service.IResultListener;
import com.samsung.android.bixby.asr.service.LanguageIdentificationProxy;
import com.samsung.android.bixby.asr.service.ILanguageIdentification;
import com.samsung.android.recognizer.ondevice.stt.utils.BinderManager;
import com.samsung.android.recognizer.ondevice.stt.utils.RemoteASRUtils;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class RemoteLIDClient {


    /**
     * Static counter that gives each instance its own log tag: the first client is RemoteLID_0,
     * the next RemoteLID_1.
     */
    private static AtomicInteger _index = new AtomicInteger(0);
    private final String TAG = "RemoteLID_" + _index.getAndIncrement();

    /**
     * One Intent per client, reused by every start(); putExtra replaces AUDIO_SOURCE with the new
     * pipe's read end each time.
     */
    private final Intent request = new Intent("com.samsung.android.bixby.asr.action.LANGUAGE_IDENTIFICATION");
    private final Bundle param;

    private IResultListener callback = new RemoteLIDSession();
    private ILanguageIdentification anInterface;
    private Consumer<Bundle> mStreamer;
    private Consumer<String> mGotError;

    private AtomicBoolean mAudioComplete = new AtomicBoolean(false);
    /**
     * Locale.ROOT means no locale has been detected yet; sendAsrData writes audio only while this
     * holds.
     */
    private Locale mDetectedLocale = Locale.ROOT;

    /**
     * False from start() until a final result, cancel(), release() or an error.
     */
    private final AtomicBoolean mIdle = new AtomicBoolean(true);

    // Discards audio until start() connects the pipe to the service.
    private OutputStream output = new OutputStream() {
        @Override
        public void write(int i) throws IOException {
        }
    };
    /**
     * Reset by start(), incremented by sendAsrData, and used only in log lines.
     */
    private int sentBytes = 0;
    private BinderManager.PhBinder<ILanguageIdentification> phBinder;

    public RemoteLIDClient(Bundle bundle) {
        param = bundle;
        Logger2.log(4, TAG, " constructed ");
    }

    /**
     * Calls release() before notifying, so the pipe and the service session are torn down first.
     * The error listener gets the message, and the pipe consumer gets a bundle for the given
     * locale; both callers pass Locale.ROOT.
     */
    private void closeWithError(Locale mCurrentLocale, String message) {
        Logger2.error(TAG, "got error :: ", message);
        release();
        if (mGotError != null) {
            mGotError.accept(message);
        }
        if (mStreamer != null) {
            mStreamer.accept(DetectLocaleBundle.from(mCurrentLocale));
        }
    }

    /**
     * Storing a non-ROOT locale makes sendAsrData drop all further audio.
     */
    private synchronized void startWithLocale(Locale mCurrentLocale) {
        mStreamer.accept(DetectLocaleBundle.from(mCurrentLocale));
        mIdle.set(true);
        mDetectedLocale = mCurrentLocale;
    }

    private void closeOutput() {
        try {
            output.close();
        } catch (IOException e) {
            Logger2.log(5, TAG, "failed to close stream", e.getMessage());
        }
    }

    /**
     * Unlike release(), keeps anInterface and phBinder. RemoteException from the service is
     * ignored.
     */
    public synchronized void cancel() {
        mDetectedLocale = Locale.ROOT;
        closeOutput();
        if (anInterface != null) {
            try {
                Logger2.log(4, TAG, " cancelListening ", callback, sentBytes);
                ((LanguageIdentificationProxy) anInterface).cancelListening(callback);
            } catch (RemoteException e) {
            }
        }
        mIdle.set(true);
    }

    /**
     * Relies on start() having set anInterface. A RemoteException is rethrown unchecked here,
     * whereas cancel() and release() ignore it.
     */
    public synchronized void end() {
        try {
            this.mAudioComplete.set(true);
            Logger2.log(4, TAG, " stopListening ", callback, sentBytes);
            ((LanguageIdentificationProxy) anInterface).stopListening(callback);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns Locale.ROOT on every call, independent of mDetectedLocale.
     */
    public Locale getLocale() {
        return Locale.ROOT;
    }

    public boolean isIdle() {
        return this.mIdle.get();
    }

    /**
     * Clears anInterface, so a later cancel() skips the remote call.
     */
    public synchronized void release() {
        Logger2.log(4, TAG, "got release : ");
        mDetectedLocale = Locale.ROOT;
        mIdle.set(true);
        closeOutput();
        if (anInterface != null) {
            Logger2.log(4, TAG, " cancelListening ", callback, sentBytes);
            try {
                ((LanguageIdentificationProxy) anInterface).cancelListening(callback);
            } catch (RemoteException e) {
            }
            anInterface = null;
        }
        if (phBinder != null) {
            phBinder.release();
        }
    }

    /**
     * Reused between calls whenever the sample count matches the previous call.
     */
    ByteBuffer transBuffer = ByteBuffer.allocate(0);

    public synchronized void sendAsrData(short[] shortBuffer) {
        if (mDetectedLocale == Locale.ROOT) {
            // put() on the short view leaves this buffer's position at 0, so remaining() equals
            // capacity. For example, 160 samples need 320 bytes; a second 160-sample call reuses
            // the buffer, while 80 samples allocate a new 160-byte one. Only the initial empty
            // buffer is big-endian, and it is kept only when the input is empty.
            if (transBuffer.remaining() != shortBuffer.length * 2) {
                transBuffer = ByteBuffer.allocate(shortBuffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            }
            transBuffer.asShortBuffer().put(shortBuffer);
            try {
                // Writes the whole backing array. Before start() this goes to the discarding
                // stream.
                output.write(transBuffer.array());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Counted even when the write failed.
            sentBytes += shortBuffer.length * 2;
        }
    }

    public void setOnErrorListener(Consumer<String> gotError) {
        mGotError = gotError;
    }

    public void setPipe(Consumer<Bundle> bundleConsumer) {
        mStreamer = bundleConsumer;
    }

    public synchronized void start() {
        Logger2.log(4, TAG, " start ");
        mDetectedLocale = Locale.ROOT;
        mIdle.set(false);
        // Replaced with a new object rather than reset.
        mAudioComplete = new AtomicBoolean(false);
        if (phBinder != null) {
            phBinder.release();
        }
        Application application = GlobalConstant.getApplication();
        phBinder = BinderManager.get(application, RemoteASRUtils.getLidServiceIntent(application), new IndexedGetter(22));

        // Closes the previous pipe's write end, or the discarding stream, before replacing it.
        closeOutput();
        ParcelFileDescriptor read = null;
        try {
            // pipe[0] is the read end passed to the service, and pipe[1] is the write end. Closing
            // output closes that write end.
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createReliablePipe();
            read = pipe[0];
            ParcelFileDescriptor write = pipe[1];
            output = new ParcelFileDescriptor.AutoCloseOutputStream(write);

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            // Reported like any other failure: the catch below passes this message to
            // closeWithError with Locale.ROOT.
            if (!phBinder.hasBindingTarget()) {
                throw new ExecutionException("NO_LID_LANGUAGE_PACKAGE_INSTALLED", new RuntimeException());
            }
            // Waits at most one second; a timeout becomes TimeoutException and is handled by the
            // same catch.
            anInterface = phBinder.get(1, TimeUnit.SECONDS);
            Logger2.log(4, TAG, ":got binder ", anInterface);
            request.putExtra("AUDIO_SOURCE", read);

            // Holds the preferred-language list only so the log line at 364 can print it.
            Object o = null;
            try {
                if (param.containsKey("preferredLocale")) {
                    ArrayList preferredLocale = param.getStringArrayList("preferredLocale");
                    Logger2.log(4, TAG, ":set binder preferred ", o = preferredLocale);
                    if (preferredLocale != null) {
                        String[] preferredArray = (String[]) preferredLocale.toArray(new String[0]);
                        Logger2.error("put preferred array   ", Arrays.toString(preferredArray));
                        request.putExtra("PREFERRED_LANGUAGES", preferredArray);
                    }
                }
            } catch (ClassCastException e) {
                Logger2.error(TAG, " WHAT????????? " + param.get("preferredLocale"));
            }
            if (param.containsKey("EXT_MODE")) {
                String extMode = param.getString("EXT_MODE");
                if (extMode != null)
                    request.putExtra("EXT_MODE", extMode);
            }
            Logger2.log(4, TAG, ":got requester ", request, o);
            // callback and newCall are the same new listener, which cancel(), end() and release()
            // later address.
            IResultListener newCall = callback = new RemoteLIDSession();
            sentBytes = 0;
            // startListening is invoked inside the log call, and its return value is only logged.
            Logger2.log(4, TAG, ":started ", ((LanguageIdentificationProxy) anInterface).startListening(request, newCall), newCall);
            final LanguageIdentificationProxy proxy = (LanguageIdentificationProxy) anInterface;
            // The supported-language query is used only for logging.
            BaseBundle supportInfo = proxy.getSupportedLanguages(request);
            Logger2.log(4, TAG, ":lid support :::  ", supportInfo.get("SUPPORTED_LANGUAGES"), supportInfo);

        } catch (ExecutionException | InterruptedException | TimeoutException | RemoteException e) {
            Logger2.error(TAG, "got Exception ", e, e.getMessage());
            closeWithError(Locale.ROOT, e.getMessage());
        } finally {
            // The service holds its own copy of the read end once the request is sent.
            try {
                // read is non-null here, because a pipe-creation failure throws before this try.
                read.close();
            } catch (IOException e) {
                Logger2.log(5, TAG, "failed to close read end", e.getMessage());
            }
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(TAG + "{");
        sb.append("mDetectedLocale=<").append(mDetectedLocale).append(">");
        sb.append(", idle=").append(mIdle.get());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Listener registered with the service; every onResults bundle goes through delegator to
     * beforeDetect.
     */
    public class RemoteLIDSession extends MessageSupplier {

        private final Consumer<Bundle> delegator;

        private RemoteLIDSession() {
            this.attachInterface(this, "com.samsung.android.bixby.asr.service.ILanguageIdentification.IResultListener");
            delegator = this::beforeDetect;
        }

        private void beforeDetect(Bundle bundle) {

            // RESULT_TYPE defaults to -1. Only type 2 is treated as final; other types carrying
            // languages are only logged.
            int resultType = bundle.getInt("RESULT_TYPE", -1);
            String[] detectedLanguage = bundle.getStringArray("DETECTED_LANGUAGES");
            Logger2.log(4, TAG, "beforeDetect", resultType);
            try {
                // sendAsrData writes to this pipe; close it once a result arrives.
                output.close();
            } catch (IOException e) {
                Logger2.log(5, TAG, "failed to close stream", e.getMessage());
            }

            // The error text is built as code#status. For example, ERROR_CODE 3 with STATUS "busy"
            // gives "3#busy", and with both keys missing it gives "0#".
            if (detectedLanguage == null || detectedLanguage.length <= 0) {
                int errCode = bundle.getInt("ERROR_CODE", 0);
                String errMsg = bundle.getString("STATUS", "");
                closeWithError(Locale.ROOT, errCode + "#" + errMsg);
            } else {
                // Only the first entry is used, parsed as a language tag; for example, "en-US"
                // becomes the locale en_US.
                Locale detectException = Locale.forLanguageTag(detectedLanguage[0]);
                Logger2.log(4, TAG, "onResults DETECT LANG:::::::: ", resultType, detectException, "  by :", bundle, sentBytes);
                if (resultType == 2) {
                    Logger2.log(4, TAG, "onResults DETECT LANG:::::::: FINAL ");
                    startWithLocale(detectException);
                }
            }
        }

        @Override
        public void onError(int errCode) {
            Logger2.log(4, TAG, "onError:", errCode);
        }

        @Override
        public void onResults(Bundle bundle) {
            delegator.accept(bundle);

        }
    }

    public static class DetectLocaleBundle {
        private DetectLocaleBundle() {
        }

        /**
         * Nests the same two keys that DetectLocaleResult.getExtras uses under an "extra"
         * sub-bundle.
         */
        public static Bundle from(Locale locale) {
            Bundle bundle = new Bundle();
            Bundle extra = new Bundle();
            extra.putSerializable("detectLocale", locale);
            extra.putSerializable("ext_locale_changed", locale);
            bundle.putBundle("extra", extra);
            return bundle;
        }
    }
}
