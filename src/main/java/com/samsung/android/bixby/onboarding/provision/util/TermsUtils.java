/*
 * Applies the user's choices on a list of terms. Three known term ids are stored as local settings
 * or repository agreements. Every term that carries an optional type is also collected into a
 * batch, and that batch is sent to the server in one request. A null or empty list does nothing.
 */
package com.samsung.android.bixby.onboarding.provision.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.model.entity.Term;

import java.util.ArrayList;
import java.util.List;

public class TermsUtils {
    private static final String TAG = "TermsUtils";

    public static void updateOptionalTerms(List<Term> terms) {
        Log.OnBoarding.i(TAG, "updateOptionalTerms");
        if (terms == null || terms.size() == 0) {
            return;
        }
        final ProvisioningRepository provisioningRepository = Injection.provideProvisioningRepository();
        List<OptionalTnc> optionalTncs = new ArrayList<>();
        // Each term can both update a local setting through the switch and join the optional
        // batch; the two checks are independent.
        terms.forEach(term -> {
            switch (term.getTnc()) {
                case "glbAudioRecordingReview": // record review
                    SettingsDataManager.setBoolean("allow_voice_data_review", term.isSelected());
                    break;
                case "personalizationAgreement": // feature and customization
                    provisioningRepository.agreeCustomizationService(term.isSelected());
                    break;
                case "MarketingReceivingInfo": // marketing info
                    provisioningRepository.agreeMarketing(term.isSelected());
                    break;
                // Term ids outside the three above change no local setting, but they can still
                // join the batch below.
                default:
                    break;
            }
            // Only terms with a non-empty optional type are sent. Each entry records the type,
            // whether it was selected, and the term's version.
            if (!TextUtils.isEmpty(term.getOptionalTncType())) {
                optionalTncs.add(OptionalTnc.create(optionalTnc -> optionalTnc
                        .setType(term.getOptionalTncType())
                        .setAgreed(term.isSelected())
                        .setVersion(term.getVersion())));
            }
        });
        // The request is skipped when no term had an optional type. The response body is not used,
        // and a failure is only logged.
        if (!optionalTncs.isEmpty()) {
            InjectionMember.provideProvisionRepository()
                    .requestOptionalTnc(optionalTncs)
                    .subscribe(
                            response -> Log.OnBoarding.i(TAG, "Tnc Optional API succeeded"),
                            throwable -> Log.OnBoarding.i(TAG, "Tnc Optional API failed")
                    );
        }
    }
}
