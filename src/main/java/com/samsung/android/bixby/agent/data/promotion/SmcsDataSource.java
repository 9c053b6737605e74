package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;

import java.util.Map;

/**
 * The promotion service's sign-in and notification side, as Repositories hands it out
 * (implemented by SmcsDataSourceImpl).
 */
public interface SmcsDataSource {

    /**
     * Result of one sign-in run: exactly one of the two is called.
     */
    interface SmcsSignInCallback {
        void onSuccess();

        void onFailure();
    }

    boolean initSmcs();

    Map<String, String> getAuthHeaders();

    void clear();

    void initiatePromotion();

    boolean isSignedIn();

    void refresh();

    void reset();

    void signIn(SmcsSignInCallback callback);

    void clearSignIn();

    void sendPromotionNotification(String title, String message);

    /**
     * Records when the notices were last viewed, as the market notice file's last_exposed_time
     * that the notice repository reads.
     */
    default void markNoticesViewed() {
        PreferenceHelper.putLong("market_notice", "last_exposed_time", System.currentTimeMillis());
    }
}
