/*
 * Shows the hints a capsule offers, under an app bar titled with the "you can say" string. The
 * screen lists with a plain WidgetAdapter, and a HintListViewModel loads the hint rows for the
 * capsule id handed to loadCapsule. It passes each list it publishes to setItems.
 */
package com.samsung.android.bixby.assistanthome.marketplace.hint;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseActivity;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

public class HintListActivity extends MarketCapsuleBaseActivity<DataItem<?>, WidgetViewHolder<DataItem<?>>> {
    @Override
    protected String getAppBarTitle() {
        return getString(StringResources.assi_home_you_can_say);
    }

    @Override
    protected void attachAdapter(DefaultRecyclerView recyclerView) {
        recyclerView.setAdapter(new WidgetAdapter());
    }

    @Override
    protected void loadCapsule(String capsuleId) {
        // ViewModelProvider scopes the view model to this activity. The observer is registered
        // before loadHints, so the list the view model posts later is delivered here.
        HintListViewModel viewModel = new ViewModelProvider(this).get(HintListViewModel.class);
        viewModel.getHintItems().observe(this, items -> setItems(items));
        viewModel.loadHints(capsuleId);
    }

    @Override
    public String getDeepLink() {
        // The screen has no deep link.
        return null;
    }
}
