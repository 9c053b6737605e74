/*
 * Keeps the user's saved quick commands for the current Bixby locale as grouped lists for the UI.
 * loadQuickCommands attaches a forever observer to the repository's LiveData and then asks the
 * repository to refresh. Each emission replaces the command list and, unless loading is deferred,
 * loadData groups the commands by quick command name and first device type, applies the optional
 * device-type filter and posts the groups. Deletes go straight to the repository, so their results
 * come back to the UI through the same observer, which onCleared detaches.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickCommandMyCommandViewModel extends AndroidViewModel {

    private final QuickCommandRepository repository;
    private final MutableLiveData<List<QuickCommandGroup>> groupsData;
    /**
     * loadData rebuilds this list in place and posts it through groupsData, so observers receive
     * this same list instance on every post.
     */
    private final List<QuickCommandGroup> groups;
    private final MutableLiveData<List<QuickCommand>> quickCommandsData;
    /**
     * Kept so that a later loadQuickCommands or onCleared can detach the exact observer instance
     * registered with observeForever.
     */
    private Observer<List<QuickCommand>> quickCommandObserver;

    private LiveData<List<QuickCommand>> quickCommandSource;

    /**
     * Holds the latest list delivered by the repository; onCommandsChanged swaps in each emitted
     * list.
     */
    private List<QuickCommand> commands;
    /**
     * Set by the first emission; until then loadData does nothing.
     */
    private boolean dataLoaded;


    /**
     * Empty means no filtering; otherwise it is compared with each group's language value, which
     * loadData fills from the first device type.
     */
    private String deviceTypeFilter;

    private boolean deferLoad;

    public QuickCommandMyCommandViewModel(Application application) {
        super(application);
        this.groups = new ArrayList<>();
        this.groupsData = new MutableLiveData<>();
        this.quickCommandsData = new MutableLiveData<>();
        this.commands = new ArrayList<>();
        this.deviceTypeFilter = "";
        this.repository = RepositoryAccessor.getRepository();
    }

    /**
     * Deletes the saved entries that match one quick command keyword and one device type value.
     */
    private void removeList(String quickCommand, String commandList) {
        repository.deleteCommandByKeywordAndDeviceType(quickCommand, commandList);
    }

    /**
     * Each key is a quick command name and each value lists device types to delete it for, so
     * {"Good night": ["phone", "tv"]} issues two repository deletes.
     */
    public void deleteQuickCommands(Map<String, List<String>> stringListMap) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragmentViewModel", "deleteQuickCommands()");
        stringListMap.forEach((quickCommand, commandList) -> removeCommands(quickCommand, commandList));
    }

    private void removeCommands(String quickCommand, List<String> commandList) {

        commandList.forEach((command) -> removeList(quickCommand, command));

        // The custom key mapping is cleared after the deletes for that name, even when its list
        // was empty.
        if (QuickCommandUtil.isCustomKey(quickCommand)) {
            QuickCommandUtil.clearCustomKeyMapping(quickCommand);
        }
    }

    public LiveData<List<QuickCommandGroup>> getGroups() {
        return groupsData;
    }

    private void addGroup(String key, QuickCommandGroup group) {
        groups.add(group);
    }

    private void loadData() {
        LogModule.AssiHome.info("QuickCommandMyCommandFragmentViewModel", "loadData() +");

        if (commands == null) {
            return;
        }

        // Before the first repository emission there is nothing to group, so the groups already
        // posted stay as they are.
        if (!dataLoaded) {
            return;
        }

        // Used only to merge commands that share a key; because it is a HashMap, its iteration
        // decides the order of the posted groups, not the command timestamps.
        Map<String, QuickCommandGroup> groupMap = new HashMap<>();

        groups.clear();

        for (QuickCommand command : commands) {

            // Commands are grouped by quick command name and the first device type
            String key = command.getQuickCommand() + ":" + command.getDeviceTypeList().get(0).getDeviceType();
            // For the key "Good night:phone", a second matching command is appended to the
            // existing group, and the group keeps the timestamp and unique id of the first command
            // seen.
            if (groupMap.containsKey(key)) {
                QuickCommandGroup group = groupMap.get(key);
                if (group != null) {
                    group.getCommands().add(command.getCommand());
                    groupMap.put(key, group);
                }
            } else {

                QuickCommandGroup group = new QuickCommandGroup();

                group.setLabel(key);
                group.setQuickCommandName(command.getQuickCommand());
                group.setTimestamp(command.getTimestamp());
                group.setUniqueId(command.getUniqueId());
                // The first device type's type value is stored through setLanguage, and the filter
                // below compares against it.
                group.setLanguage(command.getDeviceTypeList().get(0).getDeviceType());
                group.setDeviceType(command.getDeviceTypeList().get(0).getDeviceIconV2());
                group.setLocale(command.getDeviceTypeList().get(0).getDeviceTypeName());

                List<String> commands = new ArrayList<>();
                commands.add(command.getCommand());

                group.setCommands(commands);

                groupMap.put(key, group);
            }
        }

        groupMap.forEach((key, group) -> addGroup(key, group));

        //Filter List
        if (!TextUtils.isEmpty(deviceTypeFilter)) {
            // A filter of "tv" keeps only the groups whose language value equals "tv" exactly.
            List<QuickCommandGroup> list = new ArrayList<>();
            for (QuickCommandGroup group : groups) {
                if (group.getLanguage().equals(deviceTypeFilter)) {
                    list.add(group);
                }
            }
            groups.clear();
            groups.addAll(list);
        }

        LogModule.AssiHome.info("QuickCommandMyCommandFragmentViewModel", "loadData() - " + groups.size());

        // postValue can be called from the repository's thread; if it is posted again before
        // delivery, only the latest value is dispatched.
        groupsData.postValue(groups);
    }

    public void loadQuickCommands() {
        LogModule.AssiHome.info("QuickCommandMyCommandFragmentViewModel", "load QuickCommand LiveData");
        // Detaching the previous source first keeps a repeated call from leaving an older observer
        // that would still feed onCommandsChanged.
        if (quickCommandSource != null && quickCommandObserver != null) {
            quickCommandSource.removeObserver(quickCommandObserver);
        }
        quickCommandSource = repository.observeCommandsByKeyword(AssistantHomeUtils.getBixbyLocale());

        // observeForever has no lifecycle owner, so the observer stays active until it is removed
        // here or in onCleared.
        quickCommandSource.observeForever(quickCommandObserver = this::onCommandsChanged);

        // The refresh is requested after the observer is attached, so the refreshed rows reach
        // onCommandsChanged through the LiveData.
        repository.refreshCommands(AssistantHomeUtils.getBixbyLocale());
    }

    /**
     * Marks data as loaded and takes the new list as commands. While deferLoad is true the groups
     * are not rebuilt. loadData is called only here, so a deferred list is grouped only on the
     * next change.
     */
    private void onCommandsChanged(List<QuickCommand> quickCommands) {
        LogModule.AssiHome.info("QuickCommandMyCommandFragmentViewModel", "onChanged data()");

        // The raw list is posted whatever the value of deferLoad.
        quickCommandsData.postValue(quickCommands);

        dataLoaded = true;

        // clear empties the previous list object before the reference moves to the new list.
        commands.clear();
        commands = quickCommands;

        if (deferLoad) {
            return;
        }

        loadData();
    }

    @Override
    protected void onCleared() {

        quickCommandSource.removeObserver(quickCommandObserver);

        super.onCleared();
    }

    /**
     * The filter is read on the next loadData run; setting it does not regroup by itself.
     */
    public void setDeviceTypeFilter(String deviceTypeFilter) {
        this.deviceTypeFilter = deviceTypeFilter;
    }

    public boolean isDeferLoad() {
        return deferLoad;
    }

    public void setDeferLoad(boolean deferLoad) {
        this.deferLoad = deferLoad;
    }
}
