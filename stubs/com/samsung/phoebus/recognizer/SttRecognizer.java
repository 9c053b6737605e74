// Stand-in for the recognizer interface of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.recognizer;

import com.samsung.phoebus.data.SttConfiguration;

import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A speech-to-text recognizer: started with a configuration, fed audio until endAudio, reporting
 * partial and final results and errors to its listeners.
 */
public interface SttRecognizer<T> {
    void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherInfo);

    void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherInfo,
            NlEpdWrapper nlEpdWrapper);

    void sendAudio(short[] audio);

    void endAudio();

    void cancel();

    void release();

    void setAsrResponseListener(Consumer<T> listener);

    void setFinalAsrResponseListener(Consumer<T> listener);

    void setErrorListener(Consumer<String> listener);

    SttErrorCode getLastError();
}
