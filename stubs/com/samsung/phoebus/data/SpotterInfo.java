// Stand-in for the maker's speech platform (phoebus) wakeup kind, which no registry serves: a
// wakeup reported by the keyword spotter, told apart from other wakeups by its type alone.
package com.samsung.phoebus.data;

public class SpotterInfo extends WakeupInfo {
    protected SpotterInfo(Builder builder) {
        super(builder);
    }
}
