package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandPreferences;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Maintains the unique ID list stored through QuickCommandPreferences
 * get/setSimulationOriginalTitles and compares command lists against it.
 */
public class QuickCommandUniqueIdDataManager {

    /**
     * original 데이터인 기존 디비에 있는 데이터와 새롭게 업데이트된 데이터를 비교하여 updated에 없는 unique ID를 삭제함.
     *
     * @param original 기존 디비 내 명령어
     * @param updated  새롭게 갱신한 명령어 목록
     */
    public static void deleteOriginalOnlyData(List<QuickCommand> original, List<QuickCommand> updated) {
        LogModule.Repository.info(TAG, "deleteOriginalOnlyData()");

        if (original == null || original.isEmpty()) {
            return;
        }

        // 대상 로케일과 다른 경우, 로컬 DB에 저장된 데이터 조작 방지
        if (!TextUtils.equals(original.get(0).getBixbyLocale(), NetUtils.getLocale())) {
            return;
        }

        // The locale check above looks only at the first original command.
        List<String> originalUniqueIdList = getUniqueIdsFromCommandList(original);
        List<String> updatedUniqueIdList = getUniqueIdsFromCommandList(updated);

        List<String> filteredUniqueIdList =
                originalUniqueIdList
                        .stream()
                        .filter(originalUniqueId -> !updatedUniqueIdList.contains(originalUniqueId))
                        .collect(Collectors.toList());
        LogModule.Repository.info(TAG, "filtered size = " + filteredUniqueIdList.size());
        LogModule.Repository.debug(TAG, "if the new data doesn't contains original data, original datum is removed or revised from other devices");
        // Only the stored preference list changes; DB rows are not touched. E.g. original [A, B,
        // C] and updated [B, C, D] remove A.
        deleteUniqueIds(filteredUniqueIdList);
    }

    /**
     * Unique ID 목록 제거
     *
     * @param uniqueIdList unique ID 목록
     */
    public static void deleteUniqueIds(List<String> uniqueIdList) {
        LogModule.Repository.info(TAG, "deleteUniqueIds() +");

        List<String> originalUniqueIdList = QuickCommandPreferences.getSimulationOriginalTitles();
        int prevUniqueIdListSize = originalUniqueIdList.size();
        // List.remove(Object) drops only the first occurrence, so a duplicated stored ID loses one
        // copy per call.
        uniqueIdList.forEach(originalUniqueIdList::remove);
        QuickCommandPreferences.setSimulationOriginalTitles(originalUniqueIdList);

        LogModule.Repository.info(TAG, "deleted size = " + (prevUniqueIdListSize - originalUniqueIdList.size()));
    }

    /**
     * 저장된 unique ID 목록과 비교 후 신규 ID만 필터링함
     *
     * @param updatedUniqueIdList 서버 최신 데이터 Unique ID List
     * @return 신규 unique ID 목록
     */
    public static List<String> filterNewUniqueIdsAgainstStore(List<String> updatedUniqueIdList) {
        List<String> originalUniqueIdList = QuickCommandPreferences.getSimulationOriginalTitles();
        return filterNewUniqueIds(updatedUniqueIdList, originalUniqueIdList);
    }

    /**
     * 매개변수로 넘긴 비교 대상 unique ID 목록 중 신규 unique ID만 필터링함
     *
     * @param updatedUniqueIdList 최신 unique ID 목록
     * @param originalUniqueId    대상 unique ID 목록
     * @return 신규 unique ID 목록
     */
    private static List<String> filterNewUniqueIds(List<String> updatedUniqueIdList, List<String> originalUniqueId) {
        // Keeps the order of the updated list and does not remove duplicates within it; each
        // contains() scans the whole target list.
        List<String> newUniqueIdList = updatedUniqueIdList.stream()
                .filter(currentTitle -> !originalUniqueId.contains(currentTitle))
                .collect(Collectors.toList());
        LogModule.Repository.info(TAG, "filterNewUniqueIds() - filtered size = " + newUniqueIdList.size());
        return newUniqueIdList;
    }

    /**
     * 명령어 리스트 중 unique ID 필드만 새로운 리스트로 추출함.
     *
     * @param commands 명령어 리스트
     * @return unique ID 목록
     */
    private static List<String> getUniqueIdsFromCommandList(List<QuickCommand> commands) {
        LogModule.Repository.info(TAG, "getUniqueIdsFromCommandList()");
        // A null list yields an empty list; distinct() keeps the first-seen order.
        return Optional.ofNullable(commands)
                .map(quickCommands ->
                        quickCommands.stream()
                                .map(QuickCommand::getUniqueId)
                                .distinct()
                                .collect(Collectors.toList())
                )
                .orElse(new ArrayList<>());
    }

    /**
     * 명령어 리스트 중 주어진 device type을 포함하는 경우만 모아서 unique ID 목록을 새롭게 생성하여 반환함.
     *
     * @param commands   명령어 리스트
     * @param deviceType device type
     * @return unique ID 목록
     */
    private static List<String> getUniqueIdsFromCommandByDeviceType(List<QuickCommand> commands, String deviceType) {
        LogModule.Repository.info(TAG, "getUniqueIdsFromCommandByDeviceType()");
        return Optional.ofNullable(commands)
                .map(quickCommands ->
                        quickCommands.stream()
                                .filter(quickCommand -> quickCommand.getDeviceType().contains(deviceType))
                                .map(QuickCommand::getUniqueId)
                                .distinct()
                                .collect(Collectors.toList())
                )
                .orElse(new ArrayList<>());
    }

    /**
     * 저장된 unique ID 목록과 mobile 명령어를 비교하여 new 뱃지를 보여줘야 하는 상태인지 여부를 판단하여 반환함.
     *
     * @param commands 최신 명령어 리스트
     * @return new 뱃지 보여줘야 하는 상태 여부
     */
    public static boolean isNewBadgeNeeded(List<QuickCommand> commands) {
        LogModule.Repository.info(TAG, "isNewBadgeNeeded() +");
        // True when at least one command whose getDeviceType() contains "mobile" has a unique ID
        // missing from the stored list.
        List<String> filteredUniqueIds = filterNewUniqueIdsAgainstStore(getUniqueIdsFromCommandByDeviceType(commands, "mobile"));
        return filteredUniqueIds.size() > 0;
    }

    /**
     * Unique ID 목록 저장
     *
     * @param uniqueIds unique ID 목록
     */
    public static void updateUniqueIds(List<String> uniqueIds) {
        LogModule.Repository.info(TAG,"updateUniqueIds() + " + uniqueIds.size());

        List<String> originalUniqueIds = QuickCommandPreferences.getSimulationOriginalTitles();
        // Only IDs absent from the stored list are appended, but duplicates inside uniqueIds are
        // kept: stored [A] with input [A, B, B] gives [A, B, B].
        originalUniqueIds.addAll(filterNewUniqueIds(uniqueIds, originalUniqueIds));
        QuickCommandPreferences.setSimulationOriginalTitles(originalUniqueIds);
    }

    private static final String TAG = "QuickCommandUniqueIdDataManager";
}
