/*
 * Broadcasts three TPO snapshots straight to the context data receiver: one known situation, one
 * unknown name and one with no context key. It then polls the suggestion database until a context
 * session appears. Exactly one session must be stored, and its situation list must hold only HOME,
 * so unknown and missing entries are dropped and not stored as sessions of their own.
 */
package com.samsung.android.bixby.agent.hintsuggestion.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.context.model.TpoSituation;
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ContextSessionDao;
import com.samsung.android.bixby.agent.hintsuggestion.repository.SuggestionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TpoContextDataReceiverTest {

    /**
     * Wraps one situation name under the "tpo_context" key, as the receiver reads it.
     */
    private static Bundle snapshot(String tpoContext) {
        Bundle bundle = new Bundle();
        bundle.putString("tpo_context", tpoContext);
        return bundle;
    }

    @Test
    public void snapshotIsStoredAsAContextSessionOfItsKnownSituations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Bundle> snapshots = new ArrayList<>();
        snapshots.add(snapshot("HOME"));
        // Not a TpoSituation name, so it must not reach the stored list.
        snapshots.add(snapshot("NO_SUCH_SITUATION"));
        // Has no "tpo_context" key at all and must be skipped too.
        snapshots.add(new Bundle());
        // The explicit component delivers the broadcast to this receiver alone; the snapshots
        // travel in the "tpo_snapshot" list extra.
        app.sendBroadcast(new Intent("tpo.SNAPSHOT")
                .setComponent(new ComponentName(app, TpoContextDataReceiver.class))
                .putParcelableArrayListExtra("tpo_snapshot", snapshots));
        shadowOf(Looper.getMainLooper()).idle();

        ContextSessionDao dao = SuggestionDatabase.DatabaseProvider.getDatabase(app).getHintSuggestionDao();
        // Database reads run on this thread, not on the main looper.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        List<ContextSession> sessions = Collections.emptyList();
        // A 20 s deadline in nanoseconds. The loop re-reads without pausing until a session
        // appears or the time runs out, and then the size check fails.
        long end = System.nanoTime() + 20_000_000_000L;
        while (sessions.isEmpty() && System.nanoTime() < end) {
            sessions = worker.submit(() -> dao.getSessionsBetween(0, Long.MAX_VALUE)).get();
        }
        assertEquals(1, sessions.size());
        // Only the known situation survives, in a list of one.
        assertEquals(Collections.singletonList(TpoSituation.HOME), sessions.get(0).getContextList());
    }
}
