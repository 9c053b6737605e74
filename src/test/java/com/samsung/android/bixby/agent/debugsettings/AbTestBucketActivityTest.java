/*
 * Checks that the bucket screen, opened with an experiment id that has no cached assignment, hides
 * the assigned-bucket layout and shows the text "assignment is null" instead.
 */
package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class AbTestBucketActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, for the same reason as in the assignment screen test.
        ContextHolder.setContext(app);
    }

    @Test
    public void bucketScreenShowsNotAssignedWithoutACachedAssignment() {
        // Any listed experiment works here; the first one is used because the test application
        // holds no assignment for it.
        BaseExperiment experiment = ExperimentType.getExperiments().get(0);
        // The extra key must match the one the assignment screen sends.
        Intent intent = new Intent(app, AbTestBucketActivity.class).putExtra("exp_group_id", experiment.getExperimentId());

        AbTestBucketActivity activity = Robolectric.buildActivity(AbTestBucketActivity.class, intent).setup().get();

        // The two views are either-or: without an assignment the bucket layout is GONE and the
        // not-assigned text is VISIBLE.
        assertEquals(View.GONE, activity.findViewById(ViewIds.assigned_bucket_layout).getVisibility());
        TextView notAssigned = activity.findViewById(ViewIds.not_assigned);
        assertEquals(View.VISIBLE, notAssigned.getVisibility());
        assertEquals("assignment is null", notAssigned.getText().toString());
    }
}
