package com.samsung.android.bixby.assistanthome.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0;
import androidx.lifecycle.r;
import androidx.lifecycle.s;

import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.notice.NoticeLoader;

import f.d.e0.c_2;

import h.g_2;
import h.h_2;
import h.z.b.a;
import h.z.c.l_2;

import java.util.List;

/**
 * Publishes two flags: marketOpened from the notice loader and hasQuickCommands from the
 * repository list. bind() starts both sources and e() stops both.
 */
public final class QuickCommandViewModel extends a0 {
    private final r<Boolean> marketOpened = new r<>();
    private final r<Boolean> hasQuickCommands = new r<>();
    private final g_2 quickCommandsSource;
    private c_2 subscription;
    private LiveData<List<QuickCommand>> quickCommands;

    public QuickCommandViewModel() {
        final class ObserverSupplier extends l_2<s<List<? extends QuickCommand>>> implements a<s<List<? extends QuickCommand>>> {
            @Override
            public final s<List<? extends QuickCommand>> a() {
                return createObserver(QuickCommandViewModel.this);
            }

            ObserverSupplier() {
                super(0);
            }
        }

        // e() removes the observer obtained through quickCommandsSource.getValue(). Removal only
        // works if that call returns the instance registered in observeQuickCommands.
        quickCommandsSource = h_2.a(new ObserverSupplier());
    }

    /**
     * Static entry point used by the supplier class to reach the private factory.
     */
    public static final s createObserver(QuickCommandViewModel viewModel) {
        return viewModel.createQuickCommandObserver();
    }

    private final s<List<QuickCommand>> createQuickCommandObserver() {
        QuickCommandViewModel viewModel = this;

        return list -> onQuickCommandsChanged(viewModel, list);
    }

    private static final void onQuickCommandsChanged(QuickCommandViewModel viewModel, List list) {
        // A null list yields false. The flag reflects whether a new badge is needed, not merely
        // whether any commands exist.
        boolean hasBadge = (list != null) && QuickCommandUniqueIdDataManager.isNewBadgeNeeded2(list);
        viewModel.hasQuickCommands.m(hasBadge);
    }

    private final s<List<QuickCommand>> getQuickCommandsObserver() {
        return (s) quickCommandsSource.getValue();
    }

    private final void subscribeToMarket() {
        c_2 disposable;

        // Runs before the field is replaced, so a repeated bind() does not simply overwrite an
        // earlier subscription.
        if (subscription != null && (disposable = subscription) != null) {
            disposable.e();
        }

        QuickCommandViewModel viewModel = this;
        subscription = new NoticeLoader().hasNewNotices()
                .b(hasNew -> onMarketChanged(viewModel, hasNew));
    }

    private static final void onMarketChanged(QuickCommandViewModel viewModel, Boolean hasNew) {
        viewModel.marketOpened.m(hasNew);
    }

    private final void observeQuickCommands(androidx.lifecycle.k_2 owner) {
        // Only the first bind registers the observer. Later binds reuse it until e() clears the
        // field.
        if (quickCommands == null) {
            LiveData<List<QuickCommand>> source = RepositoryAccessor
                    .getRepository()
                    .getQuickCommands(AssistantHomeUtils.getBixbyLocale());

            source.i(owner, getQuickCommandsObserver());
            quickCommands = source;
        }

        // Runs on every bind, even when the observer is already registered, so a rebind asks the
        // repository again.
        RepositoryAccessor.getRepository().requestQuickCommands(AssistantHomeUtils.getBixbyLocale());
    }

    @Override
    protected void e() {
        super.e();

        c_2 disposable;

        if (subscription != null && (disposable = subscription) != null) {
            disposable.e();
        }

        LiveData<List<QuickCommand>> liveData;
        if (quickCommands != null && (liveData = quickCommands) != null) {
            liveData.n(getQuickCommandsObserver());
        }

        // Cleared so that a later bind registers the observer again.
        quickCommands = null;
    }

    public final LiveData<Boolean> getMarketOpened() {
        return marketOpened;
    }

    public final LiveData<Boolean> getHasQuickCommands() {
        return hasQuickCommands;
    }

    public final void bind(androidx.lifecycle.k_2 owner) {
        subscribeToMarket();
        observeQuickCommands(owner);
    }
}
