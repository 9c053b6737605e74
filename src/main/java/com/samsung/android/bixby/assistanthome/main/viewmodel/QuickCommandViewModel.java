/*
 * Keeps two LiveData flags current: one from the notice loader's new-notice stream, and one from a
 * badge check over the commands observed for the current locale. A single list observer is built
 * lazily and reused, so the instance registered on the repository LiveData is the same one removed
 * later. bind() may be called repeatedly. Each call replaces the notice subscription and asks for
 * a refresh, while the list is observed only once until onCleared().
 */
package com.samsung.android.bixby.assistanthome.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.samsung.android.bixby.agent.data.quickcommandrepository.RepositoryAccessor;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.notice.NoticeLoader;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Publishes two flags: marketOpened from the notice loader and hasQuickCommands from the
 * repository list. bind() starts both sources and onCleared() stops both.
 */
public final class QuickCommandViewModel extends ViewModel {
    private final MutableLiveData<Boolean> marketOpened = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasQuickCommands = new MutableLiveData<>();
    private final Lazy quickCommandsSource;
    private Disposable subscription;
    private LiveData<List<QuickCommand>> quickCommands;

    public QuickCommandViewModel() {
        // LazyKt.lazy calls invoke at most once and caches the observer it returns. super(0)
        // declares a function that takes no arguments.
        final class ObserverSupplier extends Lambda<Observer<List<? extends QuickCommand>>> implements Function0<Observer<List<? extends QuickCommand>>> {
            @Override
            public final Observer<List<? extends QuickCommand>> invoke() {
                return createObserver(QuickCommandViewModel.this);
            }

            ObserverSupplier() {
                super(0);
            }
        }

        // onCleared() removes the observer obtained through quickCommandsSource.getValue(). Removal only
        // works if that call returns the instance registered in observeQuickCommands.
        quickCommandsSource = LazyKt.lazy(new ObserverSupplier());
    }

    public static final Observer createObserver(QuickCommandViewModel viewModel) {
        return viewModel.createQuickCommandObserver();
    }

    private final Observer<List<QuickCommand>> createQuickCommandObserver() {
        QuickCommandViewModel viewModel = this;

        return list -> onQuickCommandsChanged(viewModel, list);
    }

    private static final void onQuickCommandsChanged(QuickCommandViewModel viewModel, List list) {
        // A null list posts false. Otherwise the posted value is the result of isNewBadgeNeeded,
        // not whether the list is non-empty.
        boolean hasBadge = (list != null) && QuickCommandUniqueIdDataManager.isNewBadgeNeeded(list);
        viewModel.hasQuickCommands.postValue(hasBadge);
    }

    private final Observer<List<QuickCommand>> getQuickCommandsObserver() {
        return (Observer) quickCommandsSource.getValue();
    }

    private final void subscribeToMarket() {
        Disposable disposable;

        // Disposing the previous subscription keeps repeated binds from stacking notice streams.
        if (subscription != null && (disposable = subscription) != null) {
            disposable.dispose();
        }

        QuickCommandViewModel viewModel = this;
        subscription = new NoticeLoader().hasNewNotices()
                .subscribe(hasNew -> onMarketChanged(viewModel, hasNew));
    }

    private static final void onMarketChanged(QuickCommandViewModel viewModel, Boolean hasNew) {
        viewModel.marketOpened.postValue(hasNew);
    }

    private final void observeQuickCommands(androidx.lifecycle.LifecycleOwner owner) {
        // Only the first bind registers the observer. Later binds reuse it until onCleared() clears the
        // field.
        if (quickCommands == null) {
            LiveData<List<QuickCommand>> source = RepositoryAccessor
                    .getRepository()
                    .observeCommandsByKeyword(AssistantHomeUtils.getBixbyLocale());

            // The observer is tied to the owner's lifecycle, so it receives nothing while the
            // owner is inactive.
            source.observe(owner, getQuickCommandsObserver());
            quickCommands = source;
        }

        // Runs on every bind, so each bind asks the repository to reload the commands for the
        // current locale, even when the observer already exists.
        RepositoryAccessor.getRepository().refreshCommands(AssistantHomeUtils.getBixbyLocale());
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Disposable disposable;

        if (subscription != null && (disposable = subscription) != null) {
            disposable.dispose();
        }

        LiveData<List<QuickCommand>> liveData;
        if (quickCommands != null && (liveData = quickCommands) != null) {
            liveData.removeObserver(getQuickCommandsObserver());
        }

        // Clearing the field lets a later bind register the observer again.
        quickCommands = null;
    }

    public final LiveData<Boolean> getMarketOpened() {
        return marketOpened;
    }

    public final LiveData<Boolean> getHasQuickCommands() {
        return hasQuickCommands;
    }

    /**
     * Starts the notice stream before the list observation. The owner is used only when no list is
     * observed yet.
     */
    public final void bind(androidx.lifecycle.LifecycleOwner owner) {
        subscribeToMarket();
        observeQuickCommands(owner);
    }
}
