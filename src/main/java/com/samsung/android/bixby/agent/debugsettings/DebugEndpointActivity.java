/*
 * Lets a user choose a debug server endpoint, either by typing a full URL or by typing an alias
 * from a list, and returns it to the caller as a result. setupViews loads the endpoint entries,
 * each of the form alias:address, and builds a sorted alias list from them, handing its adapter
 * the input field. Any options menu item validates the input: an http or https URL is returned as
 * typed, otherwise the text is looked up as an alias, and an unknown alias shows a toast and keeps
 * the screen open.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;

import java.util.Iterator;
import java.util.List;

public class DebugEndpointActivity extends AppCompatActivity {
    private EditText endpointInput;
    /**
     * Set in setupViews before any lookup, so findEndpoint and createAdapter expect it to be
     * filled.
     */
    private List<String> endpoints;

    // Entries have the form "alias:url"; the lookup matches the alias part, ignoring case.
    private String findEndpoint(String alias) {
        if (alias == null) {
            return null;
        }
        Iterator iterator = this.endpoints.iterator();

        while (iterator.hasNext()) {
            String endpoint = (String) iterator.next();
            // Entries without a colon, or with only colons after the alias, are skipped; for
            // qa:host:8080 the alias compared is qa, the text before the first colon.
            if (endpoint.split(":").length > 1 && alias.equalsIgnoreCase(endpoint.substring(0, endpoint.indexOf(":")))) {
                // The whole entry is returned, alias prefix included, not just the address part.
                return endpoint;
            }
        }

        return null;
    }

    private AliasListAdapter createAdapter(EditText input) {
        AliasListAdapter adapter = new AliasListAdapter(input);
        Iterator iterator = this.endpoints.iterator();

        while (iterator.hasNext()) {
            String endpoint = (String) iterator.next();
            String[] parts = endpoint.split(":");
            if (parts.length > 1) {
                String alias = parts[0];
                // The address is everything after the first colon, so colons inside it survive:
                // qa:host:8080 gives alias qa and address host:8080.
                String address = endpoint.substring(alias.length() + 1);
                LogModule.CoreSvc.info("DebugEndpointActivity", "endpoint:" + alias + ":" + address);
                adapter.addItem(alias, address);
            }
        }

        // Sorting happens once, after every entry has been added.
        adapter.sortItems();
        return adapter;
    }

    private void onClearClick(View view) {
        this.endpointInput.setText("");
    }

    private boolean isUrl(String text) {
        if (text == null) {
            return false;
        } else {
            return text.toLowerCase().startsWith("http://") || text.toLowerCase().startsWith("https://");
        }
    }

    void setupViews() {
        this.setContentView(LayoutIds.activity_debugendpoint);
        this.endpoints = EndpointUtils.getDebugEndpointList();
        this.endpointInput = (EditText) this.findViewById(ViewIds.editTextSelectedEndpoint);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setBackgroundColor(0);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getBaseContext(), LinearLayoutManager.VERTICAL));
        AliasListAdapter adapter = this.createAdapter(this.endpointInput);
        recyclerView.setAdapter(adapter);
        ((Button) this.findViewById(ViewIds.buttonDebugEndpointClear)).setOnClickListener((view) -> {
            this.onClearClick(view);
        });
        // Exactly two entries makes the notice view visible; any other count leaves it as the
        // layout sets it.
        if (this.endpoints.size() == 2) {
            this.findViewById(ViewIds.notification_qa_restriction).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogModule.CoreSvc.info("DebugEndpointActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(com.samsung.android.bixby.agent.Menu.appbarmenu_debugendpointactivity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item runs this check, since the item id is not examined.
        String address = this.endpointInput.getText().toString();
        boolean valid = true;
        if (!this.isUrl(address)) {
            String endpoint = this.findEndpoint(address);
            // A missing or empty match counts as invalid.
            valid = !TextUtils.isEmpty(endpoint);
            address = endpoint;
        }

        if (!valid) {
            Toast toast = Toast.makeText(this, "NOT A VALID ADDRESS FORMAT.\nTRY AGAIN", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Returning false keeps the screen open with the input as typed.
            return false;
        } else {
            // -1 is Activity.RESULT_OK; the caller reads the chosen address from the MESSAGE
            // extra.
            this.setResult(-1, (new Intent()).putExtra("MESSAGE", address));
            this.finish();
            return true;
        }
    }
}
