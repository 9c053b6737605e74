/*
 * Declares the quick command operations that callers get from InjectionQuickCommand. These are
 * locale-based list reads with or without server sync, a local-only read, posting a command with a
 * list of strings, deleting by a list of strings, and a cache refresh. Observable methods may emit
 * more than once, Single methods give one result or an error, and the Completable only signals
 * completion or failure.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandRecipeV2;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandSimple;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.vo.QuickCommandV2;

import java.util.List;

public interface IQuickCommandDataSource {
    Observable<List<QuickCommandV2>> getAndSyncQuickCommandList(String locale, boolean serverSync);

    Observable<List<QuickCommandRecipeV2>> getAndSyncQuickCommandRecipeList(String locale, boolean forceRefresh);

    Single<List<QuickCommandV2>> getQuickCommandList(String locale, String deviceType);

    Single<List<QuickCommandV2>> getQuickCommandListFromLocal();

    Single<String> postQuickCommandSingle(QuickCommandSimple quickCommandSimple, List<String> list);

    void refreshCache(String locale);

    Single<List<QuickCommandV2>> syncQuickCommandList(String locale);

    Completable deleteQuickCommandCompletable(List<String> list);
}
