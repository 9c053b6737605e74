/*
 * Loads quick command recipes for one category, the user's device list and the command count, each
 * as a one-shot RxJava subscription held in a CompositeDisposable. Recipe results are merged into
 * DeviceSpecificInfo items keyed by quick command name plus the full sequence of device types,
 * sorted by that key, and stored in a plain list. listLoaded then signals success or failure, and
 * callers read the items through getRecipeItems. Device list results are mapped into device type
 * data the same way, with deviceTypesLoaded as their signal. All subscriptions are disposed
 * together in onCleared.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.component.DataComponent;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.assistanthome.quickcommand.model.DeviceSpecificInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandDeviceTypeMapper;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuickCommandRecipeListViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> recipeCountData;

    /**
     * Filled in place by onRecipesLoaded and read by callers after listLoaded turns true; the list
     * itself is not published through LiveData.
     */
    private final List<DeviceSpecificInfo> recipeItems;

    private final MutableLiveData<DeviceSpecificInfo> selectedItemData;

    private final List<QuickCommandDeviceTypeData> deviceTypes;
    /**
     * Set to true after a successful device list load and to false after an error; the device data
     * itself is held in deviceTypes.
     */
    private final MutableLiveData<Boolean> deviceTypesLoaded;

    /**
     * Set to true after recipes are grouped and to false on a load error.
     */
    private final MutableLiveData<Boolean> listLoaded;

    private final QuickCommandRepository repository;

    /**
     * Holds every subscription started here, so onCleared can dispose any that are still running.
     */
    private final CompositeDisposable disposables;

    public QuickCommandRecipeListViewModel(Application application) {
        super(application);
        recipeCountData = new MutableLiveData<>();
        recipeItems = new ArrayList<>();
        selectedItemData = new MutableLiveData<>();
        deviceTypes = new ArrayList<>();
        deviceTypesLoaded = new MutableLiveData<>();
        listLoaded = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        repository = RepositoryAccessor.getRepository();
    }

    public void loadRecipesByCategory(String category) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "loadData() + category = " + category);

        // The callbacks publish with postValue, which works from any thread, so they do not depend
        // on which thread the repository stream emits on.
        disposables.add(repository.getRecipesByCategory(category)
                .subscribe(this::onRecipesLoaded, this::onRecipesError));
    }

    private void onRecipesLoaded(List<QuickCommandRecipe> recipeData) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "loadData(), size = " + recipeData.size());

        // The old items are dropped first, so loading a second category replaces the list instead
        // of appending to it.
        recipeItems.clear();
        recipeItems.addAll(buildRecipeItems(recipeData));
        listLoaded.postValue(true);
    }

    /**
     * On failure recipeItems keeps whatever the last successful load left in it.
     */
    private void onRecipesError(Throwable throwable) {
        LogModule.AssiHome.error("QuickCommandRecipeListViewModel", "loadData(), error : " + throwable.toString());
        listLoaded.postValue(false);
    }

    private List<DeviceSpecificInfo> buildRecipeItems(List<QuickCommandRecipe> recipeData) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "processLoadedData() +");
        List<DeviceSpecificInfo> items = new ArrayList<>();

        // A null input yields an empty list, which is still reported as loaded.
        if (recipeData != null) {
            // Recipes are grouped by quick command name plus all of their device types, sorted by that key
            Map<String, DeviceSpecificInfo> map = new TreeMap<>();
            for (QuickCommandRecipe recipe : recipeData) {
                List<DeviceSpecificInfo.LocalizedEntry> localeData = new ArrayList<>();
                List<QuickCommandDeviceType> deviceTypeList = recipe.getDeviceTypeList();
                StringBuilder builder = new StringBuilder();
                builder.append(recipe.getQuickCommand());
                // A recipe "Good morning" with device types phone and tv gets the key "Good
                // morning:phone:tv", so the same name with only phone becomes a separate item.
                for (QuickCommandDeviceType deviceType : deviceTypeList) {
                    localeData.add(new DeviceSpecificInfo.LocalizedEntry(deviceType.getDeviceType(),
                            deviceType.getDeviceIconV2(),
                            deviceType.getDeviceTypeName()));
                    builder.append(":");
                    builder.append(deviceType.getDeviceType());
                }
                String key = builder.toString();
                // When the key already exists, this recipe's command is added to the item's locale
                // list, and the item's statuses are replaced by this recipe's entries; their
                // device type values match because the key does.
                if (map.containsKey(key)) {
                    DeviceSpecificInfo item = map.get(key);
                    if (item != null) {
                        List<String> commands = item.getLocales();
                        commands.add(recipe.getCommand());
                        item.setLocales(commands);
                        item.setStatuses(localeData);
                        map.put(key, item);
                    }
                } else {
                    // A new item starts with this recipe's command as its only locale entry, along
                    // with the recipe's category and description.
                    List<String> commands = new ArrayList<>();
                    commands.add(recipe.getCommand());
                    DeviceSpecificInfo item = new DeviceSpecificInfo(recipe.getQuickCommand(),
                            recipe.getCategory(),
                            recipe.getDescription(),
                            commands,
                            localeData
                    );
                    map.put(key, item);
                }
            }
            // TreeMap iterates in ascending key order, so "Alarm:phone" is added before "Good
            // morning:phone".
            map.forEach((key, item) -> items.add(item));
        }
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "processLoadedData() - " + items.size());
        return items;
    }

    public void loadDeviceTypes() {
        disposables.add(DataComponent.getInstance().getDeviceSettingRepository().getDeviceList(true)
                .subscribe(this::onDeviceTypesLoaded, this::onDeviceTypesError));
    }

    /**
     * The raw list is turned into device type data by QuickCommandDeviceTypeMapper.fromDevices.
     */
    private void onDeviceTypesLoaded(List devices) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "getDeviceList(), data.size() : " + devices.size());
        List<QuickCommandDeviceTypeData> data = QuickCommandDeviceTypeMapper.fromDevices(devices);
        // The list is replaced in place, so a reference taken earlier from getDeviceTypes sees the
        // new contents.
        deviceTypes.clear();
        deviceTypes.addAll(data);
        deviceTypesLoaded.postValue(true);
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "deviceTypes.size : " + data.size());
    }

    /**
     * deviceTypes is left unchanged on error.
     */
    private void onDeviceTypesError(Throwable throwable) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "error, getDeviceList()");
        deviceTypesLoaded.postValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // dispose cancels any subscriptions still in flight, so their callbacks do not post after
        // clearing; RxJava disposes anything added to the container after that at once.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Errors are only logged, so recipeCountData keeps its previous value, or stays unset.
     */
    public void checkRecipeCount() {
        disposables.add(repository.getCommandCount(AssistantHomeUtils.getBixbyLocale())
                .subscribe(this::postRecipeCount, throwable -> LogModule.AssiHome.error("QuickCommandRecipeListViewModel", "checkCommandCount(), error : " + throwable.toString())));
    }

    private void postRecipeCount(Integer recipeCount) {
        LogModule.AssiHome.info("QuickCommandRecipeListViewModel", "checkCommandCount(), nDataLoaded() Distinct Count = " + recipeCount);
        recipeCountData.postValue(recipeCount);
    }

    public LiveData<Boolean> getDeviceTypesLoaded() {
        return deviceTypesLoaded;
    }

    public LiveData<Integer> getRecipeCount() {
        return recipeCountData;
    }

    public LiveData<Boolean> getListLoaded() {
        return listLoaded;
    }

    /**
     * Returns the internal list itself, which the next recipe load clears and refills.
     */
    public List<DeviceSpecificInfo> getRecipeItems() {
        return recipeItems;
    }

    public List<QuickCommandDeviceTypeData> getDeviceTypes() {
        return deviceTypes;
    }

    public LiveData<DeviceSpecificInfo> getSelectedItem() {
        return selectedItemData;
    }
}
