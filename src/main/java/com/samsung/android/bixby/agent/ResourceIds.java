/*
 * Holds fixed int resource ids, mostly in name and value pairs whose ids differ by one, such as
 * codecsList 2130903047 and codecsListValues 2130903048.
 */
package com.samsung.android.bixby.agent;

public final class ResourceIds {

    public static final int appCustomIdArr = 2130903042;

    public static final int appPackageNameArr = 2130903043;

    /**
     * Fields assigned in the static block below are not compile-time constants, so callers read
     * them at run time rather than inlining them, and they cannot serve as switch case labels.
     */
    public static final int codecsList;

    public static final int codecsListValues = 2130903048;

    public static final int languagesList;

    public static final int languagesListValues = 2130903051;

    public static final int promotionServerType;

    public static final int promotionServerTypeValues = 2130903054;

    public static final int rendererBranchList;

    public static final int rendererBranchListValues = 2130903056;

    public static final int sessionTimeout;

    public static final int sessionTimeoutValues = 2130903058;

    public static final int smartThingsServerList;

    public static final int smartThingsServerListValues = 2130903060;

    public static final int textProcessorEntries;

    public static final int textProcessorValues = 2130903062;

    static {
        codecsList = 2130903047;
        languagesList = 2130903050;
        promotionServerType = 2130903053;
        rendererBranchList = 2130903055;
        sessionTimeout = 2130903057;
        smartThingsServerList = 2130903059;
        textProcessorEntries = 2130903061;
    }
}
