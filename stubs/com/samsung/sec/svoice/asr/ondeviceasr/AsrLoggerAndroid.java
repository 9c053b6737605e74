// Stand-in for the engine's Android log sink (maker's on-device speech SDK, which no registry
// serves): writes to android.util.Log.
package com.samsung.sec.svoice.asr.ondeviceasr;

import android.util.Log;

import com.samsung.sec.sr.spl.asr.AsrLogger;

public class AsrLoggerAndroid implements AsrLogger.Loggable {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
