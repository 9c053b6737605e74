/*
 * Sends quick command requests for the user id from BixbyCompanionContext. Every call reads the
 * Retrofit proxies from the QuickCommandServiceMgr singleton. Results come back as RxJava Singles
 * or a Completable that do nothing until subscribed. Incremental sync sends the update time stored
 * in QuickCommandSyncConstraint and turns the server's no-update result code into an error. It
 * saves the new update time only after a list arrives. The static helpers serve as the map steps
 * of these chains.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.QuickCommandServiceMgr;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.utils.QuickCommandSyncConstraint;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.CreatedQuickCommandServerIds;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.DeleteQuickCommandBody;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.PostQuickCommandBody;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandDetail;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandList;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecommendation;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandSimple;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandRemoteRepository {
    /**
     * A response carrying this result code ends the sync chain with an error in
     * getDetailIfUpdated.
     */
    private static final String NO_UPDATED_QUICK_COMMAND = "API.BXB_0005.304";
    private static final String TAG = "QuickCommandRemoteRepository";

    public Single<String> postQuickCommand(QuickCommandSimple quickCmd, List<String> pushToDevices) {
        LogBridge.debug(TAG, "postQuickCommand()");
        // The body takes the current Bixby locale from BixbyUtil rather than a locale from the
        // caller.
        PostQuickCommandBody quickCommandBody = new PostQuickCommandBody(BixbyUtil.getBixbyLocale(), quickCmd, pushToDevices);
        // Unwraps the response detail, then its server ids, then the id list, and keeps only the
        // first entry.
        return getMyCommandService().createQuickCommand(BixbyCompanionContext.getUserId(), quickCommandBody).map(ResponseCommon::getDetail).map(CreatedQuickCommandServerIds::getServerIds).map(CreatedQuickCommandServerIds.ServerIds::getIdList).map(QuickCommandRemoteRepository::getFirstServerId);
    }

    public Single<List<QuickCommandDetail>> getQuickCommandListForAllDevices(String bixbyLocale, Boolean resetLastUpdateTime) {
        LogBridge.debugArgs(TAG, "getQuickCommandListForAllDevices(%s, %b)", bixbyLocale, resetLastUpdateTime);
        // When reset is true, updateTime 0 is sent instead of the stored time. The null second
        // argument maps to bixbyDeviceType, which Retrofit then drops from the query.
        Single<ResponseCommon<QuickCommandList>> singleQuickCommand = getQuickCommandList(bixbyLocale, null, resetLastUpdateTime.booleanValue() ? 0 : QuickCommandSyncConstraint.INSTANCE.getQuickCommandLastUpdateTime());
        // getDetailIfUpdated runs first, so when it throws, the stored update time stays unchanged
        // and subscribers receive the RuntimeException.
        return singleQuickCommand.map(QuickCommandRemoteRepository::getDetailIfUpdated).map(QuickCommandRemoteRepository::saveUpdateTimeAndGetQuickCmdList);
    }

    public Completable deleteQuickCommandCompletable(List<String> serverIds) {
        LogBridge.debug(TAG, "deleteQuickCommand()");
        // The ids are copied into a new ArrayList, so later changes to the caller's list do not
        // alter the request body.
        return getMyCommandService().deleteQuickCommand(BixbyCompanionContext.getUserId(), new DeleteQuickCommandBody(new ArrayList<>(serverIds)));
    }

    public Single<List<QuickCommandDetail>> getQuickCommandList(String deviceType, String deviceId) {
        // Always sends updateTime 0 and applies neither the no-update check nor the saved update
        // time.
        return getQuickCommandList(deviceType, deviceId, 0).map(QuickCommandRemoteRepository::toQuickCmdList);
    }

    /**
     * The first argument goes out as bixbyLocale and, through getLanguageCodeOrNull, as
     * languageCode; the second goes out as bixbyDeviceType.
     */
    private Single<ResponseCommon<QuickCommandList>> getQuickCommandList(String deviceType, String deviceId, long lastUpdateTime) {
        LogBridge.debugArgs(TAG, "getQuickCommandList(%s, %s, %d)", deviceType, deviceId, Long.valueOf(lastUpdateTime));
        return getMyCommandService().getQuickCommandList(BixbyCompanionContext.getUserId(), deviceId, getLanguageCodeOrNull(deviceType), deviceType, lastUpdateTime);
    }

    public Single<ResponseCommon<QuickCommandRecommendation>> getQuickCmdRecipe(String bixbyLocale) {
        return getRecipeService().getQuickCmdRecipe(BixbyCompanionContext.getUserId(), BixbyCompanionContext.getUserType(), bixbyLocale);
    }

    /**
     * Keeps the first two characters, for example "en-US" becomes "en". Null, empty or
     * one-character input gives null, so the languageCode query is dropped.
     */
    private String getLanguageCodeOrNull(String bixbyLocale) {
        if (TextUtils.isEmpty(bixbyLocale) || bixbyLocale.length() < 2) {
            return null;
        }
        return bixbyLocale.substring(0, 2);
    }

    private RecipeService getRecipeService() {
        return QuickCommandServiceMgr.getInstance().getRecipeService();
    }

    /**
     * Read from the manager on each call, so proxies rebuilt by QuickCommandServiceMgr.reset are
     * used by later requests.
     */
    private MyCommandService getMyCommandService() {
        return QuickCommandServiceMgr.getInstance().getMyCommandService();
    }

    public static List toQuickCmdList(ResponseCommon common) {
        return ((QuickCommandList) common.getDetail()).getQuickCmdList();
    }

    // Stores the server's last update time before handing on the commands.
    public static List saveUpdateTimeAndGetQuickCmdList(QuickCommandList list) {
        QuickCommandSyncConstraint.INSTANCE.setQuickCommandLastUpdateTime(list.getLastUpdateTime());
        return list.getQuickCmdList();
    }

    public static String getFirstServerId(List list) {
        // An empty list throws IndexOutOfBoundsException, which RxJava's map turns into an error
        // on the Single.
        return (String) list.get(0);
    }

    // Fails the chain when the server reports that nothing was updated.
    public static QuickCommandList getDetailIfUpdated(ResponseCommon common) {
        // TextUtils.equals treats a null result code as different from the constant, so only that
        // exact code raises the error.
        if (TextUtils.equals(common.getResult().getResultCode(), NO_UPDATED_QUICK_COMMAND)) {
            throw new RuntimeException("There is no updated quickcommand");
        }
        return (QuickCommandList) common.getDetail();
    }
}
