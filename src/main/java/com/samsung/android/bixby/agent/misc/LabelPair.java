/*
 * Holds three strings given at construction; only the first and second have getters, so the third
 * is stored but never read here.
 */
package com.samsung.android.bixby.agent.misc;

public class LabelPair {

    private final String first;
    private final String second;
    private final String third;

    public LabelPair(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

}
