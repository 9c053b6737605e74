/*
 * Writes a provision id and an account token straight into preferences so the user counts as
 * provisioned and signed in. Each test then changes terms, GDPR and app-update settings through
 * ProvisionDataManager and checks the status code getProvisionStatus returns. The tests also pin
 * down the check's side effects: a terms flag for another country and an update that no longer
 * applies are reset by the check itself.
 */
package com.samsung.android.bixby.agent.common.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which provisioning screen a provisioned, signed-in user is sent to: first match wins. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionHelperTest {

    /**
     * These are status codes as getProvisionStatus returns them; only the four these tests reach
     * are named.
     */
    private static final int READY = 0;
    private static final int APP_UPDATE_NEEDED = 2;
    private static final int TNCS_UPDATE_NEEDED = 4;
    private static final int GDPR_ALERT_NEEDED = 6;

    /**
     * Update-list entries are built from this package name, an underscore and a requested version.
     */
    private String ownPackage;

    @Before
    public void provisionedAndSignedIn() {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ownPackage = app.getPackageName();
        // The stored ids are encrypted through the Android key store, which the host lacks: the
        // raw values the checks read are written as they stand.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_samsung_account", 0)
                .edit().putString("samsung_account_auth_token", "sealed-token").commit();
    }

    @Test
    public void aTermsUpdateCountsOnlyForTheAgreedCountryAndGdprComesFirst() {
        // This is the baseline, with no terms, GDPR or update flags set.
        assertEquals(READY, ProvisionHelper.getProvisionStatus(false));

        ProvisionDataManager.setAgreedCountryCode("KR");
        ProvisionDataManager.setTncsCountryCode("DE");
        ProvisionDataManager.setTncsUpdated(true);
        // Terms were updated for DE while the user agreed in KR, so the status stays READY and the
        // check clears the updated flag.
        assertEquals(READY, ProvisionHelper.getProvisionStatus(false));
        assertFalse(ProvisionDataManager.isTncsUpdated());

        ProvisionDataManager.setTncsCountryCode("KR");
        // The flag is set again because the previous check cleared it.
        ProvisionDataManager.setTncsUpdated(true);
        assertEquals(TNCS_UPDATE_NEEDED, ProvisionHelper.getProvisionStatus(false));

        ProvisionDataManager.setGdprRestrictedUser(true);
        // A terms update is still pending, yet the GDPR restriction takes precedence over it.
        assertEquals(GDPR_ALERT_NEEDED, ProvisionHelper.getProvisionStatus(false));
    }

    @Test
    public void aMandatoryUpdateStandsOnlyWhileEveryListedAppIsOlderThanAsked() {
        ProvisionDataManager.setAppUpdateType(2);
        // One entry asks for version 2 of this package; the installed build counts as older, so an
        // update is needed.
        ProvisionDataManager.setAppUpdateVersionList(List.of(ownPackage + "_2"));
        assertEquals(APP_UPDATE_NEEDED, ProvisionHelper.getProvisionStatus(false));

        // With a second entry asking for version 1, the installed build is no longer older than
        // every listed version. The status drops to READY and the check resets the stored update
        // type to 0.
        ProvisionDataManager.setAppUpdateVersionList(List.of(ownPackage + "_2", ownPackage + "_1"));
        assertEquals(READY, ProvisionHelper.getProvisionStatus(false));
        assertEquals(0, ProvisionDataManager.getAppUpdateType());
    }
}
