/*
 * Two-step screen for filing feedback about a conversation summary. onCreate reads the
 * conversation id and summary from the launching intent and wires the buttons; choosing bug or
 * usability calls showStep, which swaps to the second step, fills the issue-type spinner and sets
 * the title. The attach button opens a picker, onActivityResult loads the returned images into
 * selectedImages and shows them, and the clear button undoes that. The submit menu item gathers
 * the typed title and description and, after a Yes/No confirmation, hands everything to
 * ReportSubmitListener together with a progress controller.
 */
package com.samsung.android.bixby.agent.summary;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.commonui.utils.ViewUtils;

import dialogs.DialogListener;
import feedback.ImageAdapter;
import feedback.ReportSubmitListener;
import listeners.ItemListener;
import logging.LogCategory;
import progress.ProgressController;
import reactive.DisposableGroup;
import resources.Ids;
import resources.Layouts;
import resources.Menus;
import text.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;

public class SummaryDetailActivity extends FragmentActivity {
    public static final int DEFAULT_VALUE = 0;
    public String conversationId;
    public String summary;
    public Spinner issueTypeSpinner;
    /**
     * Bitmaps picked so far; onActivityResult appends to it and hands the whole list to the
     * adapter, and only the clear button empties it.
     */
    public final ArrayList<Bitmap> selectedImages = new ArrayList<>();
    /**
     * 0 until a type is chosen, then 1 for bug or 2 for usability; showStep sets it, and both the
     * option list and the submitted issue type depend on it.
     */
    public int reportType = 0;
    /**
     * Released in onDestroy.
     */
    public final DisposableGroup disposables = new DisposableGroup();

