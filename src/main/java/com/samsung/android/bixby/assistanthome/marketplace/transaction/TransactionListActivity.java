/*
 * Lists the transaction capsules for one capsule id. When the base activity asks to load a
 * capsule, this screen gets TransactionViewModel, observes its market items and then starts the
 * load. Each delivered list is decorated and passed to setItems. The adapter inflates
 * TransactionViewBinding rows and wraps them in WidgetViewHolder.
 */
package com.samsung.android.bixby.assistanthome.marketplace.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.TransactionViewBinding;
import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseActivity;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

import java.util.List;

public class TransactionListActivity extends MarketCapsuleBaseActivity<WidgetItem, ItemViewHolder<WidgetItem>> {

    private void showTransactions(List<WidgetItem> items) {
        // WidgetItem.decorate runs first, so the adapter gets the decorated list and not the plain
        // one posted by the view model.
        setItems(WidgetItem.decorate(items));
    }

    @Override
    protected String getAppBarTitle() {
        return getString(StringResources.assi_home_transaction_title);
    }

    @Override
    public String getDeepLink() {
        // The same string is the screen value that TransactionViewModel sends with its screen
        // event.
        return "472";
    }

    @Override
    protected void attachAdapter(DefaultRecyclerView view) {
        view.setAdapter(new ItemAdapter<TransactionItem, WidgetViewHolder<TransactionItem>>() {
            @Override
            protected WidgetViewHolder<TransactionItem> createViewHolder(Context context,
                                                                         ViewGroup parent, int viewType) {
                return new WidgetViewHolder<>(TransactionViewBinding.inflate(LayoutInflater.from(context),
                        parent, false));
            }
        });
    }

    @Override
    protected void loadCapsule(String capsuleId) {
        // ViewModelProvider(this) returns the instance scoped to this activity, which survives
        // configuration changes.
        TransactionViewModel viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
        // The observer is registered before the load starts, with the activity as lifecycle owner,
        // so delivery follows the activity's lifecycle.
        viewModel.getMarketItems().observe(this, this::showTransactions);
        viewModel.loadTransactions(capsuleId);
    }

}
