/*
 * Wraps the Retrofit quick-command services for the account from SaHelper. Posting, listing and
 * deleting go through the secondary service, and recommendations go through the primary one. Every
 * call except the recommendation fetch first reads SaInfo and, when it is null, returns an
 * immediate error Single or Completable without sending a request. Responses are unwrapped from
 * ResponseCommon inside the Rx chain, so failures, including exceptions thrown while unwrapping,
 * reach subscribers as errors.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse;
import com.samsung.android.bixby.agent.data.quickcommandrepository.ServiceLocator;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.CreatedQuickCommandServerIds;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.DeleteQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.PostQuickCommandBody;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDetail;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandList;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecommendation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandRemoteRepository {

    /**
     * Package-private; QuickCommandRemoteRepositoryFactory in the same package creates the
     * instances.
     */
    QuickCommandRemoteRepository() {
    }

    private QuickCommandService getService() {
        return ServiceLocator.getInstance().getSecondaryService();
    }

    private QuickCommandRecommendationService getRecommendationService() {
        return ServiceLocator.getInstance().getPrimaryService();
    }

    /**
     * Emits only the first server id returned, even when several commands are posted; an empty id
     * list makes get(0) throw, and the map turns that into an error.
     */
    public Single<String> postQuickCommand(List<QuickCommand> commandList, List<String> commandOrderUniqueIds) {

        LogModule.Repository.info("QuickCommandRemoteRepository", "postQuickCommand()");

        if (commandList == null) {
            return Single.error(new Throwable("commandList is null"));
        }

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.Repository.error("QuickCommandRemoteRepository", "SaInfo is null");
            return Single.error(new Throwable("SaInfo is null"));
        }

        // The body takes its locale from BixbyUtil rather than from the caller, together with the
        // commands and the order of unique ids.
        PostQuickCommandBody postQuickCommandBody = new PostQuickCommandBody(BixbyUtil.getBixbyLocale(), commandList, commandOrderUniqueIds);

        return getService().postQuickCommands(saInfo.getUserId(), postQuickCommandBody)
                .map(ResponseCommon::getDetail)
                .map(CreatedQuickCommandServerIds::getServerIds)
                .map(CreatedQuickCommandServerIds.ServerIds::getIdList)
                .map(serverIdList -> serverIdList.get(0));
    }

    public Single<List<QuickCommandDetail>> getQuickCommandList(final String bixbyDeviceType, String bixbyLocale) {

        LogModule.Repository.info("QuickCommandRemoteRepository", "getQuickCommandList(), deviceType : " +
                bixbyDeviceType + ", bixbyLocale : " + bixbyLocale);

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.Repository.error("QuickCommandRemoteRepository", "SaInfo is null");
            return Single.error(new Throwable("SaInfo is null"));
        }

        String mainLocale = null;

        // The two-letter prefix becomes the languageCode query value, so "ko-KR" gives "ko". A
        // null, empty or one-character locale leaves it null, and Retrofit omits a query parameter
        // whose value is null.
        if (!TextUtils.isEmpty(bixbyLocale) && bixbyLocale.length() >= 2) {
            mainLocale = bixbyLocale.substring(0, 2);
        }

        // The list query is sent with an updateTime of 0 on every call.
        return getService().getQuickCommands(saInfo.getUserId(), bixbyDeviceType, mainLocale, bixbyLocale, 0)
                .map(ResponseCommon::getDetail)
                .map(QuickCommandList::getQuickCmdList);
    }

    public LiveData<ApiResponse<ResponseCommon<QuickCommandRecommendation>>> getQuickCommandRecommendation(String bixbyLocale) {
        SaInfo saInfo = SaHelper.getSaInfo();
        // Unlike the other calls, this one does not stop when SaInfo is missing; the user id then
        // goes to the service as null.
        String userId = (saInfo != null) ? saInfo.getUserId() : null;
        String userType = ProvisionDataManager.getUserType();
        return getRecommendationService().getQuickCommandRecommendation(userId, userType, bixbyLocale);
    }

    public Completable deleteQuickCommand(List<String> serverIds) {
        LogModule.Repository.info("QuickCommandRemoteRepository", "deleteQuickCommand()");
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            LogModule.Repository.error("QuickCommandRemoteRepository", "SaInfo is null");
            return Completable.error(new Throwable("SaInfo is null"));
        }
        // Copies the ids so the request body does not share the caller's list.
        DeleteQuickCommandBody commandIds = new DeleteQuickCommandBody(new ArrayList<>(serverIds));
        return getService().deleteQuickCommands(saInfo.getUserId(), commandIds);
    }

}
