/*
 * Shows the notice list screen by binding its layout to an activity-scoped NoticeListViewModel,
 * marking notices as viewed, and starting a list load when the network is up. When offline it
 * shows a retry panel instead; the retry handler checks connectivity again before hiding the panel
 * and calling refresh(). In the Korea region the options menu adds a coupon entry that opens
 * PromotionDetailActivity. Menu selections and each resume log analytics under screen id "420".
 */
package com.samsung.android.bixby.assistanthome.notices;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.promotion.PromotionDetailActivity;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class NoticeActivity extends BaseActivity {

    @Override
    protected int[] getMarginViewIds() {
        int[] margins = {AssistantHomeResources.assi_home_notice_content_container};
        return margins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info("NoticeActivity", "onCreate()");

        ViewDataBinding binding = DataBindingUtil.setContentView(this, LayoutIds.assistanthome_activity_notice);
        // Without a lifecycle owner, LiveData expressions in the layout, such as the notice list
        // and the loading flag, would not update the views.
        binding.setLifecycleOwner(this);

        // The provider scopes the view model to this activity, so after a configuration change
        // onCreate gets the same instance back and its refresh() cancels any load still running.
        NoticeListViewModel viewModel = new ViewModelProvider(this).get(NoticeListViewModel.class);
        binding.setVariable(BR.viewModel, viewModel);

        setSupportActionBar((Toolbar) findViewById(AssistantHomeResources.assi_home_notice_action_bar));
        setActionBarTitleRes(StringResources.assi_home_notice_title);

        // Notices are marked viewed as soon as the screen opens, even when offline and no list is
        // loaded.
        Repositories.getNotificationRepository().markNoticesViewed();

        if (!DeviceInfoUtils.isNetworkAvailable(this)) {
            // Without a connection, show the retry screen and load once the network is back
            View noNetworkContainer = findViewById(AssistantHomeResources.assi_home_no_network_container);
            noNetworkContainer.setVisibility(View.VISIBLE);
            // The lambda captures the panel and view model so onRetryClicked can hide the panel
            // and start the load on the same instance.
            findViewById(AssistantHomeResources.no_network_connection_refresh).setOnClickListener(
                    view -> onRetryClicked(noNetworkContainer, viewModel, view));
        } else {
            viewModel.refresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Outside Korea nothing is inflated, but returning true still shows the menu, which is
        // then empty.
        if (McsUtils.isKoreaRegion()) {
            getMenuInflater().inflate(AssistantHomeMenuRes.promotion_coupon_more_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogModule.AssiHome.info("NoticeActivity", "onOptionsItemSelected()");

        // The Up item is only logged here; like every item, it is then handed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            AnalyticsUiLog.logScreenEvent("420", "4201");
        } else if (item.getItemId() == AssistantHomeResources.promotion_coupon) {
            PromotionUtils.sendAnalyticsEvent("420", "4203");
            Intent intent = new Intent(this, PromotionDetailActivity.class);
            // SINGLE_TOP reuses an existing PromotionDetailActivity at the top of the task instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", PromotionUtils.getAssistantHomeKey(this));
            intent.putExtra("titleId", getString(StringResources.assi_home_promotion_list_coupons));
            intent.putExtra("screenId", "1220");
            PromotionUtils.startActivitySafely(getBaseContext(), intent);
        }
        // The superclass result is returned for all items, including the coupon item handled
        // above.
        return super.onOptionsItemSelected(item);
    }

    private void onRetryClicked(View networkErrorContainer, NoticeListViewModel viewModel, View view) {
        // If the device is still offline, the click does nothing and the panel stays visible.
        if (DeviceInfoUtils.isNetworkAvailable(this)) {
            networkErrorContainer.setVisibility(View.GONE);
            viewModel.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation.
        AnalyticsUiLog.logScreenOnly("420");
    }

}
