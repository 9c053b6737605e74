/*
 * Checks that the summary screen shows its empty view until SummaryData holds a conversation.
 * After a pause and a resume, the conversation is expected to appear as one group and the empty
 * view to disappear. awaitGroups polls because the list can fill only after work posted to the
 * main looper has run.
 */
package com.samsung.android.bixby.agent.summary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.summary.SummaryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    private static void awaitGroups(ExpandableListView list, int count) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep followed by a main-looper idle, about 10 seconds,
        // stopping as soon as the adapter holds count groups. It returns without failing on
        // time-out, so callers assert the count afterwards.
        for (int i = 0; i < 500 && list.getExpandableListAdapter().getGroupCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheEmptyViewUntilAConversationIsRecorded() throws InterruptedException {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ActivityController<SummaryActivity> controller = Robolectric.buildActivity(SummaryActivity.class).setup();
        SummaryActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.no_utterance).getVisibility());

        // A conversation id together with its utterance makes one recorded conversation.
        SummaryData.INSTANCE.putSummaryValue("conversationId", "conversation-1");
        SummaryData.INSTANCE.putSummaryValue("utterance", "what time is it");
        // The new values are expected to show after a pause and a resume, with no new activity.
        controller.pause().resume();

        ExpandableListView list = activity.findViewById(ViewIds.expanded_listView);
        // Waits for exactly one group before the visibility of the empty view is checked.
        awaitGroups(list, 1);
        assertEquals(View.GONE, activity.findViewById(ViewIds.no_utterance).getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }
}
