/*
 * Shows a card of capsules the user can pick for the utterance. setData stores the session id, the
 * default capsule and the summaries, then populateList rebuilds the rows: a leading row from the
 * default name and image when the selected capsule is not among the summaries, then one row per
 * named summary. Tapping a row broadcasts the capsule selection for the stored session id, records
 * a SELECTED tracking event through the view model from bindWindow, and logs analytics. The
 * binding exists only after onFinishInflate, and bindWindow must run before any row is tapped.
 */
package com.samsung.android.bixby.agent.mainui.view.understanding;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.binding.ServiceItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingServiceListBinding;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewBroadcaster;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.viewmodel.CapsuleViewModelFactory;
import com.samsung.android.bixby.agent.mainui.viewmodel.TrackerViewModel;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.ArrayList;
import java.util.List;

public class ServiceListView extends CardView {

    /**
     * Created in onFinishInflate; populateList and hideLastDivider read it, so setData needs the
     * view to have finished inflating.
     */
    private UnderstandingServiceListBinding binding;
    /**
     * Set by bindWindow and used by setServiceSelected when a row is tapped.
     */
    private TrackerViewModel viewModel;
    private String defaultCapsuleName;
    private String selectedCapsuleId;
    private String defaultImageUrl;
    private List<CapsuleSummaryInfo> capsuleSummaries;
    private String sessionId;

    public ServiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Two null or empty strings never count as equal here, so no row is marked selected when there
     * is no selected id.
     */
    private boolean isSameNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && a.equals(b);
    }

    private void onItemClicked(String itemName, String capsuleId, View v) {
        LogModule.MainUi.info("ServiceListView", " name = " + itemName + " capsule id = "
                + capsuleId);
        reportCapsuleSelection(capsuleId);
        setServiceSelected(true);
        MainUiAnalytics.logEvent3501();
    }

    private void addItemView(String capsuleId, String itemName, String imageUrl) {
        ServiceItemBinding itemBinding = ServiceItemBinding.inflate(LayoutInflater.from(getContext()),
                binding.serviceList, true);
        // The item binding is stored as the row's tag so hideLastDivider can get it back from the
        // last child view.
        itemBinding.getRoot().setTag(itemBinding);

        // The row for the selected capsule gets the arrow and the checked text color; other rows
        // keep the layout defaults.
        if (isSameNonEmpty(selectedCapsuleId, capsuleId)) {
            itemBinding.arrowView.setVisibility(VISIBLE);
            itemBinding.titleView.setTextColor(getContext().getColor(ColorResources.service_list_checked_item));
        }

        // Without an image URL the image view is hidden entirely. Otherwise Glide loads it
        // circle-cropped, and the item name serves as its content description.
        if (!TextUtils.isEmpty(imageUrl)) {
            itemBinding.checkView.setVisibility(VISIBLE);
            Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemBinding.checkView);
            itemBinding.checkView.setContentDescription(itemName);
            Vendor.getUiControl().applyIconStyle(itemBinding.checkView);

        } else {
            itemBinding.checkView.setVisibility(GONE);
        }
        itemBinding.titleView.setText(itemName);
        // The listener captures this row's name and capsule id, so the tap reports the capsule of
        // the row that was tapped.
        itemBinding.itemLayout.setOnClickListener(view -> onItemClicked(itemName, capsuleId, view));
    }

    private void hideLastDivider() {
        int childCount = binding.serviceList.getChildCount();
        if (childCount > 0) {
            // The cast relies on every child of serviceList having been added by addItemView,
            // which sets the binding as its tag.
            ServiceItemBinding lastChildView = (ServiceItemBinding) binding.serviceList.getChildAt(childCount - 1)
                    .getTag();
            lastChildView.iconView.setVisibility(GONE);
        }
    }

    private void reportCapsuleSelection(String capsuleId) {
        ConversationViewBroadcaster.showCapsuleSelection(getContext(), sessionId, capsuleId);
    }

    private void populateList() {
        // Old rows are cleared first, so repeated setData calls replace the rows instead of
        // stacking them.
        binding.serviceList.removeAllViews();
        boolean matched = false;
        // The default row is added unless the selected id is non-empty and equals some summary's
        // id. With selected "a" and summary ids "a" and "b" there is no default row; with an empty
        // selected id or null summaries it always appears.
        if (!TextUtils.isEmpty(selectedCapsuleId)
                && capsuleSummaries != null) {
            for (CapsuleSummaryInfo info : capsuleSummaries) {
                if (!TextUtils.isEmpty(info.id)
                        && info.id.equals(selectedCapsuleId)) {
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            addItemView(selectedCapsuleId, defaultCapsuleName, defaultImageUrl);
        }
        if (capsuleSummaries != null) {
            for (CapsuleSummaryInfo capsuleSummary : capsuleSummaries) {
                // Summaries without a display name get no row, though they still count for the
                // match above.
                if (TextUtils.isEmpty(capsuleSummary.displayName)) {
                    continue;
                }
                addItemView(capsuleSummary.id, capsuleSummary.displayName, capsuleSummary.iconUrl);
            }
        }

        // Runs after all rows are added, so only the final row's iconView is hidden.
        hideLastDivider();
    }

    private void setServiceSelected(boolean selected) {
        viewModel.trackEvent(TrackingEvent.SELECTED, selected);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates the list layout and attaches it as a child of this card.
        binding = UnderstandingServiceListBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(String sessionId, String defaultCapsuleName, String selectedCapsuleId, String defaultImageUrl,
                        ArrayList<CapsuleSummaryInfo> capsuleSummaries) {
        this.sessionId = sessionId;
        this.defaultCapsuleName = defaultCapsuleName;
        this.selectedCapsuleId = selectedCapsuleId;
        this.defaultImageUrl = defaultImageUrl;
        this.capsuleSummaries = capsuleSummaries;
        // The list is rebuilt on every call, even when the data is unchanged.
        populateList();
    }

    public void bindWindow(FlexWindow window) {
        viewModel = ViewModelProviderFactory.createViewModelProvider(window, new CapsuleViewModelFactory())
                .get(TrackerViewModel.class);
    }
}
