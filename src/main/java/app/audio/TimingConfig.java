/*
 * Holds up to three delay values as longs. A shared default instance supplies 4000 and 1000 for
 * the first two delays. The constructor sets only the first two, so the third always stays at -1.
 */
package app.audio;

public class TimingConfig {
    /**
     * -1 marks a delay left unset; only thirdDelay can still hold it after construction.
     */
    private long firstDelay = -1L;
    private long secondDelay = -1L;
    private long thirdDelay = -1L;

    /**
     * Backs the static accessors: getDefaultFirstDelay returns 4000 and getDefaultSecondDelay
     * returns 1000.
     */
    private static TimingConfig defaultTiming = new TimingConfig(4000, 1000);

    public TimingConfig(long firstDelay, long secondDelay) {
        this.firstDelay = firstDelay;
        this.secondDelay = secondDelay;
    }

    public static long getDefaultSecondDelay() {
        return defaultTiming.getSecondDelay();
    }

    public static long getDefaultFirstDelay() {
        return defaultTiming.getFirstDelay();
    }

    public long getSecondDelay() {
        return secondDelay;
    }

    public long getThirdDelay() {
        return thirdDelay;
    }

    public long getFirstDelay() {
        return firstDelay;
    }
}
