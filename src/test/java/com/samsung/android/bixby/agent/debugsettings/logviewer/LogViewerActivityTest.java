/*
 * Fills the shared log buffer with one line each from two modules and opens the log viewer.
 * Tapping the CoreSvc toggle must leave only that module's lines plus a trailing "last
 * conversation id" row. The delete button must empty both the list and the buffer.
 */
package com.samsung.android.bixby.agent.debugsettings.logviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogBuffer;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogViewerActivityTest {

    @Test
    public void toggleShowsOnlyItsModuleAndDeleteEmptiesTheBuffer() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The buffer is a shared singleton, so it is emptied first; lines from earlier tests would
        // otherwise be listed too.
        LogBuffer.INSTANCE.clear();
        LogModule.CoreSvc.logToBuffer("CoreSvc", "core service started");
        LogModule.MainUi.logToBuffer("MainUi", "window shown");

        LogViewerActivity activity = Robolectric.buildActivity(LogViewerActivity.class).setup().get();
        // The toggle filters the list down to the CoreSvc module.
        activity.findViewById(ViewIds.coresvc_toggle).performClick();

        ListAdapter rows = ((ListView) activity.findViewById(ViewIds.list_view_logs)).getAdapter();
        // Background work of the Application may add CoreSvc lines of its own, so rows are looked up, not counted.
        boolean coreLine = false;
        // Stops before the last row, because that row is the conversation id line, which is
        // checked on its own below.
        for (int i = 0; i < rows.getCount() - 1; i++) {
            String row = (String) rows.getItem(i);
            // A row ends with the module tag followed by the message, so the test matches on the
            // end of the row.
            coreLine |= row.endsWith("CoreSvc core service started");
            assertFalse(row.contains("window shown"));
        }
        assertTrue(coreLine);
        assertTrue(((String) rows.getItem(rows.getCount() - 1)).startsWith("last conversation id"));

        // Deleting empties the adapter that was fetched above, so its count can be read again
        // without looking it up.
        activity.findViewById(ViewIds.button_delete).performClick();

        assertEquals(0, rows.getCount());
        // Background work of the Application keeps logging, so only the earlier lines are checked.
        assertTrue(LogBuffer.INSTANCE.getLogMessages().stream()
                .noneMatch(line -> line.contains("core service started") || line.contains("window shown")));
    }
}
