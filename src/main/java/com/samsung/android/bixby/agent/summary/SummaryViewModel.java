package com.samsung.android.bixby.agent.summary;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.summary.SlackLogUploader;
import com.samsung.android.bixby.agent.common.summary.SummaryData;
import com.samsung.android.bixby.agent.common.summary.SummaryItem;
import com.samsung.android.bixby.agent.common.summary.SummaryTextSender;
import com.samsung.android.bixby.agent.common.summary.SummaryUtil;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

public class SummaryViewModel extends ViewModel {
    private static final Uri uri = Uri.parse(RepositoryProviderContract.localProviderUri);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<SummaryItem>> summaries = new MutableLiveData<>();
    private List<SummaryItem> summaryItems = new ArrayList<>();
    private final SummaryTextSender conversationStore = new SummaryTextSender();
    private final SlackLogUploader utteranceStore = new SlackLogUploader();

    /**
     * Fetches the category for the capsuleId
     * <p>
     * Calls the «getCapsuleCategories» method of the repository provider and if found returns the
     * «nlCategories» of the capsule in the format:
     * CapsuleServiceTag, capsuleServiceTag, capsuleServiceTag
     *
     * @param context   The context used to query the provider
     * @param capsuleId The ID of the capsule
     * @return String containing the comma separated format of CapsuleCategories
     */
    private String fetchCapsuleCategories(Context context, String capsuleId) {
        // A null context or empty id returns "" without querying the provider.
        if (context == null) {
            return "";
        }
        if (TextUtils.isEmpty(capsuleId)) {
            return "";
        }

        Bundle result = context.getContentResolver().call(uri, "getCapsuleCategories", capsuleId, null);
        String[] capsuleCategories = (result == null) ? null : result.getStringArray("nlCategories");

        // For example, ["a", "b"] gives "a, b". A missing or empty array gives "".
        if (capsuleCategories != null && capsuleCategories.length > 0) {
            StringBuilder capsuleCategoryFormat = new StringBuilder();

            for (String capsuleCategory : capsuleCategories) {
                capsuleCategoryFormat.append(capsuleCategory);
                capsuleCategoryFormat.append(", ");
            }

            return capsuleCategoryFormat.substring(0, capsuleCategoryFormat.length() - 2);
        }
        return "";
    }

    private void loadSummaries(SingleEmitter<List<SummaryItem>> subscriber) {
        // Stores the loaded list in the field, which onSummariesLoaded then publishes.
        summaryItems = SummaryUtil.getSummaryItems();
        subscriber.onSuccess(summaryItems);
    }

    private void onSummariesLoaded(List<SummaryItem> summaryItemList) {
        summaries.postValue(summaryItems);
    }

    private void onLoadError(Throwable t) {
        // After a failed load an empty list is published, so the activity shows no items.
        summaryItems.clear();
        summaries.postValue(summaryItems);
    }

    /**
     * Sends the header plus the item through the log uploader. sendItem sends the same text
     * through the text sender, and reportText sends only the header.
     */
    private void reportItemWithText(SummaryItem item, String comment) {
        String header = SummaryData.INSTANCE.formatIssueReport(comment);
        String summaryItem = item.toString();
        String issue = header + summaryItem;
        utteranceStore.uploadLog(issue);
    }

    private void reportText(String comment) {
        String header = SummaryData.INSTANCE.formatIssueReport(comment);
        utteranceStore.uploadLog(header);
    }

    private void sendItem(SummaryItem item, String comment) {
        String header = SummaryData.INSTANCE.formatIssueReport(comment);
        String summaryItem = item.toString();
        String issue = header + summaryItem;
        conversationStore.sendText(issue);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Gets the categories of the capabilities or the services that the capsule has,
     * from the cache of {@link SummaryData} or else from the provider, which are then cached
     *
     * @param context   context used to query the provider
     * @param capsuleId the capsule ID whose category has to be fetched
     * @return a String that comprises of the comma separated categories of the passed capsuleId
     * @see #fetchCapsuleCategories(Context, String)
     */
    public String getCapsuleCategory(Context context, String capsuleId) {
        String category = SummaryData.INSTANCE.getCapsule(capsuleId);

        // An empty category counts as a miss, so a capsule without categories is queried again on
        // every call.
        if (!TextUtils.isEmpty(category)) {
            return category;
        }

        category = fetchCapsuleCategories(context, capsuleId);
        SummaryData.INSTANCE.addCapsule(capsuleId, category);

        return category;
    }

    /**
     * Gets the summary items at specific position.
     *
     * @param position that specifies the position
     * @return summary item at the specified position
     */
    public SummaryItem getItem(int position) {
        List<SummaryItem> items = summaries.getValue();

        // Null only when nothing has been published yet. An out-of-range position throws from
        // List.get.
        return (items == null) ? null : items.get(position);
    }

    public MutableLiveData<List<SummaryItem>> getSummariesLiveData() {
        return summaries;
    }

    public List<SummaryItem> getSummaries() {
        return summaries.getValue();
    }

    private Disposable categoryDisposable;

    void disposeRequest() {
        if (categoryDisposable != null) {
            categoryDisposable.dispose();
            categoryDisposable = null;
        }
    }

    void submitFeedback(int position, String text, boolean isReport, boolean includeBixbyLog) {
        List<SummaryItem> summaryList = summaries.getValue();
        // Returns before any branch, so even the text-only report is skipped while no summaries
        // are loaded.
        if (summaryList == null || summaryList.isEmpty()) {
            LogModule.CoreSvc.warn("SummaryViewModel", "Summary item list is empty or null");

            return;
        }

        // includeBixbyLog picks reportItemWithText. Otherwise isReport picks sendItem, and the
        // remaining case, reportText, does not use position.
        if (!includeBixbyLog) {
            if (isReport) {
                sendItem(summaryList.get(position), text);
            } else {
                reportText(text);
            }
        } else {
            reportItemWithText(summaryList.get(position), text);
        }
    }

    public void refresh() {
        // Every refresh adds another entry to disposables, and onCleared handles them together.
        disposables.add(Single.create(this::loadSummaries)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSummariesLoaded, this::onLoadError));
    }
}
