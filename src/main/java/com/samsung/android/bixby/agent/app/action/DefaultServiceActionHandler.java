/*
 * Answers four preferred-service actions by fetching capsule categories, or by setting or clearing
 * a preferred capsule, through the preferred use cases, then hands a Gson-serialized result to the
 * callback. Every use-case call is keyed by the cached provision value, wrapped in
 * CategoryKeySupplier or DefaultServiceKeySupplier or passed to createParams. Replies arrive
 * through RxJava subscriptions, so the callback may fire after executeAction returns. Each
 * recognised action calls the callback once with a state such as Success, NoCategory or Fail,
 * except that an unrecognised action gets no reply.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.app.capsule.response.AllPreferredCapsulesResult;
import com.samsung.android.bixby.agent.app.capsule.response.NlCategoryItem;
import com.samsung.android.bixby.agent.app.capsule.response.PreferredCapsuleResult;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.preferred.CapsuleCategory;
import com.samsung.android.bixby.preferred.ClearPreferredCapsuleUseCase;
import com.samsung.android.bixby.preferred.FetchCapsuleCategoriesUseCase;
import com.samsung.android.bixby.preferred.SetPreferredCapsuleUseCase;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.List;

public class DefaultServiceActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResultCallback callback) {
        Gson serializer = new Gson();
        // The cached provision value is read once and used as the key for every use-case call
        // below; the key suppliers pass it on unchanged, null included.
        String userId = ProvisionDataManager.getCachedProvisionValue();

        // Switching on a String throws NullPointerException when action is null; an unrecognised
        // action falls to default and the callback is never called.
        switch (action) {
            case "GetDefaultServiceNoCategory":
                PreferredCapsuleResult preferredCapsuleResult = new PreferredCapsuleResult();
                // With the beta feature enabled this action reports Success at once, without
                // fetching any categories.
                if (AssistantHomeUtils.isBetaFeatureEnabled()) {
                    preferredCapsuleResult.setState("Success");
                    callback.onResult(serializer.toJson(preferredCapsuleResult));
                    return;
                }

                FetchCapsuleCategoriesUseCase useCase = new FetchCapsuleCategoriesUseCase();
                io.reactivex.Single<List<CapsuleCategory>> observable =
                        useCase.execute(new CategoryKeySupplier(userId));
                observable.subscribe((capsuleCategories) -> {
                    // Only whether categories exist matters here: a list of three gives Success, a
                    // null or empty list gives NoCategory, and no category details go into the
                    // result.
                    if (capsuleCategories == null || capsuleCategories.isEmpty()) {
                        preferredCapsuleResult.setState("NoCategory");
                    } else {
                        preferredCapsuleResult.setState("Success");
                    }

                    callback.onResult(serializer.toJson(preferredCapsuleResult));
                }, e -> {
                    // Any error emitted by the fetch becomes Fail, so the subscription still
                    // produces exactly one reply.
                    preferredCapsuleResult.setState("Fail");
                    callback.onResult(serializer.toJson(preferredCapsuleResult));
                });
                break;

            case "GetDefaultService":
                PreferredCapsuleResult result = new PreferredCapsuleResult();

                String categoryName = BundleParamUtil
                        .getStringParam(bundle, "categoryName");
                // A null categoryName ends the action with Fail before any fetch is made.
                if (categoryName == null) {
                    result.setState("Fail");
                    callback.onResult(serializer.toJson(result));
                    return;
                }

                FetchCapsuleCategoriesUseCase getCategoriesUseCase = new FetchCapsuleCategoriesUseCase();
                // Unlike GetDefaultServiceNoCategory, this fetch wraps the key in
                // DefaultServiceKeySupplier.
                io.reactivex.Single<List<CapsuleCategory>> getCategoriesObservable =
                        getCategoriesUseCase.execute(new DefaultServiceKeySupplier(userId));
                getCategoriesObservable.subscribe((categories) -> {
                    if (categories != null && !categories.isEmpty()) {
                        for (CapsuleCategory category : categories) {
                            // Names compare case-insensitively and the loop stops at the first
                            // match, so a requested "music" loads a category named "Music" and any
                            // later duplicate is ignored.
                            if (categoryName.equalsIgnoreCase(category.getName())) {
                                result.loadCategory(category);
                                // Always ask
                                result.addCapsuleItem("AlwaysAskCapsuleId",
                                        context.getString(R.string.assi_home_always_ask));
                                result.setState("Success");
                                break;
                            }
                        }
                    }

                    // Found is judged by getCategory() after the loop, so NoCategory covers an
                    // empty list as well as no matching name, and replaces Success if loadCategory
                    // left the category null.
                    if (result.getCategory() == null) {
                        // Category not found
                        result.setState("NoCategory");
                    }

                    callback.onResult(serializer.toJson(result));
                }, e -> {
                    result.setState("Fail");
                    callback.onResult(serializer.toJson(result));
                });
                break;

            case "GetAllDefaultServices":
                // This result carries every fetched category as an NlCategoryItem, in the order
                // the fetch returned them.
                AllPreferredCapsulesResult allResult = new AllPreferredCapsulesResult();

                FetchCapsuleCategoriesUseCase getAllCategoriesUseCase = new FetchCapsuleCategoriesUseCase();
                io.reactivex.Single<List<CapsuleCategory>> getAllCategoriesObservable =
                        getAllCategoriesUseCase
                                .execute(new DefaultServiceKeySupplier(userId));

                getAllCategoriesObservable.subscribe((capsuleCategories) -> {
                    if (capsuleCategories != null && !capsuleCategories.isEmpty()) {
                        for (CapsuleCategory c : capsuleCategories) {
                            NlCategoryItem item = new NlCategoryItem(c);
                            allResult.addCategoryItem(item);
                        }
                        // Success is set only when at least one item was added; a null or empty
                        // list gives NoCategory.
                        allResult.setState("Success");
                    } else {
                        allResult.setState("NoCategory");
                    }
                    callback.onResult(serializer.toJson(allResult));
                }, e -> {
                    allResult.setState("Fail");
                    callback.onResult(serializer.toJson(allResult));
                });
                break;

            case "SetDefaultService":
                PreferredCapsuleResult willResult = new PreferredCapsuleResult();

                // The category is read from the categoryId key here, while GetDefaultService reads
                // categoryName; both parameters are required.
                String willCategoryName = BundleParamUtil.getStringParam(bundle, "categoryId");
                String capsuleId = BundleParamUtil.getStringParam(bundle, "capsuleId");
                if (willCategoryName == null || capsuleId == null) {
                    willResult.setState("Fail");
                    callback.onResult(serializer.toJson(willResult));
                    return;
                }

                io.reactivex.Completable setOrClearResultObservable;
                // The AlwaysAskCapsuleId value that GetDefaultService offers as a choice clears
                // the stored preference for the category instead of setting one.
                if (capsuleId.equals("AlwaysAskCapsuleId")) {
                    ClearPreferredCapsuleUseCase cleardUseCase = new ClearPreferredCapsuleUseCase();
                    setOrClearResultObservable = cleardUseCase.execute(
                            ClearPreferredCapsuleUseCase.createParams(userId, willCategoryName));
                } else {
                    SetPreferredCapsuleUseCase setUseCase = new SetPreferredCapsuleUseCase();
                    setOrClearResultObservable = setUseCase.execute(
                            SetPreferredCapsuleUseCase.createParams(userId, willCategoryName, capsuleId));
                }

                // Both use cases return a Completable, so one subscription serves either branch:
                // completion means Success and any error means Fail.
                setOrClearResultObservable
                        .subscribe(() -> {
                            willResult.setState("Success");
                            callback.onResult(serializer.toJson(willResult));
                        }, e -> {
                            willResult.setState("Fail");
                            callback.onResult(serializer.toJson(willResult));
                        });
                break;

            default:
                break;
        }
    }

    // Returns the given key unchanged.
    static String passCategoryName(String value) {
        return value;
    }

    // Returns the given key unchanged.
    static String passServiceKey(String value) {
        return value;
    }

    // Returns the given key unchanged.
    static String passUserId(String value) {
        return value;
    }
}
