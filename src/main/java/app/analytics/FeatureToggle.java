/*
 * Declares one on/off switch, which TrackerConfig holds as its dispatcher toggle.
 */
package app.analytics;

public interface FeatureToggle {
    boolean isEnabled();
}
