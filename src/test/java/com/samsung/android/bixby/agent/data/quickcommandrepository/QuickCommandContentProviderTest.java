/*
 * Inserts one quick command tagged with the running device's category and queries the content
 * provider twice, passing the name as the only selection argument. It counts the matches for a
 * name that differs only in case and punctuation and for an unrelated name. The work runs on a
 * worker thread and the counts come back through the future.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickCommandContentProviderTest {

    @Test
    public void aQuickCommandIsFoundByItsNameWhateverItsPunctuation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The command is tagged with the running device's own category, both as its device type
        // and in its type list, so the provider's device filter can match it.
        String deviceType = DeviceInfoUtils.getDeviceCategory();
        QuickCommand command = new QuickCommand("Good night", "turn off the lights");
        command.setDeviceType(deviceType);
        command.setDeviceTypeList(Collections.singletonList(new QuickCommandDeviceType(deviceType, "", "", "", "")));

        // Room refuses the main thread; the provider answers on its caller's thread.
        int[] counts = CompletableFuture.supplyAsync(() -> {
            // Inserting on the same worker thread means the row exists before the queries run.
            QuickCommandDatabase.getInstance().getQuickCommandDao().insertAll(Collections.singletonList(command));
            int[] found = new int[2];
            String[] names = {"good night!", "good morning"};
            for (int i = 0; i < 2; i++) {
                // Projection, selection and sort order are null; only the selection argument
                // carries the name, and the cursor is closed by the try block.
                try (Cursor cursor = app.getContentResolver().query(QuickCommandContentProvider.contentUri,
                        null, null, new String[] {names[i]}, null)) {
                    // A null cursor would throw here and fail the test.
                    found[i] = cursor.getCount();
                }
            }
            return found;
        }).get();

        // "good night!" finds "Good night" despite the case and the exclamation mark, while "good
        // morning" finds nothing.
        assertEquals(1, counts[0]);
        assertEquals(0, counts[1]);
    }
}
