/*
 * Shows the A/B bucket assigned for one experiment, whose id arrives in the "exp_group_id" extra.
 * Each onResume looks the experiment up, sends its impression event and renders either the cached
 * assignment's label, group id and full text or a not-assigned message. The send action button
 * sends the experiment's action event and shows that event's id. onDestroy clears the experiment's
 * assignment when the screen closes.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.experiment.BaseExperiment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentAssignment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.disposables.CompositeDisposable;

public class AbTestBucketActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the launching intent in setupViews; every lookup through
     * ExperimentType.findExperiment uses it.
     */
    private String experimentId;
    private Button sendActionButton;

    /**
     * Does nothing when no experiment matches the id; the null second argument is passed to
     * sendActionEvent as is.
     */
    private void onSendActionClick(View view) {
        LogModule.CoreSvc.debug("AbTestBucketActivity", "Action button was pushed");
        Context context = view.getContext();
        BaseExperiment experiment = ExperimentType.findExperiment(this.experimentId);
        if (experiment != null) {
            experiment.sendActionEvent(context, null);
            // For example an action event id of abc is shown as "(abc)".
            String actionText = String.format("(%s)", experiment.getActionEventId());
            ((TextView) this.findViewById(ViewIds.action_event)).setText(actionText);
        }
    }

    /**
     * Called only when hasAssignment reports an assignment, with the cached assignment read just
     * before.
     */
    private void showBucket(ExperimentAssignment assignment) {
        TextView experimentIdView = (TextView) this.findViewById(ViewIds.experiment_id);
        TextView bucketNameView = (TextView) this.findViewById(ViewIds.bucket_name);
        TextView loggingView = (TextView) this.findViewById(ViewIds.logging_area);
        bucketNameView.setText(assignment.getBucketLabel());
        experimentIdView.setText(assignment.getExperimentGroupId());
        loggingView.setText(assignment.toString());
        // The payload picks the action button's background: "green" and "blue" each set a fixed
        // color, and any other payload leaves the color from the layout.
        if ("green".equals(assignment.getPayload())) {
            this.sendActionButton.setBackgroundColor(-16711936);
        } else if ("blue".equals(assignment.getPayload())) {
            this.sendActionButton.setBackgroundColor(-16776961);
        }

    }

    /**
     * Accepts a null assignment and says so in the text; otherwise it shows the status and bucket
     * label, then hides the bucket layout and shows the message view.
     */
    private void showNotAssigned(ExperimentAssignment assignment) {
        ConstraintLayout bucketLayout = (ConstraintLayout) this.findViewById(ViewIds.assigned_bucket_layout);
        TextView notAssignedView = (TextView) this.findViewById(ViewIds.not_assigned);
        notAssignedView.setText(assignment != null ? "status : " + assignment.getStatus() + ", bucketLabel : " + assignment.getBucketLabel() : "assignment is null");
        bucketLayout.setVisibility(View.GONE);
        notAssignedView.setVisibility(View.VISIBLE);
    }

    void setupViews() {
        this.setContentView(LayoutIds.activity_abtest_bucket);
        Intent intent = this.getIntent();
        // Without an intent the experiment id and the button listener stay unset.
        if (intent == null) {
            return;
        }
        // May be null when the extra is absent; findExperiment then decides what is found.
        this.experimentId = intent.getStringExtra("exp_group_id");
        this.sendActionButton = (Button) this.findViewById(ViewIds.send_action);
        this.sendActionButton.setOnClickListener((view) -> this.onSendActionClick(view));
    }

    /**
     * Runs on every onResume, so returning to this screen re-sends the impression event and
     * re-reads the cached assignment.
     */
    void refreshAssignment() {
        BaseExperiment experiment = ExperimentType.findExperiment(this.experimentId);
        if (experiment == null) {
            return;
        }
        experiment.sendImpressionEvent(this, null);
        // Read before hasAssignment is asked, and passed to whichever view method is chosen.
        ExperimentAssignment assignment = experiment.getCachedAssignment(this);
        if (experiment.hasAssignment(this)) {
            this.showBucket(assignment);
        } else {
            this.showNotAssigned(assignment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the stored assignment for this experiment as the screen closes, when the id still
        // matches one.
        BaseExperiment experiment = ExperimentType.findExperiment(this.experimentId);
        if (experiment != null) {
            experiment.resetAssignment(this);
        }

        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshAssignment();
    }
}
