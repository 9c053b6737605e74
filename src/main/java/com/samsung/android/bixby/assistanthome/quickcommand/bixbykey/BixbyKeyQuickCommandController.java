/*
 * Supplies the selected quick command and the list of quick commands through its data source
 * interface. The active press mode comes from a stored integer preference, and the stored command
 * for that mode is returned. observeQuickCommands subscribes an observer to the repository's
 * command LiveData for the current locale, and destroy removes it, so destroy has to come after
 * observeQuickCommands.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.List;

public class BixbyKeyQuickCommandController implements BixbyKeyDataSource {

    /**
     * Both are set only in observeQuickCommands, and destroy reads both.
     */
    private LiveData<List<QuickCommand>> quickCommandLiveData;
    private Observer<List<QuickCommand>> quickCommandObserver;

    BixbyKeyQuickCommandController() {

    }

    @Override
    public boolean isDoublePressEnabled() {
        int accessVoiceMain = SettingsDataManager.getIntPreference("access_voice_main");
        // Only the value 0 counts as double press; any other value, e.g. 1, means single press.
        return accessVoiceMain == 0;
    }

    @Override
    public String getSelectedQuickCommand() {
        boolean isDoublePress = isDoublePressEnabled();

        // Double press mode reads the double press preference; every other case reads the single
        // press one.
        return isDoublePress ? SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press") :
                SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press");
    }

    @Override
    public void observeQuickCommands(Observer<List<QuickCommand>> observer) {
        quickCommandObserver = observer;
        // Each call overwrites both fields, so destroy later removes only the latest observer from
        // the latest LiveData.
        quickCommandLiveData = RepositoryAccessor.getRepository().observeCommandsByKeyword(AssistantHomeUtils.getBixbyLocale());
        // observeForever ties the observer to no lifecycle, so it stays active until destroy
        // removes it.
        quickCommandLiveData.observeForever(quickCommandObserver);
    }

    @Override
    public void clearPendingSelection() {
        // Only logs an analytics event; no stored preference is changed here.
        AnalyticsUiLog.logScreenEvent("676", "6762");
    }

    @Override
    public void destroy() {
        quickCommandLiveData.removeObserver(quickCommandObserver);
    }
}
