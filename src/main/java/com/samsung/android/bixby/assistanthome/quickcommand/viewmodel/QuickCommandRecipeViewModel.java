/*
 * Builds, for the current Bixby locale, a map from recipe category to the quick command names that
 * the user's devices can run, plus a map of category tags. setDeviceTypeData stores the known
 * device types, marks a reload as pending and fetches the recipes once. After that, each non-empty
 * emission of the observed recipe LiveData fetches them again. loadRecipeData filters recipes by
 * the device-type filter when one is set, or else by the stored device types, fills both maps in
 * place and reports completion through recipeLoadResult, after which callers read the maps through
 * their getters.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class QuickCommandRecipeViewModel extends AndroidViewModel {

    private final QuickCommandRepository repository;
    /**
     * Maps each category to its distinct quick command names, in the order they were first added.
     */
    private final Map<String, List<String>> recipesByCategory;
    /**
     * Maps each category to the tag of the first recipe added in it.
     */
    private final Map<String, String> categoryTags;
    /**
     * Filled by setDeviceTypeData and used for filtering only when no device-type filter is set.
     */
    private final List<QuickCommandDeviceTypeData> deviceTypeData;

    private final MutableLiveData<Boolean> recipeLoadResult;

    /**
     * Stays false until setDeviceTypeData runs; from then on every recipe LiveData change triggers
     * a refetch, so changes before the device types are known are ignored.
     */
    private boolean reloadPending;

    private String deviceTypeFilter;

    private LiveData<Resource<List<QuickCommandRecipe>>> recipesLiveData;
    /**
     * Kept so that a reload or onCleared removes the same observer instance that was registered.
     */
    private Observer<Resource<List<QuickCommandRecipe>>> recipesObserver;

    private final CompositeDisposable disposables;


    public QuickCommandRecipeViewModel(Application application) {
        super(application);
        recipesByCategory = new HashMap<>();
        categoryTags = new HashMap<>();
        deviceTypeData = new ArrayList<>();
        recipeLoadResult = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        reloadPending = false;

        deviceTypeFilter = "";
        repository = RepositoryAccessor.getRepository();
    }

    public LiveData<Boolean> getRecipeLoadResult() {
        return recipeLoadResult;
    }

    public Map<String, List<String>> getRecipesByCategory() {
        return recipesByCategory;
    }

    public Map<String, String> getCategoryTags() {
        return categoryTags;
    }

    public void loadRecipes() {
        LogModule.AssiHome.info("QuickCommandRecipeFragmentViewModel", "load Recipe Data");

        if (recipesLiveData != null) {
            recipesLiveData.removeObserver(recipesObserver);
        }
        recipesLiveData = repository.observeRecipes(AssistantHomeUtils.getBixbyLocale());

        // observeForever has no lifecycle owner, so the observer stays active until it is removed
        // on reload or in onCleared.
        recipesLiveData.observeForever(recipesObserver = this::onRecipeDataChanged);
    }

    private void onRecipeDataChanged(Resource<List<QuickCommandRecipe>> listResource) {
        LogModule.AssiHome.info("QuickCommandRecipeFragmentViewModel", "Recipe LiveData changed. ");

        // A missing resource or payload is logged and skipped, leaving the maps as they were.
        if (listResource == null || listResource.data == null) {
            LogModule.AssiHome.error("QuickCommandRecipeFragmentViewModel", "onRecipeDataChanged() : quickCommandRecipes is null");
            return;
        }

        // The emitted payload is not used; the recipes are fetched again through
        // getRecipesByLocale.
        if (reloadPending) {
            getRecipeData();
        }
    }

    /**
     * Read on the next loadRecipeData run; setting it does not rebuild the maps.
     */
    public void setDeviceTypeFilter(String deviceTypeFilter) {
        this.deviceTypeFilter = deviceTypeFilter;
    }

    public void setDeviceTypeData(List<QuickCommandDeviceTypeData> deviceTypeData) {
        // The entries are copied into the existing list, so later changes to the caller's list do
        // not affect filtering.
        this.deviceTypeData.clear();
        this.deviceTypeData.addAll(deviceTypeData);

        reloadPending = true;
        getRecipeData();
    }

    private void getRecipeData() {
        LogModule.AssiHome.info("QuickCommandRecipeFragmentViewModel", "getRecipeData()");

        // Errors are only logged, so recipeLoadResult is not posted when the fetch fails.
        disposables.add(repository.getRecipesByLocale(AssistantHomeUtils.getBixbyLocale())
                .subscribe(
                        this::onRecipesLoaded,
                        throwable -> LogModule.AssiHome.error("QuickCommandRecipeFragmentViewModel", "error : " + throwable.toString())));
    }

    private void onRecipesLoaded(List<QuickCommandRecipe> recipeList) {
        LogModule.AssiHome.info("QuickCommandRecipeFragmentViewModel", "recipeList size : " + recipeList.size());
        loadRecipeData(recipeList);
    }

    private void loadRecipeData(List<QuickCommandRecipe> quickCommandRecipes) {
        LogModule.AssiHome.info("QuickCommandRecipeFragmentViewModel", "loadRecipeData()");

        if (quickCommandRecipes == null) {
            recipeLoadResult.postValue(false);
            return;
        }

        // Both maps are rebuilt from scratch, so categories with no matching recipe disappear.
        recipesByCategory.clear();
        categoryTags.clear();

        for (QuickCommandRecipe quickCommandRecipe : quickCommandRecipes) {

            // A recipe without a device type list gets an empty one and so is never added.
            List<QuickCommandDeviceType> deviceTypeList = Optional.ofNullable(quickCommandRecipe.getDeviceTypeList()).orElseGet(ArrayList::new);

            // Each device type of a recipe is checked, so addRecipe can run several times for one
            // recipe; addRecipe drops the repeated names.
            for (QuickCommandDeviceType quickCommandDeviceType : deviceTypeList) {

                // Without a filter, a recipe is kept if any known device type supports it
                if (TextUtils.isEmpty(deviceTypeFilter)) {
                    // break leaves only this inner loop, so a recipe listing phone and tv, both
                    // known, reaches addRecipe twice.
                    for (QuickCommandDeviceTypeData quickCommandDeviceTypeData : deviceTypeData) {
                        if (quickCommandDeviceTypeData.getDeviceType().equals(quickCommandDeviceType.getDeviceType())) {
                            addRecipe(quickCommandRecipe);
                            break;
                        }
                    }
                } else {
                    // With the filter "tv", only recipes listing a device type equal to "tv" are
                    // kept, and the known device types are ignored.
                    if (deviceTypeFilter.equals(quickCommandDeviceType.getDeviceType())) {
                        addRecipe(quickCommandRecipe);
                    }
                }
            }
        }

        // true is posted even when no recipe matched, so an empty result still counts as a
        // successful load.
        recipeLoadResult.postValue(true);
    }

    private void addRecipe(QuickCommandRecipe quickCommandRecipe) {
        if (recipesByCategory.containsKey(quickCommandRecipe.getCategory())) {

            List<String> quickCommands = recipesByCategory.get(quickCommandRecipe.getCategory());
            // The contains check keeps each name once per category, so one recipe reached through
            // both phone and tv gives a single entry.
            if (quickCommands != null && !quickCommands.contains(quickCommandRecipe.getQuickCommand())) {
                quickCommands.add(quickCommandRecipe.getQuickCommand());
                recipesByCategory.put(quickCommandRecipe.getCategory(), quickCommands);
            }

        } else {
            List<String> quickCommands = new ArrayList<>();
            quickCommands.add(quickCommandRecipe.getQuickCommand());
            recipesByCategory.put(quickCommandRecipe.getCategory(), quickCommands);

            // The tag is set only when the category is first created, so later recipes in that
            // category do not change it.
            categoryTags.put(quickCommandRecipe.getCategory(), quickCommandRecipe.getCategoryTag());
        }
    }

    @Override
    protected void onCleared() {
        recipesLiveData.removeObserver(recipesObserver);

        // Disposing cancels fetches still in flight, so onRecipesLoaded cannot refill the maps
        // after clearing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onCleared();
    }
}
