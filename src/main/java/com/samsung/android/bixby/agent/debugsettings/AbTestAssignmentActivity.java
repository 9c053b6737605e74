/*
 * Lets a user pick an A/B experiment from a spinner, shows its impression event id, and on the
 * assign button requests an assignment for it before opening AbTestBucketActivity with the
 * experiment id. The spinner listener keeps selectedGroup current, and onAssignClick reads it, so
 * assignment acts on whichever item was last selected. The asynchronous request is held in a
 * CompositeDisposable that onDestroy disposes, so a request still running when the activity goes
 * away does not open the next screen.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.experiment.BaseExperiment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.disposables.CompositeDisposable;

public class AbTestAssignmentActivity extends AppCompatActivity {
    /**
     * Holds the assignment subscriptions; disposing it in onDestroy drops any callback that has
     * not yet fired.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by the spinner's item selection listener and read when the assign button is
     * pressed.
     */
    private BaseExperiment selectedGroup;

    private void launchIntent(Intent intent) {
        this.startActivity(intent);
    }

    /**
     * Logs the failure, then opens the same screen with the same intent as on success.
     */
    private void launchIntentOnError(Intent intent, Throwable error) {
        LogModule.CoreSvc.error("AbTestAssignmentActivity", "error : " + error.toString());
        this.startActivity(intent);
    }

    private void onAssignClick(View view) {
        LogModule.CoreSvc.debug("AbTestAssignmentActivity", "Request assignment !!!!");
        Intent intent = new Intent();
        intent.setClass(this, AbTestBucketActivity.class);
        // The bucket screen looks the experiment up again by this id, so this key must match the
        // one it reads.
        intent.putExtra("exp_group_id", this.selectedGroup.getExperimentId());
        // The bucket screen is opened whether the assignment request succeeds or fails.
        this.disposables.add(this.selectedGroup.requestAssignmentAsync(this.getApplicationContext()).subscribe(() -> this.launchIntent(intent), (error) -> this.launchIntentOnError(intent, error)));
    }

    void setupViews() {
        this.setContentView(LayoutIds.activity_abtest_assign);
        Spinner spinner = (Spinner) this.findViewById(ViewIds.experiment_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // The adapter holds BaseExperiment items from ExperimentType.getExperiments, so
                // the cast matches what setupViews supplies.
                AbTestAssignmentActivity.this.selectedGroup = (BaseExperiment) parent.getAdapter().getItem(position);
                ((TextView) AbTestAssignmentActivity.this.findViewById(ViewIds.impression)).setText(AbTestAssignmentActivity.this.selectedGroup.getImpressionEventId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LogModule.CoreSvc.debug("AbTestAssignmentActivity", "Nothing selected");
            }
        });
        ((Button) this.findViewById(ViewIds.assign_button)).setOnClickListener((view) -> this.onAssignClick(view));
        // Raw ArrayAdapter over the experiment list; each row's text comes from the item's
        // toString.
        ArrayAdapter adapter = new ArrayAdapter(this, LayoutIds.abtest_spinner, ExperimentType.getExperiments());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is set after the listener, so the spinner's initial selection reaches
        // onItemSelected and fills selectedGroup and the impression text.
        spinner.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    protected void onDestroy() {
        // Skips dispose when it has already run.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

        super.onDestroy();
    }
}
