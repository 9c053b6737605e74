/*
 * Holds shared constants: content URIs for place, quick-command and profile-location data, two
 * certificate file paths, a mutable enable flag and the location of the PLM JSON file on external
 * storage.
 */
package app.prefs2;

import android.net.Uri;
import android.os.Environment;

public class PlmConstants {

    public static final Uri PLACE_URI = Uri.parse("content://com.samsung.android.internal.intelligence.useranalysis/place");
    public static final Uri QUICK_COMMAND_URI = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand/QuickCommand");
    private static final Uri PROFILE_URI = Uri.parse("content://com.samsung.android.unifiedprofile");
    /**
     * Built from PROFILE_URI with one extra path segment, "location", appended.
     */
    public static final Uri LOCATION_URI = PROFILE_URI.buildUpon().appendPath("location").build();
    public static boolean isEnabled = true;
    public static String certPathOne = "/system/etc/security/cacerts/399e7759.0";
    public static String certPathTwo = "/system/etc/security/cacerts/00673b5b.0";

    /**
     * Computed once at class load from the external storage directory, so it keeps the directory
     * that was current at that moment.
     */
    public static final String PLM_JSON_PATH = Environment.getExternalStorageDirectory() + "/N66_SVoice/PLM/Files/plm" + ".json";
}
