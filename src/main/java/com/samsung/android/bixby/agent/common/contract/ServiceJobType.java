/*
 * Pairs each background service with a numeric job id, so both the id and the fully qualified
 * service class name come from one constant.
 */
package com.samsung.android.bixby.agent.common.contract;

public enum ServiceJobType {
    /**
     * Ids run from 10001 upward except PDS_SYNC, which uses 1000. Every id in the list is
     * distinct, so getJobId tells the services apart.
     */
    APP_VERSION_UPDATE(10001, "com.samsung.android.bixby.onboarding.appupdate.AppVersionsUpdateService"),
    APP_UPDATE_CHECK(10002, "com.samsung.android.bixby.onboarding.appupdate.AppUpdateCheckService"),
    ASSISTANT_HOME_SYNC(10003, "com.samsung.android.bixby.assistanthome.sync.AssistantHomeSyncService"),
    COMPANION_COUNTRY_UPDATE(10004, "com.samsung.android.bixby.onboarding.provision.service.CompanionCountryUpdateService"),
    DEBUG_MENU_CHANGE(10005, "com.samsung.android.bixby.agent.data.common.configuration.DebugMenuChangeService"),
    LDU_TOKEN_REQUEST(10006, "com.samsung.android.bixby.onboarding.provision.service.LDUTokenRequestService"),
    PREPARE_CARD_HOME(10007, "com.samsung.android.bixby.assistanthome.main.PrepareCardHomeService"),
    PDS_SYNC(1000, "com.samsung.svoice.sync.PlmUploadService"),
    PROVISION_STATUS_UPDATE(10008, "com.samsung.android.bixby.onboarding.provision.service.ProvisionStatusUpdateService"),
    QUICK_COMMAND_DATA(10009, "com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandDataInsertService"),
    LDU_SYNC(10010, "com.samsung.android.bixby.assistanthome.sync.LduSyncService"),
    LDU_PERMISSION_SYNC(10011, "com.samsung.android.bixby.assistanthome.sync.LduPermissionSyncService"),
    APP_UPDATE(10012, "com.samsung.android.bixby.onboarding.appupdate.AppUpdateService"),
    UTTERANCE_SHARE(10014, "com.samsung.android.bixby.assistanthome.deeplink.UtteranceShareService"),
    WAKE_UP_RESTORE(10015, "com.samsung.android.bixby.agent.common.wakeup.WakeUpRestoreService");

    private final int mJobId;
    /**
     * The class is held as a name string, not a Class reference, so the named service need not be
     * on this module's classpath for the enum to load.
     */
    private final String mClassName;

    ServiceJobType(int jobId, String className) {
        mJobId = jobId;
        mClassName = className;
    }

    /** Get the name of service class */
    public String getClassName() { return mClassName; }

    /** Get the job id associated with service class */
    public int getJobId() { return mJobId; }
}
