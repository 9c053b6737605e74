/*
 * Inserts one en-US quick command for device type "mobile" and searches through the repository
 * with a changed spelling and with another device type. settle pumps the main looper until the Rx
 * search emits a value or an error, because results arrive there asynchronously.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickCommandRepositoryTest {

    /**
     * Runs up to 2000 rounds of looper idling and a 10 ms sleep, about 20 s at most, and returns
     * the observer even if nothing arrived, so the caller's assertion then fails.
     */
    private static <T> TestObserver<T> settle(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 2000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return observer;
    }

    @Test
    public void searchIgnoresSpacingAndPunctuationButNotTheDeviceType() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The current locale matches the command's en-US locale set below.
        SettingsDataManager.setStringValue("bixby_locale", "en-US");
        QuickCommand command = new QuickCommand("Movie time", "dim the lights");
        command.setBixbyLocale("en-US");
        command.setDeviceTypeList(Collections.singletonList(new QuickCommandDeviceType("mobile", "", "", "", "")));
        // The insert runs off the main thread, and get() waits for it to finish before the
        // searches start.
        CompletableFuture.runAsync(() -> QuickCommandDatabase.getInstance().getQuickCommandDao()
                .insertAll(Collections.singletonList(command))).get();

        // "movietime!" matches "Movie time" with the space and "!" ignored, and "MOBILE" matches
        // the stored "mobile".
        settle(RepositoryAccessor.getRepository().searchCommands("movietime!", "MOBILE").test())
                .assertValue(found -> found.size() == 1 && "dim the lights".equals(found.get(0).getCommand()));
        // The device type "tv" matches no stored type, so the search fails with the empty-list
        // error rather than emitting an empty list.
        settle(RepositoryAccessor.getRepository().searchCommands("movie time", "tv").test())
                .assertErrorMessage("quick command list is empty");
    }
}
