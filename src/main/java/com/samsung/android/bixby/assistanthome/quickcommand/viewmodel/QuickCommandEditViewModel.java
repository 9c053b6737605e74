/*
 * Holds the state of the quick command edit screen and publishes it through LiveData: the commands
 * being edited, an edit status code, a command count, the post-save fetch result and the supported
 * device types. handleLaunchIntent picks one launch source from the intent's boolean extras. It
 * then sets the device type and title, and fills the command list either at once or through an
 * asynchronous repository search. saveQuickCommands deletes the previously loaded keyword's
 * entries, restamps and uploads the edited commands, and a successful upload triggers a refetch.
 * The run-quickly flags and originalQuickCommand are shared between the load paths and the save
 * path.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandPreferences;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.assistanthome.quickcommand.status.LoadStatus;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandDeviceTypeMapper;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.config.ConfigRepositoryImpl;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class QuickCommandEditViewModel extends AndroidViewModel {
    /**
     * Codes posted here: 0 when the duplication search completes, 1 when the keyword equals
     * originalQuickCommand or the search fails with save true, and 2 when the search fails with
     * save false.
     */
    private final MutableLiveData<Integer> editStatus = new MutableLiveData();
    private final MutableLiveData<Integer> commandCount = new MutableLiveData();
    private final MutableLiveData<List<QuickCommand>> quickCommands = new MutableLiveData();
    private final MutableLiveData<LoadStatus> fetchState = new MutableLiveData();
    private final MutableLiveData<List<QuickCommandDeviceTypeData>> deviceTypeData = new MutableLiveData();

    /**
     * Keyword of the stored set being edited; empty until a user-data load or a restored
     * simulation sets it. When non-empty, saving deletes the entries under it first, and a
     * duplication check for the same keyword returns 1 without searching.
     */
    private String originalQuickCommand = "";
    /**
     * Most load paths set this and runQuicklySnapshot together from the first loaded entry; the
     * simulation path sets only the snapshot, so the two can then differ.
     */
    private boolean runQuickly = false;
    private boolean runQuicklySnapshot = false;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final QuickCommandRepository repository;
    private final ConfigRepositoryImpl companionRepository;

    private String displayTitle = "";
    /**
     * Null until handleLaunchIntent runs with a non-null intent, which then stores either a
     * lowercase non-empty value or "mobile".
     */
    private String deviceType = null;
    private boolean isRestored = false;
    private boolean isShared = false;

    public QuickCommandEditViewModel(Application application) {
        super(application);
        repository = RepositoryAccessor.getRepository();
        companionRepository = (ConfigRepositoryImpl) ServiceAccessor.getPolicyService();

        // The subtype request starts at construction, so deviceTypeData can receive a value before
        // any intent is handled.
        loadAllDeviceTypeData();
    }

    private void onCommandCountLoaded(Integer count) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "checkCommandCount(), Distinct QuickCommand Count = " + count);
        commandCount.postValue(count);
    }

    /**
     * Posts 0 whenever the search completes; the number of matches is only logged, never checked.
     */
    private void onDuplicationCheckPassed(List<QuickCommand> list) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "list size = " + list.size());
        editStatus.postValue(0);
    }

    /**
     * The save flag picks the code: true posts 1 and false posts 2. The share-via launch path
     * passes false, so it sees 2 on failure.
     */
    private void onSaveError(boolean save, Throwable e) {
        LogModule.AssiHome.error("QuickCommandEditViewModel", "error : " + e + ", save = " + save);
        if (save) {
            editStatus.postValue(1);
        } else {
            editStatus.postValue(2);
        }
    }

    private void onSupportedDeviceTypes(List<SupportedDeviceType> supportedDeviceTypeList) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "supportedDeviceTypeList observed() +");
        List<QuickCommandDeviceTypeData> deviceTypeList = QuickCommandDeviceTypeMapper.fromSupportedDeviceTypes(supportedDeviceTypeList);
        LogModule.AssiHome.info("QuickCommandEditViewModel", "allDeviceTypeList size : " + deviceTypeList.size());
        deviceTypeData.postValue(deviceTypeList);
        LogModule.AssiHome.info("QuickCommandEditViewModel", "supportedDeviceTypeList observed() -");
    }

    private void deleteCommand(String quickCommand, String deviceType) {
        repository.deleteCommandByKeywordAndDeviceType(quickCommand, deviceType);
    }

    /**
     * Deletes the keyword once per listed device type, then clears its custom key mapping once.
     * With an empty device type list nothing is deleted, but a custom key mapping is still
     * cleared.
     */
    private void deleteCommandsFor(String quickCommand, List<String> deviceTypes) {
        deviceTypes.forEach(deviceType -> deleteCommand(quickCommand, deviceType));

        if (QuickCommandUtil.isCustomKey(quickCommand)) {
            QuickCommandUtil.clearCustomKeyMapping(quickCommand);
        }
    }

    /**
     * Marks the screen as editing a stored set and remembers the keyword, so a later save replaces
     * it. Expects at least one entry, since both run flags and the logged timestamp come from the
     * first one.
     */
    private void onQuickCommandsLoaded(String quickCommand, List<QuickCommand> list) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "List size = " + list.size());

        isRestored = true;
        originalQuickCommand = quickCommand;
        runQuicklySnapshot = runQuickly = list.get(0).shouldRunQuickly();

        LogModule.AssiHome.info("QuickCommandEditViewModel",
                "getQuickCommandDataByDeviceType(), list.get(0).timestamp  " + list.get(0).getTimestamp());
        quickCommands.postValue(list);
    }

    /**
     * An empty or null category keeps the first recipe for each distinct command text, e.g.
     * commands A, B, A give A, B. Otherwise only recipes whose category equals the given one are
     * kept, in their original order.
     */
    private void onRecipesLoaded(String category, List<QuickCommandRecipe> result) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "Recipe List size = " + result.size());
        List<QuickCommandRecipe> recipes = new ArrayList<>();

        if (TextUtils.isEmpty(category)) {
            List<String> keywords = new ArrayList<>();
            for (QuickCommandRecipe recipe : result) {
                if (!keywords.contains(recipe.getCommand())) {
                    keywords.add(recipe.getCommand());
                    recipes.add(recipe);
                }
            }
        } else {
            for (QuickCommandRecipe recipe : result) {
                if (recipe.getCategory().equals(category)) {
                    recipes.add(recipe);
                }
            }
        }
        // Local id 0 is set on every kept recipe, as with the other freshly built command lists in
        // this class.
        recipes.forEach(recipe -> recipe.setLocalId(0));

        // The first recipe's flag is taken for the set. With no recipes left, the flags are false.
        runQuicklySnapshot = runQuickly = !recipes.isEmpty() && recipes.get(0).shouldRunQuickly();
        quickCommands.postValue(new ArrayList<>(recipes));
    }

    private void loadAllDeviceTypeData() {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "loadAllDeviceTypeData()");
        // Errors are only logged, so deviceTypeData then never receives a value from this request.
        disposables.add(companionRepository.getDeviceSubtypeList(false)
                .subscribe(supportedDeviceTypeObserver(),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandEditViewModel", "Failed to loadAllDeviceTypeData - " + throwable.getMessage());
                        }));
    }

    private void resetRunFlags() {
        runQuickly = false;
        runQuicklySnapshot = false;
    }

    @NonNull
    private Consumer<List<SupportedDeviceType>> supportedDeviceTypeObserver() {
        return supportedDeviceTypeList -> onSupportedDeviceTypes(supportedDeviceTypeList);
    }

    /**
     * Yields "mobile" only while deviceType is still null, that is before handleLaunchIntent has
     * stored a value.
     */
    private String getDeviceTypeOrDefault() {
        return deviceType != null ? deviceType : "mobile";
     }

    private void loadQuickCommandsByDeviceType(String quickCommand, String deviceType) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "getQuickCommandDataByDeviceType(), " +
                "quickCommand" + " :" + quickCommand + ", deviceType : " + deviceType + ", originalQuickCommand : " + originalQuickCommand);

        // On success the list goes through onQuickCommandsLoaded. A failure is only logged and
        // leaves quickCommands, isRestored and originalQuickCommand unchanged.
        disposables.add(repository.searchCommands(quickCommand, deviceType)
                .subscribe(list -> onQuickCommandsLoaded(quickCommand, list),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandEditViewModel", "error : " + throwable);
                        }));
    }

    /**
     * An empty keyword or a missing command list publishes nothing and leaves the previous list
     * in place.
     */
    private void createCommandsFromChat(String quickCommand, String deviceType, List<String> commands) {
        if (TextUtils.isEmpty(quickCommand) || commands == null) {
            return;
        }
        List<QuickCommand> quickCommands = new ArrayList<>();

        // Starts at -1 so the pre-increment numbers the commands 0, 1, 2 in list order.
        int order = -1;
        for (String command : commands) {
            QuickCommand quickCommmand = new QuickCommand(quickCommand, command);
            quickCommmand.setLocalId(0);
            quickCommmand.setCommandOrder(++order);
            quickCommmand.setDeviceType(deviceType);
            quickCommmand.setBixbyLocale(AssistantHomeUtils.getBixbyLocale());
            quickCommands.add(quickCommmand);
        }

        // The first command's flag is taken for the set. An empty command list leaves the flags
        // false.
        runQuicklySnapshot = runQuickly = !quickCommands.isEmpty() && quickCommands.get(0).shouldRunQuickly();
        this.quickCommands.postValue(quickCommands);
    }

    private void loadRecipes(String quickCommand, String deviceType, String category) {

        disposables.add(repository.searchRecipes(quickCommand, deviceType)
                .subscribe(list -> onRecipesLoaded(category, list),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandEditViewModel", "error : " + throwable.toString());
                        }));
    }

    /**
     * Reloads every command for the current locale after an upload. The returned list itself is
     * not used; only SUCCESS or FETCH_ERROR is posted to fetchState.
     */
    private void fetchUpdatedQuickCommands() {

        repository.fetchAllCommands(AssistantHomeUtils.getBixbyLocale())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<QuickCommand>>() {

            @Override
            public void onSuccess(List<QuickCommand> quickCommands) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "get updated quickCommand list success");
                fetchState.postValue(LoadStatus.SUCCESS);
            }

            @Override
            public void onSubscribe(Disposable d) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "getQuickCommand, onSubscribe()");
            }

            @Override
            public void onError(Throwable e) {
                LogModule.AssiHome.error("QuickCommandEditViewModel", "Fetch request error");
                fetchState.postValue(LoadStatus.FETCH_ERROR);
            }
        });
    }

    public boolean isShared() {
        return isShared;
    }

    public boolean isRestored() {
        return isRestored;
    }

    /**
     * A null intent changes nothing. The boolean extras are tested in a fixed order and only the
     * first true one is handled; with none set, the run flags are cleared and an empty list is
     * posted.
     */
    public void handleLaunchIntent(Intent intent) {
        if (intent != null) {

            String deviceTypeValue = intent.getStringExtra("extra_data_device_type");

            // E.g. "TV" becomes "tv", and a missing or empty extra gives "mobile", so deviceType
            // is never empty after this line.
            deviceType = !TextUtils.isEmpty(deviceTypeValue) ? deviceTypeValue.toLowerCase() : "mobile";

            if (intent.getBooleanExtra("extra_launch_from_user_data", false)) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from user data");
                String quickCommand = intent.getStringExtra("extra_data_quick_command");
                // Wraps the keyword in typographic double quotes, e.g. Good night becomes “Good
                // night”. A null keyword gives the text null inside the quotes.
                displayTitle = "\u201c" + quickCommand + "\u201d";
                resetRunFlags();
                loadQuickCommandsByDeviceType(quickCommand, deviceType);

            } else if (intent.getBooleanExtra("extra_launch_from_recipe_data", false)) {

                // Cleared before both recipe paths, since each later sets the flags from the first
                // item it builds or loads.
                resetRunFlags();
                if (intent.getBooleanExtra("from_chat_capsule_preset", false)) {
                    LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from chat capsule data");
                    String quickCommand = intent.getStringExtra("extra_data_quick_command");
                    LogModule.AssiHome.info("QuickCommandEditViewModel", "quickcommand : " + quickCommand);
                    ArrayList<String> commandList = intent.getStringArrayListExtra("extra_data_command_list");
                    displayTitle = "\u201c" + quickCommand + "\u201d";
                    createCommandsFromChat(quickCommand, deviceType, commandList);
                } else {
                    LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from recipe data");
                    String quickCommand = intent.getStringExtra("extra_data_quick_command");
                    String category = intent.getStringExtra("extra_data_quick_command_recipe_category");
                    displayTitle = "\u201c" + quickCommand + "\u201d";
                    loadRecipes(quickCommand, deviceType, category);
                }
            } else if (intent.getBooleanExtra("extra_access_from_smart_things", false)) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from SmartThings data");
                String jsonDataStr = intent.getStringExtra("extra_data_quick_command_set");
                // Without the JSON extra the method returns with nothing posted, leaving the title
                // and flags as they were.
                if (jsonDataStr == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonDataStr);
                    QuickCommand quickCommand = new QuickCommand();
                    // getString throws JSONException when a key is missing or null. The catch
                    // below only logs, so nothing is posted and the title and flags keep their
                    // earlier values.
                    quickCommand.setQuickCommand(jsonObject.getString("quickCommand"));
                    quickCommand.setCommand(jsonObject.getString("command"));
                    quickCommand.setCommandOrder(0);
                    quickCommand.setCapsuleId(jsonObject.getString("capsuleId"));
                    quickCommand.setLocalId(0);
                    quickCommand.setUniqueId("");

                    displayTitle = "\u201c" + quickCommand.getQuickCommand() + "\u201d";
                    resetRunFlags();
                    quickCommands.postValue(Collections.singletonList(quickCommand));

                } catch (Exception e) {
                    LogModule.AssiHome.error("QuickCommandEditViewModel", e.getMessage());
                }
            } else if (intent.getBooleanExtra("extra_launch_from_share_via", false)) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from Share Via data");
                String quickCommand = intent.getStringExtra("extra_data_quick_command");
                if (TextUtils.isEmpty(quickCommand)) {
                    return;
                }

                // Shared commands carry only keyword, text and order 0..n-1. A null list returns
                // before anything is posted and before isShared is set.
                ArrayList<String> commands = intent.getStringArrayListExtra("extra_data_quick_commands");
                ArrayList<QuickCommand> quickCommands = new ArrayList<>();
                int order = -1;
                if (commands == null) {
                    return;
                }
                for (String command : commands) {
                    QuickCommand quickCommand1 = new QuickCommand(quickCommand, command);

                    quickCommand1.setCommandOrder(++order);
                    quickCommands.add(quickCommand1);
                }

                // The list is posted first and then checked with save false. A failed search
                // reports status 2, a completed one reports 0, and a keyword equal to
                // originalQuickCommand reports 1.
                isShared = true;
                displayTitle = "\u201c" + quickCommand + "\u201d";
                resetRunFlags();
                this.quickCommands.postValue(quickCommands);
                checkKeywordDuplication(quickCommand, !TextUtils.isEmpty(this.deviceType) ? this.deviceType : "mobile", false);
            } else if (intent.getBooleanExtra("from_simulation", false)) {
                LogModule.AssiHome.info("QuickCommandEditViewModel", "Launch from simulation.");

                // Restores state saved in QuickCommandPreferences. Only runQuicklySnapshot is
                // restored; runQuickly keeps its current value.
                isRestored = QuickCommandPreferences.isSimulationOriginalTimestamp();
                runQuicklySnapshot = QuickCommandPreferences.isSimulationRunQuickly();
                String simulationTitle = QuickCommandPreferences.getSimulationTitle();
                List<QuickCommand> quickCommands = QuickCommandUtil.parseQuickCommands(QuickCommandPreferences.getSimulationCommands());

                // originalQuickCommand is taken from the first restored command only when the
                // saved state is marked as restored and is not empty, so a later save replaces
                // that stored keyword.
                if (quickCommands.size() > 0 && isRestored) {
                    LogModule.AssiHome.info("QuickCommandEditViewModel", "EditActivity was launched for editing. restore data");
                    originalQuickCommand = quickCommands.get(0).getQuickCommand();
                }
                displayTitle = "\u201c" + simulationTitle + "\u201d";
                this.quickCommands.postValue(quickCommands);

            } else {
                resetRunFlags();
                this.quickCommands.postValue(new ArrayList<>());

            }
        }
    }

    /**
     * The old keyword is deleted under the deviceType argument, not the field. The runQuickly
     * argument is written to each entry without changing the field.
     */
    public void saveQuickCommands(List<QuickCommand> quickCommandList,
                                  @NonNull final String quickCommand, @NonNull String deviceType, boolean runQuickly) {

        LogModule.AssiHome.info("QuickCommandEditViewModel", "saveData() +, commands size = " + quickCommandList.size() + ", title = " + quickCommand +
                ", device type  = " + deviceType + "originalQuickCommand = " + originalQuickCommand);

        if (!TextUtils.isEmpty(originalQuickCommand)) {
            // The unique id cleanup runs inside the subscription callback; the local delete below
            // is issued right after subscribing, without waiting for it.
            disposables.add(repository.getServerIdByDeviceType(originalQuickCommand, deviceType).subscribe(
                    serverId -> QuickCommandUniqueIdDataManager.deleteUniqueIds(Collections.singletonList(serverId)),
                    throwable -> {
                        LogModule.AssiHome.error("QuickCommandEditViewModel", "could not get server id list");
                    }));

            repository.deleteCommandByKeywordAndDeviceType(originalQuickCommand, deviceType);

            // When a custom-key keyword is renamed, its mapping is moved to the new keyword.
            if (QuickCommandUtil.isCustomKey(originalQuickCommand)) {
                QuickCommandUtil.updateCustomKeyMapping(originalQuickCommand, quickCommand);
            }
        }

        long timeStamp = System.currentTimeMillis();
        // Offset from UTC in milliseconds at that instant, daylight saving included, e.g. 32400000
        // for UTC+9.
        int timeOffset = TimeZone.getDefault().getOffset(timeStamp);
        // Counts only kept entries, so commands a, blank, b get orders 0 and 1.
        int order = 0;

        for (QuickCommand quickCommmand : quickCommandList) {
            // Skipped null or blank entries are not removed; they stay in quickCommandList
            // unchanged and are still passed to uploadCommands.
            if (quickCommmand == null || quickCommmand.getCommand().trim().isEmpty()) {
                continue;
            }

            quickCommmand.setLocalId(0);
            quickCommmand.setQuickCommand(quickCommand);
            quickCommmand.setBixbyLocale(AssistantHomeUtils.getBixbyLocale());
            quickCommmand.setTimestamp(timeStamp);
            quickCommmand.setTimeOffset(timeOffset);
            quickCommmand.setUniqueId("");
            quickCommmand.setCommandOrder(order++);
            quickCommmand.setDeviceType(deviceType);
            quickCommmand.setShouldRunQuickly(runQuickly);
        }

        // Single-element list holding the deviceType argument.
        ArrayList<String> deviceTypes = new ArrayList<String>() {
            {
                add(deviceType);
            }
        };

        // Upload success leads to fetchUpdatedQuickCommands, and upload failure posts POST_ERROR.
        // fetchState therefore ends as SUCCESS, FETCH_ERROR or POST_ERROR.
        repository.uploadCommands(quickCommandList, deviceTypes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {

                    @Override
                    public void onSuccess(String result) {
                        LogModule.AssiHome.info("QuickCommandEditViewModel", "QuickCommand post success");
                        fetchUpdatedQuickCommands();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogModule.AssiHome.info("QuickCommandEditViewModel", "post quickCommand, onSubscribe()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogModule.AssiHome.error("QuickCommandEditViewModel", "Post request error");
                        fetchState.postValue(LoadStatus.POST_ERROR);
                    }
                });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Any subscription added to a disposed CompositeDisposable is disposed at once by RxJava,
        // so loads started through disposables after this publish nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void loadCommandCount() {
        disposables.add(repository.getCommandCount(AssistantHomeUtils.getBixbyLocale())
                .subscribe(result -> onCommandCountLoaded(result),
                        throwable -> {
                            LogModule.AssiHome.error("QuickCommandEditViewModel", "error : " + throwable.toString());
                        }));
    }

    /**
     * An unchanged keyword posts 1 at once without searching. Otherwise the search posts 0 when it
     * completes, or 1 or 2 on failure depending on save.
     */
    public void checkKeywordDuplication(@NonNull String quickCommand, @NonNull String deviceType, boolean save) {

        LogModule.AssiHome.info("QuickCommandEditViewModel", "checkKeywordDuplicationByDeviceType() + " + quickCommand + ", " + getDeviceTypeOrDefault());

        if (quickCommand.equals(originalQuickCommand)) {
            editStatus.postValue(1);
            return;
        }

        disposables.add(repository.searchCommands(quickCommand, deviceType)
                .subscribe(list -> onDuplicationCheckPassed(list), throwable -> onSaveError(save, throwable)));
    }


    /**
     * Each map entry pairs a keyword with the device types to delete it from; the deletions run in
     * the map's iteration order.
     */
    public void deleteQuickCommands(Map<String, List<String>> deviceTypeCommandMap) {
        LogModule.AssiHome.info("QuickCommandEditViewModel", "deleteQuickCommands()");

        deviceTypeCommandMap.forEach((quickCommand, deviceTypes) -> deleteCommandsFor(quickCommand, deviceTypes));
    }

    public LiveData<List<QuickCommandDeviceTypeData>> getDeviceTypeData() {
        return deviceTypeData;
    }

    public boolean isRunQuicklySnapshot() {
        return runQuicklySnapshot;
    }

    public LiveData<Integer> getEditStatus() {
        return editStatus;
    }

    public boolean isRunQuickly() {
        return runQuickly;
    }

    public LiveData<LoadStatus> getFetchState() {
        return fetchState;
    }

    public LiveData<Integer> getCommandCount() {
        return commandCount;
    }

    public LiveData<List<QuickCommand>> getQuickCommands() {
        return quickCommands;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }
}
