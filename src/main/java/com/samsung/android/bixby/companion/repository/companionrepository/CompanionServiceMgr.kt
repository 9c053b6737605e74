/*
 * Holds one shared instance of each remote service interface the repositories call, all built in a
 * single pass from the two configs that NetConfigManager exposes. Each instance comes from
 * ApiUtils.getMktService, given an interface class and a config. The legacy instances use the same
 * two configs wrapped in LegacyConfigDecorator. Building runs once when the object is first
 * initialized and again on every reset(), which overwrites every field. Callers that read a
 * property afterwards get the new instance, while references they kept earlier still point to the
 * old one.
 */
package com.samsung.android.bixby.companion.repository.companionrepository

import com.samsung.android.bixby.companion.repository.common.network.config.LegacyConfigDecorator
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfigManager
import com.samsung.android.bixby.companion.repository.common.network.utils.ApiUtils
import com.samsung.android.bixby.companion.repository.companionrepository.activity.remote.ActivityService
import com.samsung.android.bixby.companion.repository.companionrepository.card.remote.CardService
import com.samsung.android.bixby.companion.repository.companionrepository.configuration.remote.ConfigService
import com.samsung.android.bixby.companion.repository.companionrepository.hint.remote.HintService
import com.samsung.android.bixby.companion.repository.companionrepository.notice.remote.NoticeService
import com.samsung.android.bixby.companion.repository.companionrepository.notice.remote.NoticeService2_0
import com.samsung.android.bixby.companion.repository.companionrepository.notice.remote.NoticeService3_0
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote.OauthService
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote.OauthService2_0
import com.samsung.android.bixby.companion.repository.companionrepository.oauth.remote.OauthService3_0
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService2_0
import com.samsung.android.bixby.companion.repository.companionrepository.permission.remote.PermissionService3_0
import com.samsung.android.bixby.companion.repository.companionrepository.preference.remote.PreferenceService
import com.samsung.android.bixby.companion.repository.companionrepository.review.remote.ReviewService
import com.samsung.android.bixby.companion.repository.companionrepository.search.remote.SearchService
import com.samsung.android.bixby.companion.repository.companionrepository.service.remote.StoreService
import com.samsung.android.bixby.companion.repository.companionrepository.tutorial.remote.TutorialService
import com.samsung.android.bixby.companion.repository.companionrepository.user.remote.UserService

import com.samsung.android.bixby.companion.repository.companionrepository.utils.FeatureUtils

/**
 * Kotlin runs the init block of this object before its first member access completes, so the
 * lateinit fields below are assigned before any getter can read them.
 */
object CompanionServiceMgr {
    /**
     * These fields are written only by makeMarketServiceComponents. Each pair, such as
     * _noticeService and _legacyNoticeService, shares one declared type, which lets a single
     * getter below return either instance.
     */
    private lateinit var _activityService: ActivityService
    private lateinit var _cardService: CardService
    private lateinit var _configService: ConfigService
    private lateinit var _hintService: HintService
    private lateinit var _noticeService: NoticeService
    private lateinit var _legacyNoticeService: NoticeService
    private lateinit var _oauthService: OauthService
    private lateinit var _legacyOauthService: OauthService
    private lateinit var _permissionService: PermissionService
    private lateinit var _legacyPermissionService: PermissionService
    private lateinit var _preferenceService: PreferenceService
    private lateinit var _legacyReviewService: ReviewService
    private lateinit var _storeService: StoreService
    private lateinit var _legacyStoreService: StoreService
    private lateinit var _searchService: SearchService
    private lateinit var _tutorialService: TutorialService
    private lateinit var _userService: UserService
    private lateinit var _legacyUserService: UserService

    /**
     * Each getter reads its backing field on every access instead of caching it, so after reset()
     * it returns the rebuilt instance.
     */
    val activityService get() = _activityService
    val cardService get() = _cardService
    val configService get() = _configService
    val hintService get() = _hintService

