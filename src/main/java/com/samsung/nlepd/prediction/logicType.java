/*
 * Names two logic types, labelled by the en_US and ko_KR locale codes.
 */
package com.samsung.nlepd.prediction;

public enum logicType {
    en_US,
    ko_KR
}