    public SummaryDetailActivity() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        // Without an intent the activity finishes and no view is set up.
        if (intent == null) {
            this.finish();
        } else {
            // Absent extras become empty strings, so the values later passed to the submit
            // listener are never null.
            this.conversationId = Optional.ofNullable(intent.getStringExtra("KEY_CONVERSATION_ID")).orElse("");
            this.summary = Optional.ofNullable(intent.getStringExtra("KEY_SUMMARY")).orElse("");
            this.setContentView(Layouts.activity_summary_detail);
            ViewUtils.setUpRootView(this.findViewById(android.R.id.content));
            // Up navigation stays hidden on the first step; showStep turns it on once a type is
            // chosen.
            Optional.ofNullable(this.getActionBar()).ifPresent((actionBar) -> {
                actionBar.setDisplayHomeAsUpEnabled(false);
            });
            ((Button)this.findViewById(Ids.primary_type_bug)).setOnClickListener((v) -> {
                // The argument becomes reportType: 1 selects the bug options and title.
                this.showStep(1);
            });
            ((Button)this.findViewById(Ids.primary_type_usability)).setOnClickListener((v) -> {
                // 2 selects the usability options and the Usability- prefix applied on submit.
                this.showStep(2);
            });
            ((Button)this.findViewById(Ids.button_attach_images)).setOnClickListener((v) -> {
                // ALLOW_MULTIPLE lets several images come back as ClipData; a single image may
                // come back as the intent's data instead. onActivityResult reads both forms.
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.setType("image/*");
                pickIntent.addCategory("android.intent.category.OPENABLE");
                pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                // onActivityResult does not compare this request code, so any returned result
                // carrying data is treated as picked images.
                this.startActivityForResult(pickIntent, 1);
            });
            ((Button)this.findViewById(Ids.button_clear_images)).setOnClickListener((v) -> {
                // Empties both this list and the adapter, then reverses what onActivityResult
                // showed: list and clear button gone (8), attach button visible (0).
                this.selectedImages.clear();
                ((ImageAdapter)((RecyclerView)this.findViewById(Ids.images_container)).getAdapter()).clearImages();
                ((RecyclerView)this.findViewById(Ids.images_container)).setVisibility(8);
                ((Button)this.findViewById(Ids.button_attach_images)).setVisibility(0);
                ((Button)this.findViewById(Ids.button_clear_images)).setVisibility(8);
            });
            // The adapter starts empty; onActivityResult fills it after images are picked.
            RecyclerView images_container = (RecyclerView)this.findViewById(Ids.images_container);
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.h1(0);
            images_container.setLayoutManager(layoutManager);
            images_container.setAdapter(new ImageAdapter(this, new ItemListener(28)));
        }

    }

    /**
     * Switches from the type choice to the form; the type is stored first because the option list
     * and the title both read reportType.
     */
    public final void showStep(int type) {
        this.reportType = type;
        ((LinearLayout)this.findViewById(Ids.step_1)).setVisibility(8);
        ((LinearLayout)this.findViewById(Ids.step_2)).setVisibility(0);
        String[] dropdown_options_bug = new String[]{"Bug", "Bug-UX", "Bug-Function", "Bug-Response", "Bug-Responsible_AI", "Latency"};
        String[] dropdown_options_usability = new String[]{"UX/GUI", "Concept", "Etc"};
        // For example, type 2 gives the three usability options; 1 or any other value gives the
        // six bug options.
        String[] dropdown_options_type_of_report_type = this.reportType == 2 ? dropdown_options_usability : dropdown_options_bug;
        // The spinner is assigned only here, so a submit before showStep has run does nothing.
        this.issueTypeSpinner = (Spinner)this.findViewById(Ids.issue_type);
        this.issueTypeSpinner.setAdapter(new ArrayAdapter(this, Layouts.spinner_summary_ticket_type, dropdown_options_type_of_report_type));
        // Only 1 gets the bug title; every other value, including 2, gets the usability title.
        if (this.reportType == 1) {
            this.setTitle("Bug report");
        } else {
            this.setTitle("Usability suggestion");
        }

        Optional.ofNullable(this.getActionBar()).ifPresent((actionBar) -> {
            actionBar.setDisplayHomeAsUpEnabled(true);
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the submit item handled in onOptionsItemSelected.
        this.getMenuInflater().inflate(Menus.dogfooding, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Ids.dogfooding_option_submit) {
            if (this.issueTypeSpinner == null) {
                return true;
            }
            EditText descriptionText = (EditText)this.findViewById(Ids.dialog_editText);
            descriptionText.clearFocus();
            EditText titleText = (EditText)this.findViewById(Ids.title);
            titleText.clearFocus();
            // The text of the selected option becomes the issue type.
            String issueType = this.issueTypeSpinner.getSelectedItem().toString();
            // For example, the usability choice Concept is sent as Usability-Concept; bug choices
            // are sent unchanged.
            if (this.reportType == 2) {
                issueType = Strings.concat("Usability-", issueType);
            }

            // All values are read now and passed to the listener's constructor, so text edited
            // while the confirmation is open is not what gets submitted.
            String conversation = this.conversationId;
            String summaryText = this.summary;
            String title = titleText.getText().toString();
            String description = descriptionText.getText().toString();
            LogCategory.CoreSvc.info("SummaryDetailActivity", Strings.concat("openPostDialog() : ", issueType));
            // The progress area is wrapped in a ProgressController that the submit listener
            // receives; pressing No goes to a DialogListener and submits nothing.
            View progressContainer = this.findViewById(Ids.progress_bar_container);
            ProgressController progressController = new ProgressController(this, progressContainer);
            (new AlertDialog.Builder(this)).setMessage("Are you sure you want to report it?").setPositiveButton("Yes", new ReportSubmitListener(this, this, conversation, summaryText, title, description, issueType, progressController)).setNegativeButton("No", new DialogListener(6)).create().show();
            // Returning true consumes the item; other items fall through to the base class.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Acts only on whether the returned intent carries data, without checking the request or
     * result code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCategory.CoreSvc.info("SummaryDetailActivity", "onActivityResult() + ");
        // With no data the method exits before the closing log line.
        if (data == null) {
            return;
        }

        // When ClipData is present the single data URI is not read at all.
        if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();

            for (int index = 0; index < clipData.getItemCount(); index++) {
                // Each item has its own try, so one unreadable image is logged and skipped while
                // the rest are still added.
                try {
                    Uri imageUri = clipData.getItemAt(index).getUri();
                    Bitmap image = android.provider.MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    this.selectedImages.add(image);
                    LogCategory.CoreSvc.info("SummaryDetailActivity", "onActivityResult() : " + this.selectedImages.size());
                } catch (IOException e) {
                    LogCategory.CoreSvc.error("SummaryDetailActivity", "error", e);
                }
            }
        } else if (data.getData() != null) {
            try {
                Bitmap image = android.provider.MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                this.selectedImages.add(image);
                LogCategory.CoreSvc.info("SummaryDetailActivity", "onActivityResult() : " + this.selectedImages.size());
            } catch (IOException e) {
                LogCategory.CoreSvc.error("SummaryDetailActivity", "error", e);
            }
        }

        // The views change only when at least one image is held; if every load failed on an empty
        // list the attach button stays visible.
        if (this.selectedImages.size() > 0) {
            ((ImageAdapter)((RecyclerView)this.findViewById(Ids.images_container)).getAdapter()).setImages(this.selectedImages);
            ((ImageAdapter)((RecyclerView)this.findViewById(Ids.images_container)).getAdapter()).refresh();
            ((RecyclerView)this.findViewById(Ids.images_container)).setVisibility(0);
            ((Button)this.findViewById(Ids.button_attach_images)).setVisibility(8);
            ((Button)this.findViewById(Ids.button_clear_images)).setVisibility(0);
        }

        LogCategory.CoreSvc.info("SummaryDetailActivity", "onActivityResult() - ");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes whatever was added to disposables once the activity is destroyed.
        this.disposables.dispose();
    }
}
