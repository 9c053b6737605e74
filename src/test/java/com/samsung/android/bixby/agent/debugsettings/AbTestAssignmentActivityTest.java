/*
 * Checks that the A/B test assignment screen lists one spinner entry per experiment and that
 * pressing Assign opens the bucket screen for the selected experiment. The experiment id is passed
 * in the "exp_group_id" extra, which the bucket screen test also uses.
 */
package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.experiment.BaseExperiment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbTestAssignmentActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before each test builds its activity, so the activity already finds the application
        // context in ContextHolder.
        ContextHolder.setContext(app);
    }

    @Test
    public void assignOpensTheBucketScreenOfTheChosenExperiment() throws InterruptedException {
        AbTestAssignmentActivity activity = Robolectric.buildActivity(AbTestAssignmentActivity.class).setup().get();
        Spinner spinner = activity.findViewById(ViewIds.experiment_spinner);
        // The adapter must hold exactly one entry for each experiment that ExperimentType reports.
        assertEquals(ExperimentType.getExperiments().size(), spinner.getAdapter().getCount());
        BaseExperiment chosen = (BaseExperiment) spinner.getSelectedItem();
        // Runs the posts queued during setup, so the selected item is settled before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.assign_button).performClick();

        Intent started = null;
        // The start may arrive only after work that runs off the main looper. Each round idles the
        // looper and checks for a started activity, then sleeps 20 ms, for at most 500 rounds
        // (about 10 s); started stays null if nothing arrives.
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(started);
        assertEquals(AbTestBucketActivity.class.getName(), started.getComponent().getClassName());
        // The id of the experiment selected before the click must be the id carried by the started
        // intent.
        assertEquals(chosen.getExperimentId(), started.getStringExtra("exp_group_id"));
    }
}
