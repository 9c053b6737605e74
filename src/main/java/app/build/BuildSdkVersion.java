/*
 * Reads the Android platform SDK level by reflection once, when the class loads. Any failure, such
 * as running where android.os.Build is absent, is caught and leaves SDK_VERSION null.
 */
package app.build;

public abstract class BuildSdkVersion {

    public static final Integer SDK_VERSION;

    static {
        Integer sdkInt;
        try {
            Object sdkIntObject = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if(sdkIntObject instanceof Integer) {
                sdkInt = (Integer) sdkIntObject;
            } else {
                sdkInt = null;
            }
        } catch (Throwable e) {
            sdkInt = null;
        }
        // A zero or negative level is treated as unknown and also stored as null.
        SDK_VERSION = (sdkInt != null && sdkInt > 0 ? sdkInt : null);
    }

}
