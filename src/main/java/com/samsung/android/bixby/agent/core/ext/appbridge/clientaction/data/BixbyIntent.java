/*
 * Plain data holder describing an Android launch: a launch type, intent fields and an array of
 * typed extras. It has getters only, with no setters or constructor shown, and the array getters
 * return the stored arrays themselves, so callers share them. Each Extra carries a type string, a
 * key, a single value and a raw value list, which BixbyIntentExtraConverter turns into an Intent
 * extra.
 */
package com.samsung.android.bixby.agent.core.ext.appbridge.clientaction.data;

import java.util.ArrayList;

public class BixbyIntent {

    /**
     * String forms of the four launch kinds, all lowercase, for comparison with launchType.
     */
    public static final String LAUNCH_START_SERVICE = "startservice";
    public static final String LAUNCH_SEND_BROADCAST = "sendbroadcast";
    public static final String LAUNCH_START_ACTIVITY = "startactivity";
    public static final String LAUNCH_START_ACTIVITY_FOR_RESULT = "startactivityforresult";
    private String launchType;
    private String action;
    private String data;
    private String type;
    private int flags;
    private String[] categories;
    private String componentName;
    private String packageName;
    private String uri;
    private Extra[] extras;

    public String getLaunchType() {
        return launchType;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public String[] getCategories() {
        return categories;
    }

    /**
     * Returns componentName; the getter name drops the "Name" suffix.
     */
    public String getComponent() {
        return componentName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUri() {
        return uri;
    }

    public Extra[] getExtras() {
        return extras;
    }

    /**
     * The type string selects how value or valueList is converted; the converter accepts list
     * elements as Double, Integer, Boolean or text it can parse.
     */
    public static class Extra {
        private String type;
        private String key;
        private String value;
        /**
         * Raw list with no element type; its elements may be of mixed runtime types.
         */
        private ArrayList valueList;

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public ArrayList getValueList() {
            return valueList;
        }
    }

}
