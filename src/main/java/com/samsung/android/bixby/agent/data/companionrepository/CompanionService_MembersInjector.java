/*
 * Static setters, one per repository field of CompanionService, each storing the given Lazy
 * directly into the matching public field of the given instance. They hold no state and do no
 * checks, so each field becomes whatever was passed, null included. A null then surfaces as a
 * NullPointerException when a CompanionService getter calls get() on it. Each setter writes a
 * distinct field, so their order among themselves does not matter. All must run before the
 * matching getters are used.
 */
package com.samsung.android.bixby.agent.data.companionrepository;

import com.samsung.android.bixby.agent.data.companionrepository.activity.ActivityRepository;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.BannerDeckRepository;
import com.samsung.android.bixby.agent.data.companionrepository.card.CardRepository;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.ConfigRepository;
import com.samsung.android.bixby.agent.data.companionrepository.hint.HintRepository;
import com.samsung.android.bixby.agent.data.companionrepository.notice.NoticeRepository;
import com.samsung.android.bixby.agent.data.companionrepository.notification.NotificationRepository;
import com.samsung.android.bixby.agent.data.companionrepository.oauth.OauthRepository;
import com.samsung.android.bixby.agent.data.companionrepository.permission.PermissionRepository;
import com.samsung.android.bixby.agent.data.companionrepository.preference.PreferenceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.review.ReviewRepository;
import com.samsung.android.bixby.agent.data.companionrepository.service.ServiceRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TipRepository;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.TutorialRepository;
import com.samsung.android.bixby.agent.data.companionrepository.user.UserRepository;

import dagger.Lazy;

public final class CompanionService_MembersInjector {
    /**
     * ActivityRepository has no getter in CompanionService, so after injection it is reachable
     * only through the public field.
     */
    public static void injectMActivityRepository(final CompanionService instance,
            final Lazy<ActivityRepository> mActivityRepository) {
        instance.mActivityRepository = mActivityRepository;
    }

    public static void injectMBannerDeckRepository(final CompanionService instance,
            final Lazy<BannerDeckRepository> mBannerDeckRepository) {
        instance.mBannerDeckRepository = mBannerDeckRepository;
    }

    /**
     * This field feeds getCardRepository, which calls get() on the Lazy and returns the result as
     * ICardDataSource.
     */
    public static void injectMCardRepository(final CompanionService instance,
            final Lazy<CardRepository> mCardRepository) {
        instance.mCardRepository = mCardRepository;
    }

    /**
     * This field backs getConfigRepository, which returns the repository as IConfigDataSource.
     */
    public static void injectMConfigRepository(final CompanionService instance,
            final Lazy<ConfigRepository> mConfigRepository) {
        instance.mConfigRepository = mConfigRepository;
    }

    /**
     * The hint, notice, notification, oauth, review, tip and tutorial fields set here and below
     * also have no getter in CompanionService.
     */
    public static void injectMHintRepository(final CompanionService instance,
            final Lazy<HintRepository> mHintRepository) {
        instance.mHintRepository = mHintRepository;
    }

    public static void injectMNoticeRepository(final CompanionService instance,
            final Lazy<NoticeRepository> mNoticeRepository) {
        instance.mNoticeRepository = mNoticeRepository;
    }

    public static void injectMNotificationRepository(final CompanionService instance,
            final Lazy<NotificationRepository> mNotificationRepository) {
        instance.mNotificationRepository = mNotificationRepository;
    }

    public static void injectMOauthRepository(final CompanionService instance,
            final Lazy<OauthRepository> mOauthRepository) {
        instance.mOauthRepository = mOauthRepository;
    }

    /**
     * This field backs getPermissionRepository, and the preference setter below backs
     * getPreferenceRepository.
     */
    public static void injectMPermissionRepository(final CompanionService instance,
            final Lazy<PermissionRepository> mPermissionRepository) {
        instance.mPermissionRepository = mPermissionRepository;
    }

    public static void injectMPreferenceRepository(final CompanionService instance,
            final Lazy<PreferenceRepository> mPreferenceRepository) {
        instance.mPreferenceRepository = mPreferenceRepository;
    }

    public static void injectMReviewRepository(final CompanionService instance,
            final Lazy<ReviewRepository> mReviewRepository) {
        instance.mReviewRepository = mReviewRepository;
    }

    /**
     * This field backs getServiceRepository, the IServiceDataSource getter.
     */
    public static void injectMServiceRepository(final CompanionService instance,
            final Lazy<ServiceRepository> mServiceRepository) {
        instance.mServiceRepository = mServiceRepository;
    }

    public static void injectMTipRepository(final CompanionService instance,
            final Lazy<TipRepository> mTipRepository) {
        instance.mTipRepository = mTipRepository;
    }

    public static void injectMTutorialRepository(final CompanionService instance,
            final Lazy<TutorialRepository> mTutorialRepository) {
        instance.mTutorialRepository = mTutorialRepository;
    }

    /**
     * Calling a setter again replaces the Lazy. A repository already taken from the old Lazy is
     * unaffected, and the next get() uses the new provider. This field backs getUserRepository.
     */
    public static void injectMUserRepository(final CompanionService instance,
            final Lazy<UserRepository> mUserRepository) {
        instance.mUserRepository = mUserRepository;
    }
}
