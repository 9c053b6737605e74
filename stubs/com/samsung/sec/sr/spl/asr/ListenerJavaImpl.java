// Stand-in for the result bridge of the maker's on-device speech engine, which no registry
// serves: hands each native result to the app's listener as an AsrResult.
package com.samsung.sec.sr.spl.asr;

class ListenerJavaImpl extends ListenerJava {
    private final AsrJava.AsrListener listener;

    ListenerJavaImpl(AsrJava.AsrListener listener, AsrState state) {
        this.listener = listener;
    }

    @Override
    public void onAsrResult(String json, int flag) {
        listener.onAsrResult(new AsrResult(json, flag));
    }
}
