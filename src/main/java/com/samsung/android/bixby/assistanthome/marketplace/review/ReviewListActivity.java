/*
 * Shows a capsule's reviews in a scrolling list whose rows are inflated from the review item
 * binding. loadCapsule wires up the activity-scoped ReviewListViewModel: its item list feeds
 * setItems and its count feeds the app bar title, and then the first load starts with the capsule
 * id. Scrolling far enough asks the same ViewModel for more reviews, passing a null id that relies
 * on the first load having already created the paging source.
 */
package com.samsung.android.bixby.assistanthome.marketplace.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.ReviewItemBinding;
import com.samsung.android.bixby.assistanthome.market.MarketUtils;
import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseActivity;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

import java.util.List;
import java.util.Optional;

/**
 * This is the implementation of the Review List.
 */
public class ReviewListActivity extends MarketCapsuleBaseActivity<WidgetItem,
        ItemViewHolder<WidgetItem>> {

    @Override
    protected void loadCapsule(String capsuleId) {
        // ViewModelProvider scoped to this activity returns the same instance here and in
        // handleScrollChange, so both calls share one paging state.
        ReviewListViewModel viewModel = new ViewModelProvider(this).get(
                ReviewListViewModel.class);

        viewModel
                .getMarketItems()
                .observe(this, this::showReviews);
        viewModel
                .getReviewCount()
                .observe(this, this::showReviewCount);

        // The observers are registered before loading, so the first result reaches both the list
        // and the title.
        viewModel.loadReviews(capsuleId);
    }
    private void handleScrollChange(DefaultRecyclerView recyclerView, View view, int x, int y,
                                    int oldX, int oldY) {
        // Each scroll event past 0.6 of the range, as MarketUtils measures it, triggers another
        // load call.
        if (MarketUtils.isScrolledBeyond(recyclerView, 0.6f)) {
            ReviewListViewModel viewModel = new ViewModelProvider(this).get(
                    ReviewListViewModel.class);
            // The ViewModel ignores the null id once its paging source exists, so this request
            // continues from the last page it received.
            viewModel.loadReviews(null);
        }
    }

    @Override
    protected void attachAdapter(DefaultRecyclerView recyclerView) {
        recyclerView.setAdapter(new ItemAdapter<WidgetItem, ItemViewHolder<WidgetItem>>() {
            @Override
            protected ItemViewHolder<WidgetItem> createViewHolder(Context context,
                                                                  ViewGroup parent,
                                                                  int viewType) {
                ReviewItemBinding binding =
                        ReviewItemBinding.inflate(LayoutInflater.from(context), parent, false);

                return new WidgetViewHolder<>(binding);
            }
        });
        // A null item animator turns off RecyclerView change animations when the items are
        // replaced.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemPadding(16, 16, 16, 16);
        recyclerView.setItemTopMargin(16);
        // The horizontal padding is 10 dp converted to pixels, and the existing top and bottom
        // padding are kept.
        int padding = (int) CommonUtils.dpToPxInt(this, 10);
        recyclerView.setPadding(
                padding,
                recyclerView.getPaddingTop(),
                padding,
                recyclerView.getPaddingBottom()
        );
        recyclerView.setOnScrollChangeListener(
                (view, x, y, oldX, oldY) -> handleScrollChange(recyclerView, view, x, y, oldX, oldY)
        );
    }

    private void showReviewCount(Integer count) {
        // A null count is shown as zero. The count both picks the plural form and fills in the
        // number, so 3 gives the plural text formatted with 3.
        count = Optional.ofNullable(count).orElse(0);
        updateAppBarTitle(
                getResources().getQuantityString(AssistantHomeStringRes.assi_home_reviews, count,
                        count)
        );
    }

    private void showReviews(List<WidgetItem> list) {
        // A null list is skipped without calling setItems, so the items already shown stay in
        // place.
        if (list == null) {
            LogModule.AssiHome.info("ReviewListActivity", "Ignore null updates which "
                    + "only happens on initiating loading.");
            return;
        }
        setItems(list);
    }

    @Override
    protected String getNoItemMessage() {
        return getString(StringResources.assi_home_review_list_no_item);
    }

    @Override
    protected String getAppBarTitle() {
        // A single space keeps the title blank until showReviewCount replaces it with the counted
        // text.
        return " ";
    }

    @Override
    public String getDeepLink() {
        return null;
    }
}
