/*
 * Pairs each job-service kind with a numeric job id and a fully qualified class name, both fixed
 * per enum constant. The values are reachable through the public final fields or the matching
 * getters.
 */
package com.samsung.android.bixby.agent.common.contract;

public class JobServiceContract {

    public enum Service {

        APP_VERSION_UPDATE(10001, "com.samsung.android.bixby.onboarding.appupdate.AppVersionsUpdateService"),
        APP_UPDATE_CHECK(10002, "com.samsung.android.bixby.onboarding.appupdate.AppUpdateCheckService"),
        COMPANION_COUNTRY_UPDATE(10004, "com.samsung.android.bixby.onboarding.provision.service.CompanionCountryUpdateService"),
        DEBUG_MENU_CHANGE(10005, "com.samsung.android.bixby.agent.data.common.configuration.DebugMenuChangeService"),
        LDU_TOKEN_REQUEST(10006, "com.samsung.android.bixby.onboarding.provision.service.LDUTokenRequestService"),
        PROVISION_STATUS_UPDATE(10008, "com.samsung.android.bixby.onboarding.provision.service.ProvisionStatusUpdateService"),

        APP_UPDATE(10009, "com.samsung.android.bixby.onboarding.appupdate.AppUpdateService"),

        // 기타 jobService
        PDS_SYNC(1000, "com.samsung.svoice.sync.PlmUploadService"),
        /**
         * This lone semicolon closes the constant list so the fields and methods can follow. The
         * ids are not contiguous: 10003 and 10007 are absent, and PDS_SYNC uses 1000.
         */
        ;

        /**
         * Set once by the constructor and never changed, so the field and its getter always agree.
         */
        public final int mJobId;
        public final String mClassName;

        Service(int jobId, String className) {
            mJobId = jobId;
            mClassName = className;
        }

        public int getJobId() {
            return mJobId;
        }

        public String getClassName() {
            return mClassName;
        }

    }
}
