/*
 * Groups the intro view and presenter contracts with two shared constants: a list of three
 * status-code strings, and a map sending several Indian-region language tags to en-IN.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ProvisionContracts {

    interface IntroView extends ProvisionView {
        void onServiceSelected(PageType type);

        void onError(int type);

        void onStartLoad();
    }

    interface IntroPresenterContract extends BasePresenter<IntroView> {
        void launchSetup(Context context);

        BixbyLanguage getDefaultLanguage();

        boolean isSecurityAgreed();

        void finishIntro();

        void onSetupStarted();
    }

    /**
     * Double-brace initialization creates anonymous subclasses; both collections are mutable
     * static constants shared across every user of this interface.
     */
    List<String> errorCodes = new ArrayList<String>() {{
        add("404");
        add("405");
        add("406");
    }};

    HashMap<String, String> languageFallbacks = new HashMap<String, String>() {{
        put("mr-IN", "en-IN");
        put("hi-IN", "en-IN");
        put("as-IN", "en-IN");
        put("gu-IN", "en-IN");
        put("te-IN", "en-IN");
        put("ta-IN", "en-IN");
        put("kn-IN", "en-IN");
        put("ml-IN", "en-IN");
        put("pa-IN", "en-IN");
    }};
}
