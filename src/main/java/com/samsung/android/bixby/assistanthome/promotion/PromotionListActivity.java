/*
 * Lists promotions in a grid, shows a no-network card with a refresh button, and offers a toolbar
 * menu item that opens PromotionDetailActivity. onCreate gets PromotionViewModel and starts
 * observing its promotion list right away, or first registers a sign-in callback that starts
 * observing on success. onPromotionsChanged switches among progress bar, empty text and list. The
 * column count comes from orientation and a screen-width bucket that is recomputed on
 * configuration changes. couponsVisible decides whether the menu item shows.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;
import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.common.vo.Status;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.FontRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import java.util.List;

public class PromotionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate after the observer is registered. That order works because LiveData only
     * dispatches to an observer once its owner is started, which is after onCreate returns.
     */
    private PromotionItemAdapter adapter = null;
    /**
     * Read only in onCreateOptionsMenu, so any change needs invalidateOptionsMenu to take effect.
     */
    private boolean couponsVisible = true;
    PromotionViewModel viewModel;
    private SmcsDataSource.SmcsSignInCallback loadCallback;
    private Context appContext;
    /**
     * Bucket value from UiLayoutUtils.getScreenWidthBucket. It must be set before
     * updateLayoutManager, which reads it through shouldUseSingleColumn.
     */
    private int screenSize;

    private SmcsDataSource.SmcsSignInCallback createPromotionCallback() {
        return new SmcsDataSource.SmcsSignInCallback() {
            @Override
            public void onSuccess() {
                // Observation starts only after sign-in succeeds, with this activity as lifecycle
                // owner.
                viewModel.getPromotionList().observe(
                        PromotionListActivity.this,
                        PromotionListActivity.this::onPromotionsChanged);
            }

            @Override
            public void onFailure() {
                // On failure, the list and progress bar hide and the no-item text shows; the outer
                // promotion container keeps its current visibility.
                findViewById(AssistantHomeResources.assi_home_promotion_no_item_text).setVisibility(View.VISIBLE);
                getPromotionList().setVisibility(View.GONE);
                findViewById(AssistantHomeResources.assi_home_promotion_main_progressbar).setVisibility(View.GONE);
            }
        };
    }

    private View getPromotionContainer() {
        return findViewById(AssistantHomeResources.assi_home_promotion_container);
    }

    private View getNoNetworkContainer() {
        return findViewById(AssistantHomeResources.assi_home_no_network_container);
    }

    private RecyclerView getPromotionList() {
        return findViewById(AssistantHomeResources.assi_home_promotion_item_list);
    }

    /**
     * viewModel must already be assigned. The progress bar stays visible until the callback or a
     * non-LOADING resource hides it.
     */
    private void loadListAfterSignIn() {
        LogModule.AssiHome.debug("PromotionListActivity", "loadListAfterSignIn()");
        findViewById(AssistantHomeResources.assi_home_promotion_main_progressbar).setVisibility(View.VISIBLE);
        loadCallback = createPromotionCallback();
        viewModel.addPromotionListener(loadCallback);
    }

    /**
     * Each call installs a new GridLayoutManager, which replaces the previous one on the
     * RecyclerView.
     */
    private void updateLayoutManager() {
        if (shouldUseSingleColumn()) {
            getPromotionList().setLayoutManager(new GridLayoutManager(appContext, 1));
        } else {
            getPromotionList().setLayoutManager(new GridLayoutManager(appContext, 2));
        }
    }

    /**
     * Portrait with bucket 3 gives one column, portrait with bucket 4 gives two, and landscape
     * gives two for any bucket.
     */
    private boolean shouldUseSingleColumn() {
        int orientation = this.getResources().getConfiguration().orientation;
        return (orientation == Configuration.ORIENTATION_PORTRAIT && screenSize != 4);
    }

    private void showPromotionContainer() {
        getPromotionContainer().setVisibility(View.VISIBLE);
        getNoNetworkContainer().setVisibility(View.GONE);
    }

    /**
     * LOADING only shows the progress bar and leaves the list and empty text unchanged. Any other
     * status goes to the data check, so a non-loading resource that carries data still fills the
     * list.
     */
    private void onPromotionsChanged(Resource<List<Promotion>> resource) {
        View noItemView = findViewById(AssistantHomeResources.assi_home_promotion_no_item_text);
        View recyclerView = getPromotionList();
        View noticeProgress = findViewById(AssistantHomeResources.assi_home_promotion_main_progressbar);

        if (resource.status == Status.LOADING) {
            noticeProgress.setVisibility(View.VISIBLE);
        } else {
            // Null or empty data shows the empty text, and the adapter keeps its previous items.
            if (resource.data == null || resource.data.size() == 0) {
                noItemView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.setItems(resource.data);
                recyclerView.setVisibility(View.VISIBLE);
                noItemView.setVisibility(View.GONE);
            }
            noticeProgress.setVisibility(View.GONE);
        }
    }

    private void showNoNetworkContainer() {
        getNoNetworkContainer().setVisibility(View.VISIBLE);
        getPromotionContainer().setVisibility(View.GONE);
    }

    /**
     * Hands the base activity the list, progress bar and empty text ids through this hook.
     */
    @Override
    protected int[] getMarginViewIds() {
        return new int[]{
                AssistantHomeResources.assi_home_promotion_item_list,
                AssistantHomeResources.assi_home_promotion_main_progressbar,
                AssistantHomeResources.assi_home_promotion_no_item_text
        };
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();

        // Tapping refresh while still offline does nothing. Once online, it shows the promotion
        // container again and rebuilds the menu so the coupons item reappears; it does not request
        // the list again.
        if (vid == AssistantHomeResources.assi_home_cardview_no_network_connection_refresh) {
            if (PromotionUtils.isOnline(getApplicationContext())) {
                showPromotionContainer();
                couponsVisible = true;
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The bucket is recomputed before updateLayoutManager so the new width is used for the
        // column decision.
        screenSize = UiLayoutUtils.getScreenWidthBucket(appContext);
        LogModule.AssiHome.info("PromotionListActivity", "Screen Size : " + screenSize);
        updateLayoutManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info("PromotionListActivity", "onCreate()");
        appContext = getApplicationContext();
        // Read before setContentView so the bucket is ready for the updateLayoutManager call at
        // the end of onCreate.
        screenSize = UiLayoutUtils.getScreenWidthBucket(appContext);
        LogModule.AssiHome.info("PromotionListActivity", "Screen Size : " + screenSize);
        setContentView(LayoutIds.assistanthome_activity_promotion);

        View errorRefresh = findViewById(AssistantHomeResources.assi_home_cardview_no_network_connection_refresh);
        errorRefresh.setOnClickListener(this);

        // ViewModelProvider returns the same PromotionViewModel when the activity is recreated by
        // a configuration change.
        viewModel = new ViewModelProvider(this).get(PromotionViewModel.class);
        if (viewModel.hasMorePromotions()) {
            viewModel.getPromotionList().observe(this, this::onPromotionsChanged);
        } else {
            loadListAfterSignIn();
        }

        // Toolbar
        Toolbar toolbar = findViewById(AssistantHomeResources.assi_home_promotion_list_action_bar);
        setSupportActionBar(toolbar);

        setActionBarTitleRes(PromotionUtils.getPromotionTitleResId());
        setTitle(PromotionUtils.getPromotionTitleResId());

        // The adapter shares this view model so card taps can report the promotion id to it.
        adapter = new PromotionItemAdapter(viewModel);
        getPromotionList().setAdapter(adapter);
        getPromotionList().addItemDecoration(new PromotionItemDecoration(this));

        PromotionUtils.applyRoundedCorners(getPromotionContainer());
        PromotionUtils.applyRoundedCorners(getNoNetworkContainer());

        // The online check at creation sets both couponsVisible and which container shows; the
        // options menu is built afterwards and reads the flag.
        if (!PromotionUtils.isOnline(getApplicationContext())) {
            couponsVisible = false;
            showNoNetworkContainer();
        } else {
            couponsVisible = true;
            showPromotionContainer();
        }
        updateLayoutManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(AssistantHomeMenuRes.assistanthome_promotion_detail_menu, menu);

        MenuItem item = menu.findItem(AssistantHomeResources.promotion_menu_coupons);
        // The whole title gets the light font span and the action bar title color.
        SpannableString s = new SpannableString(menu.getItem(0).getTitle().toString());
        int color = ContextCompat.getColor(appContext, AssistantHomeColorResources.assi_home_actionbar_title_color);
        s.setSpan(new TextAppearanceSpan(appContext, FontRes.common_ui_roboto_light), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(s);
        item.setVisible(couponsVisible);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the sign-in callback before the base class tears down.
        if (loadCallback != null) {
            loadCallback = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == AssistantHomeResources.promotion_menu_coupons) {

            // The analytics event is sent before the detail screen starts; SINGLE_TOP reuses an
            // instance already on top of the task.
            PromotionUtils.sendAnalyticsEvent("1210", "12102");

            Intent intent = new Intent(this, PromotionDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", PromotionUtils.getAssistantHomeKey(this));
            intent.putExtra("titleId", getString(StringResources.assi_home_promotion_list_coupons));
            intent.putExtra("screenId", "1220");

            PromotionUtils.startActivitySafely(getBaseContext(), intent);

        } else if (item.getItemId() == android.R.id.home) {
            PromotionUtils.sendAnalyticsEvent("1210", "12101");
            finish();
        }

        // Both handled branches still fall through, and the base class result is what is returned.
        return super.onOptionsItemSelected(item);
    }
}
