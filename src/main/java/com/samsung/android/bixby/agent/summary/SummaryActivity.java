/*
 * Shows the collected summary items in an expandable list, one header row per item carrying its
 * timestamp and one child row with the item's details, copy and report buttons, and a capsule
 * category fetched in the background. Items arrive through the view model's LiveData, which
 * onCreate observes and onResume refreshes, and each posted list replaces the adapter's contents.
 * The report button and the options-menu action both open a comment dialog and then a yes/no
 * confirmation. After that, uploadSummary runs the view model's submitFeedback on an IO thread and
 * shows a result toast on the main thread.
 */
package com.samsung.android.bixby.agent.summary;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.summary.SummaryData;
import com.samsung.android.bixby.agent.common.summary.SummaryItem;
import com.samsung.android.bixby.agent.summary2.SummaryItemBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity that displays the summary of the request response cycle.
 * It also provides means for uploading the summary or uploading comments around it
 * from the client itself
 *
 * @see SummaryItem
 * @see SummaryAdapter
 * @see SummaryViewModel
 */
public class SummaryActivity extends FragmentActivity {
    private ExpandableListView listView;
    private SummaryAdapter adapter;
    private TextView emptyView;
    private SummaryViewModel viewModel;
    /**
     * Starts as an empty CompositeDisposable and is reassigned to each category lookup that
     * getChildView starts; onDestroy disposes whatever it holds at that time.
     */
    private Disposable disposable = new CompositeDisposable();

