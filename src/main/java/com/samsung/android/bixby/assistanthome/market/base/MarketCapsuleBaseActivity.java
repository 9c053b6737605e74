/*
 * Base activity for capsule detail screens in the market. onSetupContent reads a capsule id from
 * the launch intent and finishes early if the id is empty or the subclass rejects the intent.
 * Otherwise it inflates the shared layout, sets up the app bar and recycler view, shows the
 * progress view and asks the subclass to load the capsule. Subclasses supply the title, the
 * adapter and the loading, then report results through setItems, which fills the adapter and swaps
 * the progress view for either the list or the empty-state container. Views are looked up by id on
 * every access instead of being cached.
 */
package com.samsung.android.bixby.assistanthome.market.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.marketplace.widget.MarketNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.List;
import java.util.Optional;

public abstract class MarketCapsuleBaseActivity<T extends WidgetItem, VH extends ItemViewHolder<T>> extends BaseActivity {

    protected abstract String getAppBarTitle();

    protected abstract void attachAdapter(DefaultRecyclerView defaultRecyclerView);

    protected abstract void loadCapsule(String capsuleId);

    /**
     * Progress is hidden in both branches. When there is no content, the empty-state text is
     * refreshed from getNoItemMessage, which by default is an empty string.
     */
    private void updateContentVisibility(boolean isContentAvailable) {
        Optional.ofNullable(getProgressContainer()).ifPresent(container -> container.setVisibility(View.GONE));

        if (isContentAvailable) {
            Optional.ofNullable(getRecyclerView()).ifPresent(recyclerView -> recyclerView.setVisibility(View.VISIBLE));
            Optional.ofNullable(getNoItemContainer()).ifPresent(container -> container.setVisibility(View.GONE));
        } else {
            Optional.ofNullable(getRecyclerView()).ifPresent(recyclerView -> recyclerView.setVisibility(View.GONE));
            Optional.ofNullable(getNoItemContainer()).ifPresent(container -> container.setVisibility(View.VISIBLE));
            setNoItemText(getNoItemMessage());
        }
    }

    private void showProgress() {
        Optional.ofNullable(getProgressContainer()).ifPresent(container -> container.setVisibility(View.VISIBLE));
    }

    private CommonExtendedAppBar getAppBar() {
        return (CommonExtendedAppBar) findViewById(R.id.assi_home_market_app_bar);
    }

    private MarketNoItemContainer getNoItemContainer() {
        return (MarketNoItemContainer) findViewById(R.id.assi_home_market_no_item_container);
    }

    private MarketNoItemContainer getProgressContainer() {
        return (MarketNoItemContainer) findViewById(R.id.assi_home_market_progress);
    }

    private DefaultRecyclerView getRecyclerView() {
        return (DefaultRecyclerView) findViewById(R.id.assi_home_market_content);
    }

    /**
     * The title fills both the title and the content of the extended app bar, which starts
     * collapsed, and the no-item container follows its offset changes. The toolbar is installed as
     * the support action bar first, so that getSupportActionBar can return it and enable the up
     * arrow.
     */
    private void setupAppBar(String title) {
        CommonExtendedAppBar appBar = getAppBar();
        appBar.setTitle(title);
        appBar.setContent(title);
        appBar.setExpanded(false);
        appBar.addOnOffsetChangedListener(getNoItemContainer());
        setSupportActionBar(appBar.getToolbar());

        Optional.ofNullable(getSupportActionBar())
                .ifPresent(appBar2 -> appBar2.setDisplayHomeAsUpEnabled(true));
    }

    /**
     * The layout manager is set before the subclass attaches its adapter.
     */
    private void setupRecyclerView(DefaultRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        attachAdapter(recyclerView);
    }

    private void setNoItemText(String text) {
        ((TextView) findViewById(R.id.assi_home_market_no_item)).setText(text);
    }

    protected String getNoItemMessage() {
        return "";
    }

    @Override
    protected boolean needsProvisioning() {
        // A missing launch intent also counts as needing provisioning, on top of the parent
        // class's own check.
        return super.needsProvisioning() || this.getIntent() == null;
    }

    /**
     * Hook for subclasses to reject a launch intent. The default accepts every intent, so only an
     * empty capsule id stops setup.
     */
    protected boolean isIntentValid(Intent intent) {
        return true;
    }

    /**
     * Returns null when the recycler view is absent. The adapter is cast to ItemAdapter, so
     * attachAdapter has to install an ItemAdapter, or this cast throws.
     */
    protected ItemAdapter<T, VH> getAdapter() {
        return Optional.ofNullable(getRecyclerView()).map(recyclerView -> {
            return (ItemAdapter) recyclerView.getAdapter();
        }).orElse(null);
    }

    /**
     * A null list leaves the adapter untouched and, like an empty list, shows the no-item
     * container. For an empty list true ^ true gives false, and for a list of three items true ^
     * false gives true, which shows the list.
     */
    protected void setItems(List<T> list) {
        if (list != null) {
            Optional.ofNullable(getAdapter()).ifPresent(itemAdapter -> itemAdapter.setItems(list));
        }
        updateContentVisibility(list != null && (true ^ list.isEmpty()));
    }

    /**
     * Unlike setupAppBar, this only replaces the text, leaving expansion, listeners and the action
     * bar as they are.
     */
    protected void updateAppBarTitle(String title) {
        CommonExtendedAppBar appBar = getAppBar();
        appBar.setTitle(title);
        appBar.setContent(title);
    }

    @Override
    protected int[] getMarginViewIds() {
        // Ids of the content, empty-state and progress views, returned to the base activity's
        // margin handling.
        return new int[] {
                R.id.assi_home_market_content,
                R.id.assi_home_market_no_item_container,
                R.id.assi_home_market_progress
        };
    }

    @Override
    protected void goToParent(Intent intent) {
        // Up navigation simply finishes this activity and ignores the given intent.
        finish();
    }

    @Override
    protected void onSetupContent(Bundle savedInstanceState) {
        // The checks run before setContentView, so a rejected launch finishes without inflating
        // any layout.
        String capsuleId = getIntent().getStringExtra("intent_extra_capsule_id");
        if (TextUtils.isEmpty(capsuleId) || !isIntentValid(getIntent())) {
            LogModule.AssiHome.error("MarketCapsuleBaseActivity", "Not enough to proceed.");
            finish();
            return;
        }

        setContentView(R.layout.assi_home_market_base_activity);

        setupAppBar(getAppBarTitle());

        Optional.ofNullable(getRecyclerView()).ifPresent(this::setupRecyclerView);

        // The progress view stays visible until a subclass reports results through setItems.
        showProgress();
        loadCapsule(capsuleId);
    }
}