    // The 3.0 services are used where supported, the 2.0 ones otherwise.
    val noticeService: NoticeService
        get() = if (FeatureUtils.isApiVersion3Supported()) _noticeService else _legacyNoticeService
    /**
     * The version check runs on every read, not at construction. An instance a caller keeps
     * therefore reflects the choice made when it was read.
     */
    val oauthService: OauthService
        get() = if (FeatureUtils.isApiVersion3Supported()) _oauthService else _legacyOauthService
    val permissionService: PermissionService
        get() = if (FeatureUtils.isApiVersion3Supported()) _permissionService else _legacyPermissionService
    val preferenceService get() = _preferenceService
    val storeService get() = _storeService
    val searchService get() = _searchService
    val tutorialService get() = _tutorialService
    val userService get() = _userService
    /**
     * These accessors skip the version check. Store and user expose both the current and the
     * legacy instance and leave the choice to the caller. Review has only a legacy instance.
     */
    val legacyOauthService get() = _legacyOauthService
    val legacyPermissionService get() = _legacyPermissionService
    val legacyReviewService get() = _legacyReviewService
    val legacyStoreService get() = _legacyStoreService
    val legacyUserService get() = _legacyUserService

    /**
     * Building here, at object initialization, is what guarantees that the lateinit fields are set
     * before use.
     */
    init {
        makeMarketServiceComponents()
    }

    /**
     * Rebuilds every service from the configs that NetConfigManager returns at the time of the
     * call. Instances that callers already hold are not touched.
     */
    fun reset() {
        makeMarketServiceComponents()
    }

    private fun makeMarketServiceComponents() {
        // appConfig serves activity, permission, user, oauth and preference. hostConfig serves
        // config, hint, notice, store, tutorial, card and search.
        val appConfig = NetConfigManager.activityConfig
        val hostConfig = NetConfigManager.metaDataConfig

        // Each legacy config wraps one base config, so the legacy services follow the same split.
        // Notice, store and review use the wrapped metaDataConfig. Permission, user and oauth use
        // the wrapped activityConfig.
        val legacyActNetConfig = LegacyConfigDecorator(appConfig)
        val legacyMetaDataNetConfig = LegacyConfigDecorator(hostConfig)
        //Activity setup.
        _activityService = ApiUtils.getMktService(ActivityService::class.java, appConfig)

        //Companion Repository setup.
        _configService = ApiUtils.getMktService(ConfigService::class.java, hostConfig)
        _hintService = ApiUtils.getMktService(HintService::class.java, hostConfig)
        // The 3_0 interface is requested here and its result is stored in a NoticeService field.
        // Permission and oauth follow the same pattern, and their legacy fields take the 2_0
        // interfaces.
        _noticeService = ApiUtils.getMktService(NoticeService3_0::class.java, hostConfig)
        _permissionService = ApiUtils.getMktService(PermissionService3_0::class.java, appConfig)
        _storeService = ApiUtils.getMktService(StoreService::class.java, hostConfig)
        _tutorialService = ApiUtils.getMktService(TutorialService::class.java, hostConfig)
        _userService = ApiUtils.getMktService(UserService::class.java, appConfig)
        _oauthService = ApiUtils.getMktService(OauthService3_0::class.java, appConfig)

        //ETC.
        _preferenceService = ApiUtils.getMktService(PreferenceService::class.java, appConfig)
        _cardService = ApiUtils.getMktService(CardService::class.java, hostConfig)
        _searchService = ApiUtils.getMktService(SearchService::class.java, hostConfig)

        _legacyNoticeService = ApiUtils.getMktService(NoticeService2_0::class.java, legacyMetaDataNetConfig)
        _legacyPermissionService = ApiUtils.getMktService(PermissionService2_0::class.java, legacyActNetConfig)
        // Store and user use the same interface for their current and legacy instances. Only the
        // config differs.
        _legacyStoreService = ApiUtils.getMktService(StoreService::class.java, legacyMetaDataNetConfig)
        _legacyUserService = ApiUtils.getMktService(UserService::class.java, legacyActNetConfig)
        _legacyOauthService = ApiUtils.getMktService(OauthService2_0::class.java, legacyActNetConfig)
        // Review is built only here, so legacyReviewService is its sole accessor.
        _legacyReviewService = ApiUtils.getMktService(ReviewService::class.java, legacyMetaDataNetConfig)
    }
}
