/*
 * Defines what a language pack connection offers the recognizer: preparing for a language,
 * locating or opening ASR models, opening the NL EPD resource, switching the censor filter, and
 * turning an ASR response into an SttResult. The longer getAsrData overloads fall back step by
 * step: the six-argument form calls the five-argument form, which calls the three-argument form.
 * The four-argument form is outside that chain and throws unless an implementation overrides it.
 * getDummyFunc supplies an implementation that does no work.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.recognizer.SttResult;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.RemoteException;

import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public interface ILangPackFunc {
    SttResult getAsrData(OnDeviceASRResponse response, boolean isFinal, long timeoutMillis)
            throws RemoteException, InterruptedException, TimeoutException, JSONException;

    Uri getAsrModels(long timeoutMillis) throws RemoteException, InterruptedException, TimeoutException;

    InputStream openAsrModels(long timeoutMillis)
            throws RemoteException, IOException, InterruptedException, TimeoutException;

    AssetFileDescriptor openNLEpdRes(long timeoutMillis) throws RemoteException, InterruptedException;

    void prepare(Context context, String langCode);

    boolean setCensorFilter(boolean isEnabled, long timeoutMillis)
            throws RemoteException, InterruptedException, TimeoutException;

    /**
     * The five-argument default never calls this overload, so the config given here is only used
     * when an implementation overrides it.
     */
    default SttResult getAsrData(OnDeviceASRResponse response, boolean isFinal,
                                 long timeoutMillis, SttConfiguration config)
            throws RemoteException, InterruptedException, TimeoutException, JSONException {
        throw new UnsupportedOperationException("This method is not implemented.");
    }

    /**
     * By default both config and reqParams are dropped and only the three-argument result is
     * returned.
     */
    default SttResult getAsrData(OnDeviceASRResponse response, boolean isFinal,
                                 long timeoutMillis, SttConfiguration config,
                                 Map<String, Set<String>> reqParams) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, isFinal, timeoutMillis);
    }

    /**
     * The extra String is ignored, and config and reqParams go on unchanged to the five-argument
     * form.
     */
    default SttResult getAsrData(OnDeviceASRResponse response, boolean isFinal,
                                 long timeoutMillis, SttConfiguration config,
                                 Map<String, Set<String>> reqParams, String dummy) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        return getAsrData(response, isFinal, timeoutMillis, config, reqParams);
    }

    /**
     * The dummy returns null from every getter and false from setCensorFilter, and prepare does
     * nothing, so callers must handle null results. Its four-argument getAsrData is not overridden
     * and still throws UnsupportedOperationException.
     */
    static ILangPackFunc getDummyFunc() {
        return new ILangPackFunc() {
            @Override
            public SttResult getAsrData(OnDeviceASRResponse response, boolean isFinal, long timeoutMillis) {
                return null;
            }

            @Override
            public Uri getAsrModels(long timeoutMillis) {
                return null;
            }

            @Override
            public InputStream openAsrModels(long timeoutMillis) {
                return null;
            }

            @Override
            public AssetFileDescriptor openNLEpdRes(long timeoutMillis) {
                return null;
            }

            @Override
            public void prepare(Context context, String langCode) {
                // no-op
            }

            @Override
            public boolean setCensorFilter(boolean isEnabled, long timeoutMillis) {
                return false;
            }
        };
    }
}
