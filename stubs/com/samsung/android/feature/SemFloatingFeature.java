// Stand-in for the maker's SemFloatingFeature framework addition, which no registry serves:
// only the members this app calls. No device feature table here; every lookup answers its default.
package com.samsung.android.feature;

public class SemFloatingFeature {

    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public boolean getBoolean(String key, boolean def) {
        return def;
    }

    public int getInt(String key) {
        return 0;
    }

    public int getInt(String key, int def) {
        return def;
    }

    public String getString(String key) {
        return "";
    }

    public String getString(String key, String def) {
        return def;
    }
}
