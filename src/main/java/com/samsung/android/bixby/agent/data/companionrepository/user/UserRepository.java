/*
 * Implements the user data source by calling the remote user service for device registration, user
 * reset, low-confidence hints and enabled capsule lists. Every request goes through
 * getUserService, which asks the CompanionServiceMgr singleton for the service each time. The
 * device create and update calls consult Throttle first and return an immediate error when a
 * repeat is skipped. Responses wrapped in ResponseCommon are unwrapped with getDetail before
 * callers see them.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.common.network.config.Throttle;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.remote.UserService;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintList;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.user.UserDeviceRequestBody;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository implements IUserDataSource {
    private final Map<String, Long> lastFetchTimeMap = new HashMap<>();

    public UserRepository(ThreadExecutors executors,
                          UserDatabase userDatabase,
                          UserCapsuleDao userCapsuleDao,
                          UserCategoryDao userCategoryDao,
                          SectionDao sectionDao,
                          HintDao hintDao,
                          Context context) {
    }

    @Override
    public Completable createUserDeviceCompletable(String fcmToken, String locale) {
        // When Throttle reports this call should be skipped for these keys, subscribers get a
        // ConsecutiveFetchCanceledException at once and no request body is built.
        if (Throttle.skipConsecutiveFetch("market_user_create_device", "createUserDevice")) {
            return Completable.error(new Throttle.ConsecutiveFetchCanceledException("Consecutive createUserDevice fetch canceled"));
        }

        // The FCM token and locale travel together in one request body; the caller learns only
        // completion or failure.
        return getUserService().createUserDeviceSingle(new UserDeviceRequestBody(fcmToken, locale));
    }

    @Override
    public Completable updateUserDeviceCompletable(String fcmToken, String locale) {
        // Uses its own throttle keys, distinct from the create call's keys.
        if (Throttle.skipConsecutiveFetch("market_user_update_device", "updateUserDevice")) {
            return Completable.error(new Throttle.ConsecutiveFetchCanceledException("Consecutive updateUserDevice fetch canceled"));
        }

        return getUserService().updateUserDeviceSingle(new UserDeviceRequestBody(fcmToken, locale));
    }

    @Override
    public Completable requestResetUserInformationCompletable() {
        // The reset body is a JSON object holding device model, a fixed device type, the current
        // locale, store country and service id. NetUtils then converts it into an HTTP request
        // body. Unlike the device calls, this path is not throttled.
        JsonObject json = new JsonObject();
        json.addProperty("deviceModel", DeviceInfoUtils.getModelNameForHttpHeader());
        json.addProperty("deviceType", "bixby-mobile");
        json.addProperty("language", BixbyUtil.getBixbyLocale());
        json.addProperty("storeCountry", NetUtils.getCountryCode());
        json.addProperty("svcId", ProvisionDataManager.getServiceId());
        return getUserService().requestResetUserInformationCompletable(NetUtils.toRequestBody(json));
    }

    @Override
    public Single<List<CapsuleHint>> getLowConfidenceHintList(LowConfidenceHintRequestBody requestBody) {
        // Unwraps the ResponseCommon envelope with getDetail, then takes the capsule hint list
        // from it, so the Single emits only the list.
        return getUserService().getLowConfidenceListFetch(requestBody)
                .map(ResponseCommon::getDetail)
                .map(LowConfidenceHintList::getCapsuleHintList);
    }

    @Override
    public Single<CapsuleSimpleList> getEnabledCapsuleListByServiceIdSingle(Integer frdSeq, Integer sectionId, String pushToken) {
        Log.Repository.d(UserRepository.class.getSimpleName(), "getEnabledCapsuleListByServiceIdSingle() : " + frdSeq + ", " + sectionId);
        // Looks up device info first and wraps it as the only TargetDeviceInfo in the request,
        // then chains into the enabled-capsule fetch. An error in either step is logged and still
        // passed on to the subscriber.
        return InjectionMember.provideSettingRepository().getDeviceInfo(pushToken)
                .flatMap(deviceInfo -> {
                    List<TargetDeviceInfo> devices = new ArrayList<>();
                    devices.add(new TargetDeviceInfo(deviceInfo));
                    return getEnabledCapsuleListSingle(new CapsuleFetchRequestBody(devices, sectionId, frdSeq));
                })
                .doOnError(e -> Log.Repository.e(UserRepository.class.getSimpleName(), "getEnabledCapsuleListByServiceIdSingle failed", e));
    }

    public final Single<CapsuleSimpleList> getEnabledCapsuleListSingle(CapsuleFetchRequestBody requestBody) {
        // Emits the detail of the response envelope; a failed request reaches the subscriber as
        // the Single's error.
        return getUserService().getEnabledCapsuleListFetch(requestBody).map(ResponseCommon::getDetail);
    }

    public final UserService getUserService() {
        // Looked up on each call rather than stored in a field, so every request uses whatever
        // service CompanionServiceMgr returns at that moment.
        return CompanionServiceMgr.getInstance().getUserService();
    }
}
