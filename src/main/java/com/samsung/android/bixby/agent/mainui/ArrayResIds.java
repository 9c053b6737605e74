/*
 * Holds named int constants from 2130903042 to 2130903068 and no behavior. Sixteen are literals
 * fixed at compile time, and three are blank finals assigned in the static block.
 */
package com.samsung.android.bixby.agent.mainui;

public final class ArrayResIds {
    public static final int appCustomIdArr = 2130903042;
    public static final int appPackageNameArr = 2130903043;
    public static final int codecsList = 2130903047;
    public static final int codecsListValues = 2130903048;
    public static final int languagesList = 2130903050;
    public static final int languagesListValues = 2130903051;
    public static final int promotionServerType = 2130903053;
    public static final int promotionServerTypeValues = 2130903054;
    public static final int rendererBranchList = 2130903055;
    public static final int rendererBranchListValues = 2130903056;
    public static final int sessionTimeout = 2130903057;
    public static final int sessionTimeoutValues = 2130903058;
    public static final int smartThingsServerList = 2130903059;
    public static final int smartThingsServerListValues = 2130903060;
    public static final int textProcessorEntries = 2130903061;
    public static final int textProcessorValues = 2130903062;
    /**
     * These are blank finals, not compile-time constants, so each read goes through this class at
     * run time. The static block below supplies 2130903066 to 2130903068.
     */
    public static final int wakeuplessHintForAlarm;
    public static final int wakeuplessHintForCall;
    public static final int wakeuplessHintForTimer;

    static {
        wakeuplessHintForAlarm = 2130903066;
        wakeuplessHintForCall = 2130903067;
        wakeuplessHintForTimer = 2130903068;
    }
}