    /**
     * Copies the SummaryItem from the given position into the system clipboard
     *
     * @param position index at which the SummaryItem in present in the list
     */
    private void copySummaryItem(int position) {
        ClipboardManager clipboard = (ClipboardManager)
                getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // getItem reads the view model's LiveData, so it returns null before any list has been
        // posted, which gives the "Nothing copied" toast; a position past the end of a posted list
        // throws instead.
        SummaryItem item = viewModel.getItem(position);

        if (item == null) {
            Toast.makeText(getApplicationContext(), "Nothing copied", Toast.LENGTH_LONG).show();
        } else {
            // The item's toString is also the text the view model appends to uploaded reports, so
            // the clipboard holds the same body.
            String copiedText = item.toString();
            ClipData clip = ClipData.newPlainText("Copied summary", copiedText);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * LiveData observer registered in onCreate; the posted list is copied into the adapter, which
     * then redraws.
     */
    private void updateAdapter(List<SummaryItem> summaryItemList) {
        adapter.setItems(summaryItemList);
    }

    /**
     * Positive button of the confirmation dialog; dialog and which are not used.
     */
    private void onConfirmUpload(int position, String comment, boolean isReport, boolean includeLog, DialogInterface dialog, int which) {
        uploadSummary(position, comment, isReport, includeLog);
    }

    /**
     * Reads the comment text and checkbox state when Ok is pressed, not when the dialog was built,
     * and carries both into the confirmation step.
     */
    private void onCommentConfirm(EditText commentText, Context context, int position, boolean isReport, CheckBox logCheckBox, DialogInterface dialog, int which) {
        showConfirmDialog(context, position, commentText.getText().toString(), isReport, logCheckBox.isChecked());
    }

    /**
     * Runs inside Observable.create on the IO scheduler: submitFeedback runs synchronously and the
     * stream then completes. An exception thrown here is routed by create to onError.
     * submitFeedback returns without uploading when the list is null or empty, and the stream
     * still completes, giving the success toast.
     */
    private void uploadItem(int position, String text, boolean isReport, boolean includeBixbyLog, ObservableEmitter subscriber) {
        viewModel.submitFeedback(position, text, isReport, includeBixbyLog);
        subscriber.onComplete();
    }

    private void onUploadSuccess() {
        showToast("Upload successful");
    }

    /**
     * The throwable is not inspected, so every error shows the same message.
     */
    private void onUploadFailure(Throwable t) {
        showToast("Upload failed");
    }

    /**
     * Second step of the upload flow: Yes forwards the comment and log flag captured earlier to
     * uploadSummary, and No only dismisses; isReport changes only the question text.
     */
    private void showConfirmDialog(Context context, int position, String comment, boolean isReport, boolean includeLog) {
        new AlertDialog.Builder(context)
                .setMessage(isReport ? "Are you sure you want to report it?" : "Are you sure you want to upload it?")
                .setPositiveButton("Yes", (dialog, which) -> onConfirmUpload(position, comment, isReport, includeLog, dialog, which))
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * First step of the upload flow. From the options menu it gets position -1 with isReport
     * false, so the log row is hidden and unchecked, and submitFeedback takes its reportText
     * branch, which never indexes the list with -1.
     */
    private void showCommentDialog(Context context, int position, boolean isReport) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Comment");
        // Inflated without a parent because the dialog supplies the container through setView.
        final View commentLayout = layoutInflater.inflate(LayoutIds.dialog_layout, null);
        EditText commentText = commentLayout.findViewById(ViewIds.dialog_editText);

        CheckBox bixbyLogCheckbox = commentLayout.findViewById(ViewIds.include_log_checkbox);
        LinearLayout logCheckboxLayout = commentLayout.findViewById(ViewIds.checkbox_layout);
        // Only reports may attach a log; unchecking as well as hiding keeps isChecked false even
        // if the layout starts the box checked.
        if (!isReport) {
            logCheckboxLayout.setVisibility(View.GONE);
            bixbyLogCheckbox.setChecked(false);
        }
        builder.setView(commentLayout);
        builder.setPositiveButton("Ok", (dialog, which) ->
                onCommentConfirm(commentText, context, position, isReport, bixbyLogCheckbox, dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * subscribeOn moves the create callback, and so the upload, onto the IO scheduler, and
     * observeOn delivers the doOnComplete and doOnError callbacks on the main thread, where the
     * toasts are shown. The empty error consumer in subscribe stops an error from going on to
     * RxJava's global error handler.
     */
    private void uploadSummary(int position, String text, boolean isReport, boolean includeBixbyLog) {
        Observable.create(subscriber -> uploadItem(position, text, isReport, includeBixbyLog, subscriber))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::onUploadSuccess)
                .doOnError(this::onUploadFailure)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(o -> { }, t -> { });
    }

    /**
     * Called only from onResume, right after refresh has started its background load, so it reads
     * the shared summary store directly instead of waiting for the posted list.
     */
    private void updateEmptyView() {
        if (SummaryData.INSTANCE.isSummaryEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_summary_layout);
        listView = findViewById(ViewIds.expanded_listView);
        emptyView = findViewById(ViewIds.no_utterance);
        // The adapter starts empty and is filled when the first list is posted.
        adapter = new SummaryAdapter();
        listView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        // The observer is bound to this activity's lifecycle, so updateAdapter runs only while the
        // activity is started. The ViewModel outlives configuration changes and keeps its last
        // list.
        viewModel.getSummariesLiveData().observe(this, this::updateAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Menu here is the project's resource class, not the imported android.view.Menu, which is
        // why it is written with its full name.
        menuInflater.inflate(com.samsung.android.bixby.agent.Menu.actionbar_actions, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.disposeRequest();

        // The log line is written and dispose is called only when the held disposable has not
        // already been disposed.
        if (!disposable.isDisposed()) {
            LogModule.CoreSvc.info("SummaryActivity", "dispose disposable");
            disposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send-log action is handled; it opens the comment dialog with no item (-1) as a
        // non-report. Every selection returns true, which marks it consumed, including ids other
        // than that action.
        int id = item.getItemId();

        if (id == ViewIds.send_bixby_logcat) {
            showCommentDialog(this, -1, false);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the screen returns to the foreground, so the list is reloaded from the
        // summary store after every return.
        viewModel.refresh();
        updateEmptyView();
    }



    /**
     * Custom Adapter that presents the data in provided List<SummaryItem> in the form of two level
     * hierarchy that is also to known as ExpandableListView
     */
    public class SummaryAdapter extends BaseExpandableListAdapter {
        /**
         * The adapter's own copy, filled by setItems; the group count and child binding read this
         * list.
         */
        private final List<SummaryItem> items = new ArrayList<>();
        private SummaryAdapter.HeaderViewHolder headerHolder = null;
        /**
         * Points at the holder of the row bound most recently; applyCategory writes through it,
         * which is why the success callback first resets it to the holder it captured.
         */
        private SummaryAdapter.ItemViewHolder itemHolder = null;

        private class HeaderViewHolder {
            TextView headerText;
        }

        private class ItemViewHolder {
            SummaryItemBinding binding;
        }

        private void onCopyClick(int position, View view) {
            copySummaryItem(position);
        }

        private void onReportClick(int position, View view) {
            showCommentDialog(SummaryActivity.this, position, true);
        }

        /**
         * Runs on the IO scheduler. An empty category completes the Maybe without a value, so
         * nothing is applied and only completion is logged; a non-empty one is emitted through
         * onSuccess.
         */
        private void fetchCategory(SummaryItem item, MaybeEmitter<String> singleSubscriber) {
            String capsuleCategory = viewModel.getCapsuleCategory(getApplicationContext(), item.getCapsuleId());
            if (TextUtils.isEmpty(capsuleCategory)) {
                singleSubscriber.onComplete();
            } else {
                singleSubscriber.onSuccess(capsuleCategory);
            }
        }

        /**
         * Sets view text, so it must run on the main thread; it also records the category on the
         * item.
         */
        private void applyCategory(SummaryItem item, String capsuleServiceTag) {
            itemHolder.binding.serviceVersionText.setText(capsuleServiceTag);
            item.setLastCapsuleCategory(capsuleServiceTag);
        }

        /**
         * Each group has exactly one child, so the item is looked up by groupPosition alone and
         * childPosition is ignored. The listeners capture groupPosition, so the buttons of a
         * recycled view act on the item it was last bound to.
         */
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                itemHolder = new SummaryAdapter.ItemViewHolder();
                itemHolder.binding = DataBindingUtil
                        .inflate(getLayoutInflater(),
                                LayoutIds.fragment_summary, parent, false);
                convertView = itemHolder.binding.getRoot();
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (SummaryAdapter.ItemViewHolder) convertView.getTag();
            }
            final SummaryItem item = items.get(groupPosition);
            // Captured so the asynchronous callback writes into this row's binding even if other
            // binds have reassigned itemHolder in the meantime.
            final SummaryAdapter.ItemViewHolder boundHolder = itemHolder;
            itemHolder.binding.setSummaryItem(item);
            itemHolder.binding.copyButton.setOnClickListener((View view) -> onCopyClick(groupPosition, view));
            itemHolder.binding.reportButton.setOnClickListener((View view) -> onReportClick(groupPosition, view));
            // The lookup runs on IO with a 5-second limit and delivers on the main thread. A
            // timeout or an exception from the provider reaches the error consumer, is only
            // logged, and applies nothing.
            disposable = Maybe.create((final MaybeEmitter<String> singleSubscriber) -> fetchCategory(item, singleSubscriber))
                    .timeout(5, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            (CapsuleServiceTag) -> {
                                // Restores this row's holder because applyCategory reads the
                                // shared field.
                                itemHolder = boundHolder;
                                applyCategory(item, CapsuleServiceTag);
                            },
                            (e) -> LogModule.CoreSvc.error("SummaryActivity", "onError on getting capsule category: " + e.getMessage()),
                            () -> LogModule.CoreSvc.info("SummaryActivity", "onComplete on getting capsule category"));

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One child per group: the detail row of that item.
            return 1;
        }

        @Override
        public String getGroup(int groupPosition) {
            return null;
        }

        @Override
        public int getGroupCount() {
            return items.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The group position doubles as its id.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) SummaryActivity.this.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(LayoutIds.list_header, parent, false);
                headerHolder = new SummaryAdapter.HeaderViewHolder();
                headerHolder.headerText = convertView.findViewById(ViewIds.header_textview);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (SummaryAdapter.HeaderViewHolder) convertView.getTag();
            }
            // Reads from the view model's current list, not the adapter copy. A non-empty
            // timestamp is parsed as epoch milliseconds, so "60000" becomes a Date one minute
            // after the epoch, printed by Date.toString in the default time zone. Text that is not
            // a long makes parseLong throw. An empty or null timestamp shows a fixed placeholder.
            SummaryItem item = viewModel.getSummaries().get(groupPosition);
            if (!TextUtils.isEmpty(item.getTimeStamp())) {
                long milliSeconds = Long.parseLong(item.getTimeStamp());
                Date timeResponse = new Date(milliSeconds);
                headerHolder.headerText.setText(timeResponse.toString());
            } else {
                headerHolder.headerText.setText("unknown utterance");
            }

            // Puts the expand indicator in the rightmost 100 pixels of the list, e.g. bounds 980
            // to 1080 for a 1080-pixel-wide list; it is recomputed on every header bind, so it
            // follows width changes.
            listView.setIndicatorBounds(listView.getWidth() - 100, listView.getWidth());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Copies the entries, so later changes to the caller's list do not reach the adapter until
         * the next call; notifyDataSetChanged then rebinds the visible rows.
         */
        public void setItems(List<SummaryItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public List<String> getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The child id is its position within the group, which is always 0 here because each
            // group has one child.
            return childPosition;
        }
    }
}
