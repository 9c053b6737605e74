// Stand-in for the recognizer kinds of the maker's speech platform (phoebus), which no registry
// serves: only the constants this app names.
package com.samsung.phoebus.recognizer;

public enum RecognizerMode {
    LOCAL,
    NETWORK
}
