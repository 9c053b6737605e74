/*
 * Feeds parsed server answers to handleRetrieve and reads back what it stored through
 * ProvisionDataManager: the pending terms, the country code, the terms-updated flag and the
 * preliminary privacy policy. Before each test, provision_service_id is removed from the localized
 * provision preferences so the user counts as not provisioned. The handler also gets a preferences
 * provider built on the Robolectric application. handleRetrieve returns an Rx source whose test()
 * subscribes and lets the tests assert completion or an error message.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;
import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terms server's answer decides which terms a user who is not provisioned yet must agree to again. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionResponseHandlerTest {

    // The marketing entry keeps push registration out of the way.
    private static final String LATEST = "["
            + "{\"type\":\"glbTermsAndConditions\",\"version\":\"2.0\",\"isOptional\":false},"
            + "{\"type\":\"MarketingReceivingInfo\",\"version\":\"1.0\",\"isOptional\":true},"
            + "{\"type\":\"korPrivacyPolicy\",\"version\":\"3.0\",\"isOptional\":false}]";

    /**
     * Rebuilt before each test, so no handler state carries between tests.
     */
    private ProvisionResponseHandler handler;

    @Before
    public void notProvisioned() {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // commit() removes the key synchronously, before the handler is built.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().remove("provision_service_id").commit();
        handler = new ProvisionResponseHandler(app);
        handler.preferencesProvider = () -> new ProvisionPreferences(app);
    }

    /**
     * Wraps the given detail JSON with an empty result object and parses the whole text into
     * RetrieveResponseV3 with Gson.
     */
    private static RetrieveResponseV3 response(String detail) {
        return new Gson().fromJson("{\"result\":{},\"detail\":" + detail + "}", RetrieveResponseV3.class);
    }

    /**
     * A null stored list reads as an empty list, so the asserts can compare against List.of().
     */
    private static List<String> pendingTypes() {
        List<LatestTnc> pending = ProvisionDataManager.getLatestTncList();
        return pending == null ? List.of() : pending.stream().map(LatestTnc::getType).collect(Collectors.toList());
    }

    @Test
    public void onlyANewerMandatoryTermIsAskedAgainBeforeProvisioning() {
        // The latest glbTermsAndConditions is 2.0 and the agreed one is 1.0, so it is pending;
        // korPrivacyPolicy, though mandatory and not agreed, is not among the pending types.
        handler.handleRetrieve(response("{\"decidedCountryCode\":\"DE\",\"latestTnc\":" + LATEST + ","
                + "\"userAgreedTnc\":[{\"type\":\"glbTermsAndConditions\",\"version\":\"1.0\",\"isAgreed\":true}]}"))
                .test().assertComplete();
        assertEquals(List.of("glbTermsAndConditions"), pendingTypes());
        assertEquals("DE", ProvisionDataManager.getTncCountryCode());

        // The flag is set first so the assert below shows the handler clears it when nothing is
        // left pending.
        ProvisionDataManager.setTncsUpdated(true);
        // The agreed version now equals the latest 2.0, so no term stays pending.
        handler.handleRetrieve(response("{\"decidedCountryCode\":\"DE\",\"latestTnc\":" + LATEST + ","
                + "\"userAgreedTnc\":[{\"type\":\"glbTermsAndConditions\",\"version\":\"2.0\",\"isAgreed\":true}]}"))
                .test().assertComplete();
        assertEquals(List.of(), pendingTypes());
        assertFalse(ProvisionDataManager.isTncsUpdated());
    }

    @Test
    public void aNewerTermIsAskedAgainWhenTheAgreedVersionHasMoreParts() {
        // The agreed 1.0.1 has more parts than the latest 2.0 but a lower first part, 1 against 2,
        // so the term is still pending.
        handler.handleRetrieve(response("{\"decidedCountryCode\":\"DE\",\"latestTnc\":" + LATEST + ","
                + "\"userAgreedTnc\":[{\"type\":\"glbTermsAndConditions\",\"version\":\"1.0.1\",\"isAgreed\":true}]}"))
                .test().assertComplete();
        assertEquals(List.of("glbTermsAndConditions"), pendingTypes());
    }

    @Test
    public void aNewUsersComingPrivacyPolicyIsKept() {
        // Now in epoch seconds plus 31,536,000 seconds gives an effective date about one year
        // ahead, in the same seconds unit the JSON carries.
        long nextYear = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        handler.handleRetrieve(response("{\"decidedCountryCode\":\"DE\",\"latestTnc\":" + LATEST + ","
                + "\"preliminaryTnc\":[{\"type\":\"glbPrivacyPolicy\",\"version\":\"4.0\",\"effectiveDate\":" + nextYear + "}]}"))
                .test().assertComplete();
        // The coming policy from preliminaryTnc is stored and keeps its version 4.0.
        assertEquals("4.0", ProvisionDataManager.getPreliminaryPrivacyPolicy().getVersion());
    }

    @Test
    public void anAnswerWithoutTermsFailsButKeepsItsCountry() {
        // A null answer fails with its own message instead of being read.
        handler.handleRetrieve(null).test().assertErrorMessage("Retrieve response is not valid");
        // An answer with a country but no latestTnc fails, yet the next line shows that FR was
        // stored anyway.
        handler.handleRetrieve(response("{\"decidedCountryCode\":\"FR\"}")).test().assertErrorMessage("latestTnc is null");
        assertEquals("FR", ProvisionDataManager.getTncCountryCode());
    }
}
