/*
 * Holds the settings passed to AnalyticsClient.setConfiguration and from there to EventDispatcher.
 * The setters return this for chaining, except setMaxRetries, which returns nothing.
 */
package app.analytics;

public class TrackerConfig {
    private String appId;
    private String trackingId;
    private String appName;
    private boolean sessionEnabled = false;

    private FeatureToggle dispatcher;
    /**
     * Kept apart from the toggle because the toggle can be null. AnalyticsClient reads this flag
     * to skip its eligibility check.
     */
    private boolean dispatcherSet = false;
    /**
     * Stays -1 until a dispatcher method runs; withDispatcher stores 0 and withDispatcherPeriod
     * stores the given seconds.
     */
    private int dispatchPeriod = -1;
    private boolean debug = false;
    private boolean secure = false;
    /**
     * Stays -1 unless setMaxRetries is called.
     */
    private int maxRetries = -1;

    private DatabaseProvider databaseProvider;

    public TrackerConfig enableSession() {
        sessionEnabled = true;
        return this;
    }

    public TrackerConfig withDispatcher(FeatureToggle dispatcher) {
        withDispatcherPeriod(dispatcher, 0);
        return this;
    }

    /**
     * Marks the dispatcher as set even when the toggle passed in is null.
     */
    public TrackerConfig withDispatcherPeriod(FeatureToggle dispatcher, int seconds) {
        setDispatcher(dispatcher);
        dispatcherSet = true;
        dispatchPeriod = seconds;
        return this;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public DatabaseProvider getDatabaseProvider() {
        return databaseProvider;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public int getDispatchPeriod() {
        return dispatchPeriod;
    }

    public String getAppId() {
        return appId;
    }

    public FeatureToggle getDispatcher() {
        return dispatcher;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    public boolean isDispatcherSet() {
        return dispatcherSet;
    }

    public void setMaxRetries(int v) {
        maxRetries = v;
    }

    public TrackerConfig setTrackingId(String v) {
        trackingId = v;
        return this;
    }

    public TrackerConfig setAppId(String v) {
        appId = v;
        return this;
    }

    /**
     * Unlike withDispatcher, this leaves dispatcherSet false, so AnalyticsClient still applies its
     * eligibility check.
     */
    public TrackerConfig setDispatcher(FeatureToggle dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public TrackerConfig setAppName(String v) {
        appName = v;
        return this;
    }
}
