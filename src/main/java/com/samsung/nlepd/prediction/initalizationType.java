/*
 * Names two initialization modes: single-threaded and multi-threaded.
 */
package com.samsung.nlepd.prediction;

public enum initalizationType {
    singleThreaded,
    multiThreaded
}
