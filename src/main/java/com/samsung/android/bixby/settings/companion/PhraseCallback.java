package com.samsung.android.bixby.settings.companion;

/**
 * Hears what happens to a paired watch: onSuccess when a watch connects or a message to it gets
 * through, onComplete when the watch goes away (with the last known id, which may be null), and
 * onError when a message to it fails.
 */
public interface PhraseCallback {
    void onSuccess(String watchId);

    void onComplete(String watchId);

    void onError(String watchId);
}
