// Stand-in for the NL end-point hook of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls.
package com.samsung.phoebus.recognizer;

import android.os.Bundle;

import java.util.Locale;

/**
 * Predicts the end of speech from the recognized text while a recognizer runs.
 */
public interface NlEpdWrapper {
    boolean start(Locale locale);

    void process(String text);

    Bundle getExtras();

    boolean isRunning();

    void end();
}
