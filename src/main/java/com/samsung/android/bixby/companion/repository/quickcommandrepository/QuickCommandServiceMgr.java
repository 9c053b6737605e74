/*
 * Keeps one pair of Retrofit proxies, one for the user's quick command endpoints and one for the
 * recipe endpoint, both built by ApiUtils from the quick command network config.
 * QuickCommandRemoteRepository reads them through getInstance on every request. After reset, later
 * requests therefore use proxies built from whatever config is current at that moment.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository;

import com.samsung.android.bixby.companion.repository.common.network.config.NetConfigManager;
import com.samsung.android.bixby.companion.repository.common.network.utils.ApiUtils;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote.MyCommandService;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.quickcommand.remote.RecipeService;

public class QuickCommandServiceMgr {
    private MyCommandService mMyCommandService;
    private RecipeService mRecipeService;

    public static class LazyHolder {
        /**
         * Created when LazyHolder is first touched, which is the first getInstance call, because
         * the JVM initializes a nested class only on first use.
         */
        private static final QuickCommandServiceMgr INSTANCE = new QuickCommandServiceMgr();

        private LazyHolder() {
        }

        public static QuickCommandServiceMgr getInstance() {
            return INSTANCE;
        }
    }

    public QuickCommandServiceMgr() {
        makeServiceComponents();
    }

    public static QuickCommandServiceMgr getInstance() {
        return LazyHolder.getInstance();
    }

    private void makeServiceComponents() {
        this.mRecipeService = ApiUtils.getMktService(RecipeService.class, NetConfigManager.getQuickCommandConfig());
        this.mMyCommandService = ApiUtils.getMktService(MyCommandService.class, NetConfigManager.getQuickCommandConfig());
    }

    public MyCommandService getMyCommandService() {
        return this.mMyCommandService;
    }

    public RecipeService getRecipeService() {
        return this.mRecipeService;
    }

    /**
     * Replaces both fields with fresh proxies; proxies handed out earlier by the getters are not
     * updated.
     */
    public void reset() {
        makeServiceComponents();
    }
}
