// Stand-in for the maker's SemSystemProperties framework addition, which no registry serves:
// only the members this app calls. Reads no device properties; every lookup answers its default.
package android.os;

public class SemSystemProperties {

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        return def;
    }

    public static int getInt(String key, int def) {
        return def;
    }

    public static boolean getBoolean(String key, boolean def) {
        return def;
    }

    public static String getSalesCode() {
        return "";
    }

    public static String getCountryIso() {
        return "";
    }
}
