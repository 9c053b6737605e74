/*
 * Keeps quick commands and recipes in step between a remote service and local DAOs. A fetch
 * filters the server details to one locale, keeps only the newest entry per title and device type,
 * deletes the older ones on the server, and turns each kept detail into one QuickCommand per
 * command set. The result is then either saved locally through CommandSyncMapper, which calls
 * syncCommands and then persistCommands, or pushed to observers through commandsSubject. An upload
 * hands the returned server id to ServerIdUpdateMapper, which writes it onto the local row and
 * marks it unread. Recipes go through NetworkBoundResource, and the local lookups turn an empty
 * result into an error.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.remote.v0.QuickCommandRemoteRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandPreferences;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDetail;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecommendation;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandSimple;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandSimpleWithOldFormat;
import com.samsung.android.bixby.agent.data.remote.NetworkBoundResource;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class QuickCommandRepository implements ReadStatusSetter {

    private final QuickCommandDao localSource;
    private final QuickCommandRecipeDao recipeSource;
    private final QuickCommandRemoteRepository remoteSource;
    private final AppExecutors appExecutors;
    /**
     * Hot stream for keyword fetches. Only observers that are subscribed when a value is emitted
     * receive it, and a failed fetch emits an empty list through emitEmptyListOnError rather than
     * an error.
     */
    private final PublishSubject<List<QuickCommand>> commandsSubject = PublishSubject.create();

    /**
     * The parameter order (executors, remote, local, recipe) is the order
     * QuickCommandRepositoryFactory.get passes them in, even though the fields are assigned in a
     * different order.
     */
    public QuickCommandRepository(AppExecutors appExecutors,
                                  QuickCommandRemoteRepository remoteSource,
                                  QuickCommandDao localSource,
                                  QuickCommandRecipeDao recipeSource
    ) {
        this.appExecutors = appExecutors;
        this.localSource = localSource;
        this.recipeSource = recipeSource;
        this.remoteSource = remoteSource;
    }

    /**
     * 서버에서 삭제한 명령어를 로컬 DB에서도 삭제함
     *
     * @param uniqueIds unique id List
     */
    private void saveCommands(List<String> uniqueIds) {
        // Only reached from deleteByServerIds after the remote delete completes, so local rows are
        // removed only once the server has accepted the deletion.
        localSource.deleteByUniqueIds(uniqueIds);
    }

    /**
     * 서버에서 명령어 상세 목록을 조회하여 로케일에 맞는 명령어 목록으로 변환함.
     *
     * @param locale locale 값
     * @return List of QuickCommand
     */
    private Single<List<QuickCommand>> fetchCommands(String deviceType, String locale) {
        // The first argument is null when called from fetchAllCommands and the keyword when called
        // from fetchCommandsByKeyword. The conversion in map runs on the io scheduler set by
        // subscribeOn, and that includes the server deletions removeOutdatedDetails may start.
        return remoteSource.getQuickCommandList(deviceType, locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(details -> toCommandsForLocale(
                        locale, details
                ));
    }

    /**
     * Only wraps toQuickCommands to log how many commands survived filtering. An empty server list
     * gives size 0 and an empty result, not an error.
     */
    private List<QuickCommand> toCommandsForLocale(
            String locale,
            List<QuickCommandDetail> details
    ) {
        // filter and convert quick command server response to quick command DB entity
        List<QuickCommand> quickCommands = toQuickCommands(details, locale);
        LogModule.Repository.debug("QuickCommandRepository", "quick command list size = " + quickCommands.size());
        return quickCommands;
    }

    // 서버 데이터를 DB에 저장하고, 필요한 경우 중국어 프리셋 데이터 주입
    private List<QuickCommand> persistCommands(List<QuickCommand> commands) {
        // 원격에서 가져온 데이터 비교를 위한 원격 삭제 처리
        QuickCommandUniqueIdDataManager.deleteOriginalOnlyData(localSource.getAll(), commands);
        // 원격에서 가져온 데이터를 새롭게 DB에 저장
        localSource.replaceAll(commands);
        // 마지막 동기화한 시간을 다시 저장
        QuickCommandPreferences.setLastSyncTime(System.currentTimeMillis());
        // The locale check only decides whether insertPresetCommand runs. setPresetAttempted is
        // recorded whenever the country code is valid and preset data is not yet set, so a
        // non-Chinese locale also records the attempt.
        if (com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils.isCountryCodeValid()
                && !QuickCommandPreferences.isPresetData()) {
            // 프리셋 데이터 처리가 된 적이 없고, Country Code가 유효한 경우
            if ("zh-CN".equals(NetUtils.getLocale())) {
                insertPresetCommand(commands);
            }
            QuickCommandPreferences.setPresetAttempted();
        }
        // The argument is returned as is, so the caller gets the same list object that was written
        // to the database.
        return commands;
    }

    /**
     * The throwable is discarded. Observers get an empty list instead of onError, which leaves the
     * PublishSubject open for later fetches.
     */
    private void emitEmptyListOnError(Throwable throwable) {
        commandsSubject.onNext(new ArrayList<>());
    }

    /**
     * Uses only the first element of each list, so both must be non-empty or get(0) throws
     * IndexOutOfBoundsException. The unread flag is set asynchronously and is not awaited before
     * the id is returned.
     */
    private String updateServerId(List<QuickCommand> quickCommands, List<String> deviceTypeList, String serverId) {
        localSource.updateUniqueId(quickCommands.get(0).getQuickCommand(), deviceTypeList.get(0), serverId);
        setIsRead(serverId, false);
        return serverId;
    }

    /**
     * 새 포맷인 경우 내부 데이터인 QuickCommandSimple를 사용하고,
     * 내부 데이터가 null이면 이전 포맷 데이터를 그대로 사용함.
     * 1. 로케일이 다른 경우 제거
     * 2. 같은 로케일 중, 같은 제목에 같은 디바이스타입인 경우, 최신 데이터만 명령어로 변환하고 나머지는 삭제함
     *
     * @param detailList QuickCommandDetail of server response
     * @param locale     locale
     * @return Quick command detail list where same sync title by device type is removed
     */
    private List<QuickCommandDetail> removeOutdatedDetails(List<QuickCommandDetail> detailList, String locale) {
        // Keyed by "<title>_<deviceType>", for example "Good morning_mobile", so the same title on
        // a different device type is kept as a separate entry.
        Map<String, QuickCommandDetail> oldCommandSetByTitle = new HashMap<>();
        for (QuickCommandDetail detail : detailList) {
            QuickCommandSimpleWithOldFormat tempSimple = detail.getQuickCommandSimple();
            // A detail without a simple payload is skipped. It is neither converted nor deleted on
            // the server.
            if (tempSimple == null) {
                continue;
            }
            // 내부 데이터가 없으면 이전 포맷 데이터를 사용
            QuickCommandSimple quickCommandSimple = Optional.ofNullable(tempSimple.getData()).orElse(tempSimple);
            //#0. 현재 서비스 로케일과 서버 응답 로케일이 다른 경우 제거
            if (!TextUtils.equals(quickCommandSimple.getBixbyLocale(), locale)) {
                // A detail in another locale is only left out of the result. It is not deleted on
                // the server.
                continue;
            }
            String key = String.format("%s_%s",
                    quickCommandSimple.getQuickCommand(),
                    detail.getDeviceType()
            );
            QuickCommandDetail prevDetail = oldCommandSetByTitle.get(key);
            if (prevDetail == null) {
                oldCommandSetByTitle.put(key, detail);
            } else {
                // A strictly newer earlier entry wins. With timestamps prev 200 and current 100,
                // current is deleted on the server and prev is kept. With 100 and 100, or 100 and
                // 200, prev is deleted and current replaces it, so on a tie the later entry in the
                // list survives. Each deletion is a separate fire-and-forget server call.
                if (Optional.ofNullable(prevDetail.getQuickCommandSimple().getData()).orElse(prevDetail.getQuickCommandSimple()).getTimeStamp() > quickCommandSimple.getTimeStamp()) {
                    deleteCommandByServerId(detail.getServerId());
                } else {
                    deleteCommandByServerId(prevDetail.getServerId());
                    oldCommandSetByTitle.put(key, detail);
                }
            }
        }
        // HashMap values come back in no particular order, so the result does not keep the
        // server's order.
        return new ArrayList<>(oldCommandSetByTitle.values());
    }

    private List<QuickCommand> toQuickCommands(List<QuickCommandDetail> detailList, String locale) {
        List<QuickCommandDetail> detailListToConvert = removeOutdatedDetails(detailList, locale);
        // Each surviving detail becomes one QuickCommand per element of
        // getQuickCommandSimple().getCommandSets(), so a detail with three command sets gives
        // three commands that share its server id.
        return detailListToConvert
                .stream()
                .flatMap(detail -> detail.getQuickCommandSimple()
                        .getCommandSets()
                        .stream()
                        .map(commandSet -> new QuickCommand(detail, commandSet)))
                .collect(Collectors.toList());
    }

    /**
     * Reached from persistCommands only for the zh-CN locale on the first valid-country sync. Both
     * branches set the preset flag, so this check does not run again on later syncs.
     */
    private void insertPresetCommand(List<QuickCommand> commands) {
        LogModule.Repository.info("QuickCommandRepository", "insertPresetCommand()");

        if (!QuickCommandUtils.isChineseWithoutDefault(commands)) {
            QuickCommandPreferences.setPresetData();
            return;
        }

        // 기본 커맨드를 서버에 생성함
        QuickCommand defaultCommand = QuickCommandUtils.createDefaultQuickCommand();
        // Double-brace initialization builds an anonymous ArrayList subclass holding the single
        // device type "mobile".
        ArrayList<String> deviceTypeList = new ArrayList<String>() {{
            add("mobile");
        }};
        ArrayList<QuickCommand> commandArrayList = new ArrayList<QuickCommand>() {{
            add(defaultCommand);
        }};
        // The upload is fire-and-forget. The double-key defaults and the preset flag below are
        // applied without waiting for it, and an upload failure is only logged.
        createCommands(commandArrayList, deviceTypeList);
        QuickCommandUtils.applyDoubleBixbyKeyDefaults();
        QuickCommandPreferences.setPresetData();
    }

    /**
     * Fire-and-forget on the io scheduler. Callers cannot tell when the flag is written, and
     * failures are only logged.
     */
    @Override
    public void setIsRead(String uniqueId, boolean isRead) {
        localSource.updateReadStatus(uniqueId, isRead)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        () -> LogModule.Repository.info("QuickCommandRepository", "setIsRead is completed"),
                        err -> LogModule.Repository.error("QuickCommandRepository", "error : " + err.toString())
                );
    }

    /**
     * server ID로 명령어 삭제
     *
     * @param serverId server ID
     */
    public void deleteCommandByServerId(String serverId) {
        // The list is built from a single id. deleteByServerIds already subscribes on io, so the
        // remote call here stays off the calling thread.
        deleteByServerIds(Collections.singletonList(serverId))
                .subscribe(
                        () -> LogModule.Repository.info("QuickCommandRepository", "succeeded to delete quick command"),
                        err -> LogModule.Repository.error("QuickCommandRepository", "error : " + err.toString())
                );
    }

    /**
     * keyword, deviceType 값으로 명령어 삭제
     *
     * @param keyword    keyword
     * @param deviceType device type
     */
    public void deleteCommandByKeywordAndDeviceType(String keyword, String deviceType) {
        LogModule.Repository.info("QuickCommandRepository", "deleteQuickCommandByKeywordAndDeviceType(), " + keyword + ", " + deviceType);
        // The id lookup is observed on the main thread, and deleteCommandByServerId moves the
        // remote call back to io. If no id is stored, the lookup fails and nothing is deleted
        // apart from a debug log.
        getServerIdByDeviceType(keyword, deviceType).subscribe(
                serverId -> deleteCommandByServerId(serverId),
                err -> LogModule.Repository.debug("QuickCommandRepository", "could not get server id")
        );
    }

    /**
     * server ID 목록 값으로 명령어 삭제
     *
     * @param serverIds server ID 목록
     * @return result
     */
    public io.reactivex.Completable deleteByServerIds(List<String> serverIds) {
        // doOnComplete runs only on success. If the remote delete fails, the local rows are kept
        // and the error reaches the subscriber.
        return remoteSource.deleteQuickCommand(serverIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(() -> saveCommands(serverIds));
    }

    /**
     * 서버에서 빅스비 음성명령어 목록을 가져와 DB에 저장함.
     *
     * @param locale locale
     */
    public void refreshCommands(String locale) {
        // A call the throttle treats as consecutive returns without fetching. The caller is not
        // told, and the only trace is the log line.
        if (RequestThrottle.isConsecutiveCall("market_quickcommand_preference", "fetchQuickCommand")) {
            LogModule.Repository.info("QuickCommandRepository", "market_quickcommand_preference Continuous request canceled.");
            return;
        }
        // fetchAllCommands saves the result locally, so the list passed to this subscriber has
        // already been written to the database.
        fetchAllCommands(locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        list -> LogModule.Repository.info("QuickCommandRepository", "succeeded to get quick command list from server"),
                        err -> LogModule.Repository.error("QuickCommandRepository", "error : " + err.toString())
                );
    }

    /**
     * 빅스비 음성명령어 목록을 뷰모델로 전달하기 위해 outside subject에 푸시함.
     *
     * @param keyword keyword
     * @param locale  locale
     */
    public void refreshCommandsByKeyword(String keyword, String locale) {
        // Not throttled, unlike refreshCommands. The result reaches observers only through
        // commandsSubject, and nothing is written locally.
        fetchCommandsByKeyword(keyword, locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        list -> LogModule.Repository.info("QuickCommandRepository", "succeeded to get quick command list from server"),
                        err -> LogModule.Repository.error("QuickCommandRepository", "error : " + err.toString())
                );
    }

    /**
     * keyword, Device Type List 값으로 명령어 생성
     *
     * @param quickCommandList list of quick command
     * @param deviceTypeList   list of device type
     */
    public void createCommands(List<QuickCommand> quickCommandList, List<String> deviceTypeList) {
        // Fire-and-forget. The server id and the local update happen inside uploadCommands, and
        // this subscriber only logs.
        uploadCommands(quickCommandList, deviceTypeList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        param -> LogModule.Repository.info("QuickCommandRepository", "succeeded to create quick command"),
                        err -> LogModule.Repository.error("QuickCommandRepository", "error : " + err.toString())
                );
    }

    /**
     * 빅스비 음성명령어 목록을 observing 하기 위해 Subject를 외부로 전달함.
     *
     * @return Subject for observing quick commands
     */
    public Observable<List<QuickCommand>> observeCommands() {
        // Because the stream is a PublishSubject, a subscriber added after a fetch sees only later
        // emissions.
        return commandsSubject;
    }

    /**
     * 빅스비 음성명령어 업로드
     *
     * @param quickCommandList list of quick command
     * @param deviceTypeList   list of device type
     * @return server ID
     */
    public Single<String> uploadCommands(List<QuickCommand> quickCommandList, List<String> deviceTypeList) {
        // The emitted server id has already been written to the first command's local row and
        // marked unread by ServerIdUpdateMapper before subscribers see it.
        return remoteSource.postQuickCommand(quickCommandList, deviceTypeList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(
                        new ServerIdUpdateMapper(this, quickCommandList, deviceTypeList)
                );
    }

    /**
     * count the quick commands which have title.
     *
     * @return count
     */
    public Single<Integer> getCommandCount(String locale) {
        // An empty name list becomes an error, not a count of 0, so callers must treat the error
        // path as having no titled commands.
        return localSource.fetchCommandNamesByLocale(locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(quickCommands -> {
                    if (!quickCommands.isEmpty()) {
                        return Single.just(quickCommands.size());
                    } else {
                        return Single.error(new Throwable("title list is empty"));
                    }
                });
    }

    public LiveData<List<QuickCommand>> observeCommandsByKeyword(String keyword) {
        // The argument is handed to observeByLocale unchanged.
        return localSource.observeByLocale(keyword);
    }

    /**
     * Reads commands for the current NetUtils locale. It keeps those whose title matches the
     * keyword ignoring spaces and punctuation, and then, unless deviceType is null, those whose
     * first device type equals it ignoring case. An empty result is an error.
     */
    public Single<List<QuickCommand>> searchCommands(String keyword, String deviceType) {
        return localSource
                .fetchByLocale(NetUtils.getLocale())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(l -> l.stream()
                        .filter(q -> BixbyUtil.isSameIgnoringSpacesAndPunctuation(q.getQuickCommand(), keyword))
                        .filter(q -> deviceType == null || deviceType.equalsIgnoreCase(q.getDeviceTypeList().get(0).getDeviceType()))
                        .collect(Collectors.toList()))
                .flatMap(l -> {
                    if (!l.isEmpty()) {
                        return Single.just(l);
                    } else {
                        return Single.error(new Throwable("quick command list is empty"));
                    }
                });
    }

    /**
     * 서버에서 명령어 목록을 조회하여 DB에 저장 후 반환
     *
     * @param locale locale
     */
    public Single<List<QuickCommand>> fetchAllCommands(String locale) {
        // The null device type is passed as the first argument of fetchCommands. CommandSyncMapper
        // runs persistCommands inside map, so the database is replaced before the list is emitted.
        return fetchCommands(null, locale).map(new CommandSyncMapper(this));
    }

    /**
     * 서버에서 명령어 목록을 조회하여 subject에 푸시 후 반환
     *
     * @param keyword keyword
     */
    public Single<List<QuickCommand>> fetchCommandsByKeyword(String keyword, String locale) {
        // On success the list goes to commandsSubject and on failure an empty list does, while the
        // Single itself still emits the list or the error to its own subscriber.
        return fetchCommands(keyword, locale)
                .doOnSuccess(commandsSubject::onNext)
                .doOnError(err -> emitEmptyListOnError(err));
    }

    /**
     * 추천 명령어(Recipe) 목록을 DB와 서버에서 가져옴.
     *
     * @param locale locale
     */
    public LiveData<Resource<List<QuickCommandRecipe>>> observeRecipes(String locale) {
        // Always asks fetchRecipes to allow a remote fetch. Whether one happens is decided by the
        // throttle in shouldFetch.
        return fetchRecipes(locale, true);
    }

    private LiveData<Resource<List<QuickCommandRecipe>>> fetchRecipes(String locale, boolean shouldFetchFromRemoteSource) {
        return new NetworkBoundResource<List<QuickCommandRecipe>, ResponseCommon<QuickCommandRecommendation>>(appExecutors, null) {

            @Override
            protected void saveCallResult(ResponseCommon<QuickCommandRecommendation> item) {
                LogModule.Repository.debug("QuickCommandRepository", "getQuickCommandRecipeAll::saveCallResult");
                // If the response detail is null or the built recipe list is empty, replaceAll is
                // not called, so an empty server answer leaves the stored recipes in place.
                Optional.ofNullable(
                        item.getDetail()
                )
                        .map(
                                quickcommandRecommendation -> QuickCommandUtils.buildRecipes(quickcommandRecommendation.getQuickCommands(), quickcommandRecommendation.getCategories())
                        )
                        .filter(
                                quickcommandRecipes -> !quickcommandRecipes.isEmpty()
                        )
                        .ifPresent(
                                recipeSource::replaceAll
                        );
            }

            @Override
            protected boolean shouldFetch(List<QuickCommandRecipe> data) {
                // The cached data is ignored. The decision depends only on the throttle key pair
                // and the flag passed in from observeRecipes.
                return RequestThrottle.shouldSkipFetchFromServer("market_quickcommand_preference", "fetchQuickCommandRecipes", shouldFetchFromRemoteSource);
            }

            @Override
            protected LiveData<List<QuickCommandRecipe>> loadFromDb() {
                LogModule.Repository.debug("QuickCommandRepository", "getQuickCommandRecipeAll::loadFromDb");
                return recipeSource.observeRecipes(locale);
            }

            @Override
            protected LiveData<com.samsung.android.bixby.agent.data.common.network.factory.ApiResponse<ResponseCommon<QuickCommandRecommendation>>> createCall() {
                LogModule.Repository.info("QuickCommandRepository", "getQuickCommandRecipeAll::createCall");
                return remoteSource.getQuickCommandRecommendation(locale);
            }
        }.getResult();
    }

    /**
     * Matches recipes for the current locale by title, ignoring spaces and punctuation, and keeps
     * those whose device type contains the requested type according to
     * QuickCommandUtils.containsCommandType. An empty result is an error.
     */
    public Single<List<QuickCommandRecipe>> searchRecipes(String keyword, String deviceType) {
        return recipeSource
                .fetchRecipes(NetUtils.getLocale())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(l -> l.stream()
                        .filter(q -> BixbyUtil.isSameIgnoringSpacesAndPunctuation(q.getQuickCommand(), keyword))
                        .filter(q -> QuickCommandUtils.containsCommandType(q.getDeviceType(), deviceType))
                        .collect(Collectors.toList()))
                .flatMap(l -> {
                    if (!l.isEmpty()) {
                        return Single.just(l);
                    } else {
                        return Single.error(new Throwable("recipe list is empty"));
                    }
                });
    }

    public Single<List<QuickCommandRecipe>> getRecipesByLocale(String locale) {
        return recipeSource
                .fetchRecipesByLocale(locale)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(l -> {
                    // As in the other lookups, an empty list becomes an error, so subscribers
                    // handle "none" in onError.
                    if (!l.isEmpty()) {
                        return Single.just(l);
                    } else {
                        return Single.error(new Throwable("recipe list is empty"));
                    }
                });
    }

    public Single<List<QuickCommandRecipe>> getRecipesByCategory(String category) {
        LogModule.Repository.info("QuickCommandRepository", "getQuickCommandRecipeListByCategory() + " + category);
        return recipeSource
                .fetchRecipesByName(category)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(l -> {
                    if (!l.isEmpty()) {
                        return Single.just(l);
                    } else {
                        return Single.error(new Throwable("no recipes for category " + category));
                    }
                });
    }

    /**
     * The id comes from the local DAO only, not the server. The Single is observed on the main
     * thread.
     */
    public Single<String> getServerIdByDeviceType(String keyword, String deviceType) {
        LogModule.Repository.debug("QuickCommandRepository", "getQuickCommandServerIdByDeviceType() + " + keyword + ", " + deviceType);
        return localSource
                .fetchUniqueIdByCommand(keyword, deviceType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(uniqueId -> {
                    // An empty id string is turned into an error, so
                    // deleteCommandByKeywordAndDeviceType never sends a delete with an empty id.
                    if (!uniqueId.isEmpty()) {
                        return Single.just(uniqueId);
                    } else {
                        return Single.error(new Throwable("server id is empty"));
                    }
                });
    }

    /**
     * Raw-typed entry point for CommandSyncMapper. It saves the list through persistCommands and
     * returns the same list object.
     */
    public List syncCommands(List commands) {
        persistCommands(commands);
        return commands;
    }

    /**
     * Raw-typed entry point for ServerIdUpdateMapper. It returns the serverId argument itself,
     * which is the same value updateServerId returns.
     */
    public String updateServerIdAndReturn(List quickCommands,
                                          List deviceTypeList,
                                          String serverId) {
        String id = serverId;
        updateServerId(quickCommands, deviceTypeList, serverId);
        return id;
    }
}
