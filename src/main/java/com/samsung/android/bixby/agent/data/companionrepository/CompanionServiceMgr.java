/*
 * Builds remote API service objects through ApiUtils.getMktService, each bound to either an
 * ActivityConfig or a MetaDataConfig, and keeps five of them in fields that plain getters return.
 * A shared instance comes from getInstance via a holder class, and its constructor builds every
 * service at once rather than on demand. resetServiceMgr reruns the same construction and replaces
 * the stored services. Callers should therefore fetch through the getters after a reset rather
 * than keep references of their own.
 */
package com.samsung.android.bixby.agent.data.companionrepository;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.data.common.network.config.ActivityConfig;
import com.samsung.android.bixby.agent.data.common.network.config.MetaDataConfig;
import com.samsung.android.bixby.agent.data.common.network.utils.ApiUtils;
import com.samsung.android.bixby.agent.data.companionrepository.activity.remote.ActivityService;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.remote.BannerDeckService;
import com.samsung.android.bixby.agent.data.companionrepository.card.remote.CardService;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.remote.ConfigService;
import com.samsung.android.bixby.agent.data.companionrepository.hint.remote.HintService;
import com.samsung.android.bixby.agent.data.companionrepository.notice.remote.NoticeService;
import com.samsung.android.bixby.agent.data.companionrepository.notification.remote.NotificationService;
import com.samsung.android.bixby.agent.data.companionrepository.oauth.remote.OauthService;
import com.samsung.android.bixby.agent.data.companionrepository.permission.remote.PermissionService;
import com.samsung.android.bixby.agent.data.companionrepository.preference.remote.PreferenceService;
import com.samsung.android.bixby.agent.data.companionrepository.review.remote.ReviewService;
import com.samsung.android.bixby.agent.data.companionrepository.service.remote.StoreService;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.remote.TipService;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.remote.TutorialService;
import com.samsung.android.bixby.agent.data.companionrepository.user.remote.UserService;

public class CompanionServiceMgr {

    /**
     * These five fields are the only services this class hands out, and each is overwritten on
     * every rebuild.
     */
    public ConfigService mConfigService;
    public PermissionService mPermissionService;
    public StoreService mStoreService;
    public UserService mUserService;
    public CardService mCardService;

    public CompanionServiceMgr() {
        makeMarketServiceComponents();
    }

    public static CompanionServiceMgr getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * As with CompanionService, the instance is created when this class is first initialized,
     * which happens on the first getInstance call. The public constructor still allows extra,
     * independent instances.
     */
    public static class LazyHolder {
        public static final CompanionServiceMgr INSTANCE = new CompanionServiceMgr();
    }


    /**
     * The method is final, so the constructor's call to it cannot be redirected by a subclass
     * override. Each pass creates one fresh ActivityConfig and one fresh MetaDataConfig, shared by
     * all services built in that pass.
     */
    public final void makeMarketServiceComponents() {
        ActivityConfig activityConfig = new ActivityConfig();
        MetaDataConfig metaDataConfig = new MetaDataConfig();

        ActivityService activityService = ApiUtils.getMktService(ActivityService.class, activityConfig);

        mConfigService = ApiUtils.getMktService(ConfigService.class, metaDataConfig);
        HintService hintService = ApiUtils.getMktService(HintService.class, metaDataConfig);
        NoticeService noticeService = ApiUtils.getMktService(NoticeService.class, metaDataConfig);

        // The permission and user services use the activity config, while the config, store and
        // card services use the meta-data config.
        mPermissionService = ApiUtils.getMktService(PermissionService.class, activityConfig);
        ReviewService reviewService = ApiUtils.getMktService(ReviewService.class, metaDataConfig);
        mStoreService = ApiUtils.getMktService(StoreService.class, metaDataConfig);
        TipService tipService = ApiUtils.getMktService(TipService.class, metaDataConfig);
        TutorialService tutorialService = ApiUtils.getMktService(TutorialService.class, metaDataConfig);

        mUserService = ApiUtils.getMktService(UserService.class, activityConfig);
        OauthService oauthService = ApiUtils.getMktService(OauthService.class, activityConfig);
        BannerDeckService bannerDeckService = ApiUtils.getMktService(BannerDeckService.class, metaDataConfig);
        PreferenceService preferenceService = ApiUtils.getMktService(PreferenceService.class, activityConfig);
        mCardService = ApiUtils.getMktService(CardService.class, metaDataConfig);
        NotificationService notificationService = ApiUtils.getMktService(NotificationService.class, metaDataConfig);
    }


    /**
     * Logs the call and then rebuilds every service with new config objects. A service a caller
     * obtained before the reset is not updated and keeps the earlier config instance.
     */
    public void resetServiceMgr() {
        Log.Repository.i("CompanionServiceMgr","resetServiceMgr()");
        makeMarketServiceComponents();
    }

    /**
     * Each getter returns whatever the latest makeMarketServiceComponents call stored, with no
     * check and no lazy creation.
     */
    public ConfigService getConfigService() {
        return mConfigService;
    }

    public PermissionService getPermissionService() {
        return mPermissionService;
    }

    public StoreService getStoreService() {
        return mStoreService;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public CardService getCardService() {
        return mCardService;
    }
}
