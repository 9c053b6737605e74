// Stand-in for the app-side API of the maker's assistant SDK (com.samsung.android.sdk.bixby), which
// no registry serves: only the members this app calls (the types the actor adapter names).
package com.samsung.android.sdk.bixby;

public final class BixbyApi {
    private BixbyApi() {
    }

    public enum ConfirmMode {
    }

    public enum TtsMode {
    }

    public enum NlgParamMode {
    }

    public interface ConfirmResultListener {
    }

    public interface OnTtsResultListener {
    }

    public interface OnNlgEndListener {
    }

    public interface ChattyModeListener {
    }

    public interface MultiPathRuleListener {
    }
}
