/*
 * Lets a user pick one data-capture directory from a list and returns its name to the caller.
 * DataCaptureDirectoryAdapter fills the list and writes a tapped name into the selected-directory
 * text view, the clear button empties that view, and any options menu item returns its text as it
 * stands.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;

public class MockServerTestCaseSelectActivity extends AppCompatActivity {
    private TextView selectedDirectoryView;

    private void onClearClick(View view) {
        this.selectedDirectoryView.setText("");
    }

    void setupViews() {
        this.setContentView(LayoutIds.activity_mockserver_testcase_select);
        // Shared with the adapter, which writes tapped names into it; the menu handler reads it
        // back.
        this.selectedDirectoryView = (TextView) this.findViewById(ViewIds.selectedDirectory);
        ((Button) this.findViewById(ViewIds.buttonDirectoryClear)).setOnClickListener((view) -> {
            this.onClearClick(view);
        });
        RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.recycler_view_directory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setBackgroundColor(0);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getBaseContext(), LinearLayoutManager.VERTICAL));
        // The adapter scans the capture folder once, here, using the base context to find the
        // storage path.
        DataCaptureDirectoryAdapter adapter = new DataCaptureDirectoryAdapter(this.getBaseContext(), this.selectedDirectoryView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the endpoint screen's menu resource.
        this.getMenuInflater().inflate(com.samsung.android.bixby.agent.Menu.appbarmenu_debugendpointactivity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The text may be empty, for example after the clear button; it is returned unchanged.
        String directory = this.selectedDirectoryView.getText().toString();
        // -1 is Activity.RESULT_OK; the caller reads the name from the DIRECTORY extra.
        this.setResult(-1, (new Intent()).putExtra("DIRECTORY", directory));
        this.finish();
        return true;
    }

}
