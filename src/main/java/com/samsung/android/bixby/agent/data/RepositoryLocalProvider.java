/*
 * Content provider whose working entry point is call. It dispatches on the method name to
 * companion registration, capsule category lookup, experiment event logging, low confidence hints
 * or a personalization check, and returns results in a Bundle. The query, insert, update, delete
 * and getType overrides do nothing and return null or 0. The category and hint lookups block on
 * their repository Singles, so the caller of call waits for them. Registration, by contrast, is
 * subscribed and returns at once. Lookup failures are caught and logged and show up as null values
 * in the Bundle.
 */
package com.samsung.android.bixby.agent.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract.LowConfidenceHint;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.experiment.BaseExperiment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;
import com.samsung.android.bixby.agent.common.experiment.SxpUtils;
import com.samsung.android.bixby.agent.common.util.JsonUtil;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.CapsuleHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.hint.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RepositoryLocalProvider extends ContentProvider {

    private static final String TAG = "RepositoryLocalProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The Bundle is returned for every method name. It stays empty for unknown names, for
        // registration and for event logging.
        Bundle bundle = new Bundle();

        switch (method) {
            case "requestRegistrationCompanion":
                requestRegistrationCompanion();
                break;
            case "getCapsuleCategories":
                List<String> nlpCategories = getCapsuleCategories(arg);
                // A failed or empty category list is stored as null under "nlCategories", not as
                // an empty array, so callers find the key with no value.
                bundle.putStringArray("nlCategories", nlpCategories != null && !nlpCategories.isEmpty() ? nlpCategories.toArray(new String[0]) : null);
                break;
            case "sendSxpEventBySaRestApi":
                sendSxpEvent(extras);
                break;
            case "getLowConfidenceHints":
                List<LowConfidenceHint> lowConfidenceHints = getLowConfidenceHints(extras.getStringArray("capsuleIds"));
                // As with categories, a null or empty hint list is stored as null under
                // "lowConfidenceHints".
                bundle.putParcelableArray("lowConfidenceHints", lowConfidenceHints != null && !lowConfidenceHints.isEmpty() ? lowConfidenceHints.toArray(new LowConfidenceHint[0]) : null);
                break;
            case "isPersonalizationGranted":
                bundle.putBoolean("personalizationEnablement", PrefPermissionUtils.isGranted());
        }

        return bundle;
    }

    private List<LowConfidenceHint> getLowConfidenceHints(String[] capsuleIds) {
        // Null or empty ids return null without contacting the repository.
        if (capsuleIds == null || capsuleIds.length == 0) {
            LogModule.Repository.error(TAG, "Empty capsuleIds");
            return null;
        }

        List<CapsuleHint> capsuleHintList = null;
        try {
            LowConfidenceHintRequestBody requestBody = new LowConfidenceHintRequestBody(Arrays.asList(capsuleIds), 1);
            // blockingGet waits for the result. Any exception, including an error emitted by the
            // Single, is caught below, which leaves capsuleHintList null.
            capsuleHintList = ServiceLocator.getUser().getLowConfidenceHints(requestBody).blockingGet();
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "UserRepository.getLowConfidenceHintList failed: " + e);
        }

        if (capsuleHintList == null || capsuleHintList.isEmpty()) {
            LogModule.Repository.error(TAG, "UserRepository.getLowConfidenceHintList returned empty value");
            return null;
        }

        ArrayList<LowConfidenceHint> lowConfidenceHints = new ArrayList<>();
        // Only the first hint of each capsule is kept, and capsules with a null or empty hint list
        // are dropped. For example, three capsules where one has no hints give two entries. If no
        // capsule has hints, the empty list is returned, and call turns it into null.
        for (CapsuleHint capsuleHint : capsuleHintList) {
            List<String> hintList = capsuleHint.getHintList();
            if (hintList == null || hintList.isEmpty()) {
                continue;
            }
            lowConfidenceHints.add(new LowConfidenceHint(capsuleHint.getCapsuleId(), hintList.get(0)));
        }

        return lowConfidenceHints;
    }


    private void sendSxpEvent(Bundle bundle) {
        LogModule.Repository.info(TAG, "sendSxpEventBySaRestApi()");

        // Both extras default to null. customDimen is parsed from JSON text into a map.
        final String experimentGroupId = bundle.getString("experimentGroupId", null);
        Map<String, String> customDimen = JsonUtil.fromJson(bundle.getString("customDimen", null), Map.class);
        String eventId;
        Map<String, String> payload;

        // An unknown group id ends the call here, before any event is logged.
        BaseExperiment baseExperiment = ExperimentType.findExperiment(experimentGroupId);
        if (baseExperiment == null) {
            LogModule.Repository.error(TAG, "experiment is null");
            return;
        }

        // Any eventType other than "impression", including null, is treated as an action event.
        // That path uses the action event id and builds its params from the experiment's bucket
        // label.
        if ("impression".equals(bundle.getString("eventType"))) {
            eventId = baseExperiment.getImpressionEventId();
            payload = SxpUtils.getImpressionCustomDimen(getContext(), baseExperiment.getSdkAppId(), experimentGroupId, customDimen);
        } else {
            eventId = baseExperiment.getActionEventId();
            payload = SxpUtils.buildParams(baseExperiment.getBucketLabel(getContext()), customDimen);
        }
        // The event id and payload chosen above are passed to the cache service for logging.
        ServiceLocator.getCache().logEventWithParams(eventId, payload);
    }

    private void requestRegistrationCompanion() {
        // Subscribed and not awaited, so call returns before registration finishes, and the
        // outcome only reaches the log.
        DataRegistry.getPrimaryStore().registerCompanion().subscribe(processMessage -> LogModule.Repository.info(TAG, "requestRegistrationCompanion through RepositoryLocalProvider succeeded!"),
                exception -> LogModule.Repository.error(TAG, "requestRegistrationCompanion through RepositoryLocalProvider failed: " + exception));
    }

    /**
     * Package-private lookup that blocks until categories for the package are fetched. It returns
     * null when the fetch throws.
     */
    List<String> getCapsuleCategories(String packageName) {
        List<String> categoryList = null;
        try {
            categoryList = ServiceLocator.getDeviceInfo().fetchCategories(packageName).blockingGet();
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "ServiceRepository.getCapsuleCategoriesSingle failed: " + e);
        }
        return categoryList;
    }
}
