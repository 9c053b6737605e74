/*
 * Checks GetOnboardingHandler.getOnboardingData against provisioned terms, languages and voices.
 * The handler is built once and the terms country is changed between calls, so each call reads the
 * current country. kr selects the korPrivacyPolicy URL and DE selects glbPrivacyPolicy.
 */
package com.samsung.android.bixby.agent.common.wear.handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.wear.data.Onboarding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch's onboarding data carries the privacy policy of the terms country and the provisioned languages and voices. */
@RunWith(RobolectricTestRunner.class)
public class GetOnboardingHandlerTest {

    @Test
    public void theKoreanPolicyGoesToKoreaInAnyCaseAndTheGlobalOneElsewhere() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setLatestTncs("["
                + "{\"type\":\"glbPrivacyPolicy\",\"url\":\"https://terms.example.com/global\",\"version\":\"4.0\"},"
                + "{\"type\":\"korPrivacyPolicy\",\"url\":\"https://terms.example.com/korea\",\"version\":\"2.0\"},"
                + "{\"type\":\"personalizationAgreement\",\"version\":\"3.1\"}]");
        ProvisionDataManager.setBixbyLanguage("[{\"languageCode\":\"ko-KR\",\"languageDisplayName\":\"Korean\"}]");
        ProvisionDataManager.setTtsList("[{\"serverLocale\":\"ko-KR\",\"serverProfile\":\"F01\",\"defaultProfile\":true}]");
        GetOnboardingHandler handler = new GetOnboardingHandler(app);

        // A lower-case kr still selects the Korean policy, so the country comparison ignores case.
        ProvisionDataManager.setTncsCountryCode("kr");
        Onboarding korea = handler.getOnboardingData();
        assertEquals("https://terms.example.com/korea", korea.getPp().getPpUrl());
        // The personalization agreement has no URL in the terms list; only its version comes
        // through, as the user version.
        assertEquals("3.1", korea.getPa().getPaUserVersion());
        assertEquals("Korean", korea.getLanguages().get(0).getLanguageDisplayName());
        // defaultProfile is a JSON boolean in the tts list but comes out of the handler as the
        // string true.
        assertEquals("true", korea.getSpeakingStyles().get(0).getDefaultProfile());

        ProvisionDataManager.setTncsCountryCode("DE");
        assertEquals("https://terms.example.com/global", handler.getOnboardingData().getPp().getPpUrl());
    }
}
