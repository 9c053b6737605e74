/*
 * Holds the library version name and its matching numeric code.
 */
package app.analytics;

public final class VersionInfo {
    public static final String VERSION_NAME = "6.05.042";
    public static final int VERSION_CODE = 605042;
}
