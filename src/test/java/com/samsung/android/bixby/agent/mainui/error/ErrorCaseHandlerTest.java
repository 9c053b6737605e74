/*
 * Checks that ErrorCaseHandler reads its error message under the app's stored locale setting. The
 * test stores ko-KR, then gives the handler a context whose resources return the current locale
 * tag in place of each string. It expects that tag as the message for a LOCATION_FAILURE error.
 */
package com.samsung.android.bixby.agent.mainui.error;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorCaseHandlerTest {

    @Test
    public void errorMessageIsReadInTheAppLocale() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Stored through SettingsDataManager, where the handler is expected to look up the app
        // locale.
        SettingsDataManager.setContextString(app, "bixby_locale", "ko-KR");
        Resources base = app.getResources();
        // The app ships one language, so these resources give, as each string, the locale they
        // hold when it is read.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(),
                new Configuration(base.getConfiguration())) {
            @Override
            public String getString(int id) {
                // Returns the tag of the first locale in effect at the time of the call, so the
                // message reveals which locale the handler switched to before reading.
                return getConfiguration().getLocales().get(0).toLanguageTag();
            }
        };
        ErrorCaseHandler handler = new ErrorCaseHandler(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });

        ErrorEvent event = new ErrorEvent("no location", "", ErrorCode.LOCATION_FAILURE, null, null);

        // ko-KR as the bundle's message means the string was read only after the stored locale was
        // applied.
        assertEquals("ko-KR", ErrorBundles.getMessage(handler.handleOnError(event)));
    }
}
