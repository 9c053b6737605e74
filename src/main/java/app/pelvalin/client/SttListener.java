/*
 * Receives caption text as it arrives, with isFinal marking a finished result, and a separate call
 * when the session ends.
 */
package app.pelvalin.client;

public interface SttListener {
    void onSttResult(String text, boolean isFinal);
    void onCompleted();
}
