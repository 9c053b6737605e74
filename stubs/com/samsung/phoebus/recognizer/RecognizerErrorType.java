// Stand-in for the recognizer set-up errors of the maker's speech platform (phoebus), which no
// registry serves: only the constants this app names.
package com.samsung.phoebus.recognizer;

public enum RecognizerErrorType {
    INTERNAL,
    NO_LANGUAGE_PACKAGE_FOUND
}
