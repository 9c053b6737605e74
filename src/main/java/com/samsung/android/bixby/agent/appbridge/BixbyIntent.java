package com.samsung.android.bixby.agent.appbridge;

/**
 * Carries the parts of an app intent as public fields with plain getters; nothing here sets or
 * checks them, so object references stay null until assigned.
 */
public class BixbyIntent {
    public String packageName;
    /**
     * Reads as 0 when never assigned.
     */
    public int flags;
    public String type;
    public String action;
    public String componentName;
    public String uri;
    public String[] categories;
    public Extra[] extras;

    public String getPackageName() {
        return packageName;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Returns the componentName field, though the getter name drops the Name suffix.
     */
    public String getComponent() {
        return componentName;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String[] getCategories() {
        return categories;
    }

    public Extra[] getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * One extra held as three strings; the value stays text beside its type string, and nothing
     * here converts it.
     */
    public static class Extra {
        public String type;
        public String key;
        public String value;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
