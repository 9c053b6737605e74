/*
 * Queries MdwStateProvider's ui_state path through the application's content resolver and checks
 * that its state column follows MdwStateManager's session flags: 0 with no active session and 1
 * while one is active. MdwStateManager is one instance shared by every test here, so its active
 * and pinned flags are reset after each test.
 */
package com.samsung.android.bixby.agent.mdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdwStateProviderTest {

    private static final String AUTHORITY = "content://com.samsung.android.bixby.agent.mdw.MdwStateProvider/";

    private static int queryState() {
        Application app = RuntimeEnvironment.getApplication();
        try (Cursor cursor = app.getContentResolver().query(Uri.parse(AUTHORITY + "ui_state"), null, null, null, null)) {
            // Only the first row is read; a null cursor, as unknown paths return, would throw
            // here.
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        }
    }

    @After
    public void endSession() {
        MdwStateManager.getInstance().setSessionActive(false);
        MdwStateManager.getInstance().setSessionPinned(false);
    }

    @Test
    public void uiStateFollowsTheActiveSession() {
        assertEquals(0, queryState());

        MdwStateManager.getInstance().setSessionActive(true);
        assertEquals(1, queryState());

        MdwStateManager.getInstance().setSessionActive(false);
        assertEquals(0, queryState());
    }

    @Test
    public void aSessionShownDuringAPunchOutCheckEndsWithIt() {
        // Even with a punch-out session check started first, clearing the active flag brings the
        // state back to 0.
        MdwStateManager.getInstance().startPunchOutSessionCheck();
        MdwStateManager.getInstance().setSessionActive(true);
        MdwStateManager.getInstance().setSessionActive(false);

        assertEquals(0, queryState());
    }

    @Test
    public void otherPathsGetNoCursor() {
        Application app = RuntimeEnvironment.getApplication();
        // Any path other than ui_state yields a null cursor, not an empty one.
        assertNull(app.getContentResolver().query(Uri.parse(AUTHORITY + "other"), null, null, null, null));
    }
}
