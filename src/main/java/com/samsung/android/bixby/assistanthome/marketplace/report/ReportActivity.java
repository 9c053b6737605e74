/*
 * Hosts a two-step capsule report flow. The first step shows a type-selection fragment. Next then
 * replaces it with a content fragment built from the chosen ReportType and pushes that onto the
 * back stack. The shared Next and Cancel buttons are rebound at each step by createTypeFragment
 * and createContentFragment. Returning to an empty back stack rebinds them for the type step. In
 * landscape the buttons are hidden and mirrored as menu items that copy the Next button's text and
 * enabled state. Submitting first goes through MarketUtils.openMarket, then shows progress, blocks
 * the buttons and sends the report through the activity-scoped ReportViewModel, finishing either
 * way.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeMenuRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.market.MarketUtils;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.ReportType;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.companion.marketplace.capsule.ReportParams;

import java.util.List;
import java.util.Optional;

public class ReportActivity extends BaseActivity
    implements ReportTypeFragment.ReportTypeListener,
               ReportContentFragment.ReportContentListener,
               FragmentManager.OnBackStackChangedListener {

    private static final String TAG = "ReportActivity";
    /**
     * The two fragment tags let both steps be found again: the type fragment after recreation, and
     * the content fragment when submitting.
     */
    private static final String FRAGMENT_REPORT_TYPE = "fragment-report-type";
    private static final String FRAGMENT_REPORT_CONTENT = "fragment-report-content";

    private CommonExtendedAppBar getAppBar() {
        return findViewById(AssistantHomeResources.assi_home_report_app_bar);
    }

    private Button getNextButton() {
        return findViewById(AssistantHomeResources.assi_home_report_next);
    }

    private Button getCancelButton() {
        return findViewById(AssistantHomeResources.assi_home_report_cancel);
    }

    /**
     * ViewModelProvider returns the same instance for this activity on every call, and it is the
     * same one the fragments get through requireActivity().
     */
    private ReportViewModel getViewModel() {
        return new ViewModelProvider(this).get(ReportViewModel.class);
    }

    @Override
    protected boolean needsProvisioning() {
        // Also treats a missing launch intent as a reason to provision, on top of the base class
        // check.
        return super.needsProvisioning() || getIntent() == null;
    }

    @Override
    public void onReportTypeSelected(ReportType type) {
        LogModule.AssiHome.info(TAG, "onReportTypeSelected(" + type + ")");
        // No control deselects a type, so once any type is picked, Next stays enabled on the type
        // step.
        setNextEnabled(getNextButton(), true);
    }

    @Override
    public void onContentStateChanged(boolean isFilledIn) {
        LogModule.AssiHome.info(TAG, "onContentStateChanged(" + isFilledIn + ")");
        // Send is enabled only while the content fragment reports FULLY_FILLED; any other state
        // disables it.
        setNextEnabled(getNextButton(), isFilledIn);
    }

    @Override
    public void onBackStackChanged() {
        LogModule.AssiHome.info(TAG, "onBackStackChanged()");
        FragmentManager fm = getSupportFragmentManager();
        // When fm.getBackStackEntryCount() gives 0, createTypeFragment rebinds Next and Cancel and resets their text
        // and the title for the type step. The fragment it returns is not added here.
        if (fm.getBackStackEntryCount() == 0) {
            createTypeFragment();
        }
    }

    private void setNextEnabled(TextView nextButton, boolean isEnabled) {
        nextButton.setEnabled(isEnabled);
        // The menu is rebuilt so that onCreateOptionsMenu copies the new enabled state onto the
        // landscape send item.
        invalidateOptionsMenu();
    }

    private void setNextState(TextView nextButton, boolean isEnabled, int textId) {
        // The text is set before setNextEnabled invalidates the menu, so the rebuilt send item
        // picks up the new title as well.
        nextButton.setText(textId);
        setNextEnabled(nextButton, isEnabled);
    }

    @Override
    protected int[] getMarginViewIds() {
        return new int[] {
            AssistantHomeResources.assi_home_report_container,
            AssistantHomeResources.assi_home_report_progress_container,
            AssistantHomeResources.assi_home_report_btn_container
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        ViewGroup btnContainer = findViewById(AssistantHomeResources.assi_home_report_btn_container);
        // In landscape every child of the button bar is hidden, and the same actions are offered
        // as menu items instead.
        for (int i = 0; i < btnContainer.getChildCount(); i++) {
            btnContainer.getChildAt(i).setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        }

        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LogModule.AssiHome.info(TAG, "onCreateOptionsMenu()");

        boolean isLandscape
            = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In portrait no report menu is inflated, and the on-screen buttons are used.
        if (isLandscape) {
            getMenuInflater().inflate(AssistantHomeMenuRes.assi_home_report, menu);

            MenuItem cancelMenu = menu.findItem(AssistantHomeResources.assi_home_report_cancel_menu);
            cancelMenu.setEnabled(true);
            boolean isNextEnabled = getNextButton().isEnabled();
            LogModule.AssiHome.info(TAG, " - isNextEnabled: " + isNextEnabled);

            MenuItem sendMenu = menu.findItem(AssistantHomeResources.assi_home_report_send_menu);
            // The title is copied from the Next button, so the item reads as Next on the type step
            // and as Send on the content step.
            sendMenu.setTitle(getNextButton().getText());
            sendMenu.setEnabled(isNextEnabled);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LogModule.AssiHome.info(TAG, "onDestroy()");
        super.onDestroy();

        FragmentManager fm = getSupportFragmentManager();
        // Unregisters the back stack listener that onSetupContent added.
        fm.removeOnBackStackChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogModule.AssiHome.info(TAG, "onOptionsItemSelected()");

        // Unlike the Cancel button on the content step, which pops back to the type step, the
        // cancel menu item always closes the activity.
        if (item.getItemId() == AssistantHomeResources.assi_home_report_cancel_menu) {
            finish();
        } else if (item.getItemId() == AssistantHomeResources.assi_home_report_send_menu) {
            // submitContent clears clickable while a report is in flight, so the menu cannot start
            // a second submission. callOnClick runs whichever listener the current step bound.
            if (getNextButton().isClickable()) {
                getNextButton().callOnClick();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void goToParent(Intent intent) {
        LogModule.AssiHome.info(TAG, "goToParent()");
        // Up navigation just closes the report screen.
        finish();
    }

    @Override
    protected void onSetupContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ReportParams params = intent.getParcelableExtra("capsule_report_params");

        // Without params there is nothing to report, so the activity finishes before any layout,
        // listener or fragment is set up.
        if (params == null) {
            LogModule.AssiHome.info(TAG, "Missing parameters. Finish.");
            finish();
            return;
        }

        ReportViewModel vm = getViewModel();
        vm.setParams(params);

        setContentView(LayoutIds.assistanthome_activity_report);
        // Applies the orientation-dependent button visibility for the starting configuration.
        onConfigurationChanged(getResources().getConfiguration());

        // Toolbar
        setSupportActionBar(getAppBar().getToolbar());
        Optional.ofNullable(getSupportActionBar())
                .ifPresent(a -> a.setDisplayHomeAsUpEnabled(true));

        FragmentManager fm = getSupportFragmentManager();
        // The listener is registered before the first transaction, so later pops back to an empty
        // stack rebind the type step's buttons.
        fm.addOnBackStackChangedListener(this);

        FragmentTransaction ft = fm.beginTransaction();

        // Always called, to bind the buttons and title for the type step. The fragment is added
        // only on first creation; after recreation it is looked up by tag instead of being added
        // again.
        Fragment fragment = createTypeFragment();
        if (savedInstanceState == null) {
            ft.add(AssistantHomeResources.assi_home_report_container, fragment, FRAGMENT_REPORT_TYPE);
        }
        ft.commit();
    }

    private ReportContentFragment createContentFragment(ReportType type) {
        Button sendButton = getNextButton();
        // On the content step, Next submits the report and Cancel returns to the type step.
        sendButton.setOnClickListener(this::onNextClicked);
        getCancelButton().setOnClickListener(this::onCancelClicked);

        // Send starts disabled until the new fragment reports FULLY_FILLED through
        // onContentStateChanged.
        setNextState(sendButton, false, StringResources.assi_home_report_btn_send);

        setToolbarTitle(type.resId);

        ReportContentFragment fragment;
        try {
            // The content fragment class comes from the ReportType and is built through its
            // no-argument constructor. If that fails, this returns null and onTypeNextClicked
            // ignores the click.
            fragment = type.classOfContentView.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            LogModule.AssiHome.error(TAG, "Failed to fragment construction - " + e.toString());
            return null;
        }

        fragment.setReportType(type);
        return fragment;
    }

    private Fragment createTypeFragment() {
        final FragmentManager fm = getSupportFragmentManager();
        ReportTypeFragment fragment = (ReportTypeFragment) fm.findFragmentByTag(FRAGMENT_REPORT_TYPE);
        if (fragment == null) {
            fragment = new ReportTypeFragment();
        }
        final ReportTypeFragment fragmentFinal = fragment;

        Button nextBtn = getNextButton();
        nextBtn.setOnClickListener(v -> onTypeNextClicked(fragmentFinal, fm, v));
        getCancelButton().setOnClickListener(this::onCloseClicked);

        setNextState(nextBtn, false, StringResources.assi_home_report_next);
        setToolbarTitle(StringResources.assi_home_report_title);
        return fragment;
    }

    private void onTypeNextClicked(ReportTypeFragment fragment, FragmentManager fm, View view) {
        ReportType type = fragment.getSelectedReportType();
        // A null type ends the click without any change to the screen.
        if (type == null) {
            LogModule.AssiHome.info(TAG, "No type selected. Ignore.");
            return;
        }
        ReportContentFragment fragmentToAdd = createContentFragment(type);
        if (fragmentToAdd == null) {
            LogModule.AssiHome.info(TAG, "No fragment to move. Ignore.");
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();

        // Replacing the type fragment while adding the step to the back stack means Back or Cancel
        // restores the type fragment. That leaves the stack empty, which fires onBackStackChanged.
        ft.replace(AssistantHomeResources.assi_home_report_container, fragmentToAdd, FRAGMENT_REPORT_CONTENT);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void onCancelClicked(View view) {
        FragmentManager fm = getSupportFragmentManager();
        // This pop drives onBackStackChanged, which rebinds the buttons for the type step.
        fm.popBackStack();
    }

    private void onNextClicked(View view) {
        requestContentSubmit();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void requestContentSubmit() {
        FragmentManager fm = getSupportFragmentManager();
        final ReportContentFragment fragment
            = (ReportContentFragment) fm.findFragmentByTag(FRAGMENT_REPORT_CONTENT);
        // If no fragment carries the content tag, there is nothing to submit, so the click is
        // dropped.
        if (fragment == null) {
            LogModule.AssiHome.info(TAG, "Invalid content fragment. Ignore.");
            return;
        }

        // The report is not sent here. It is sent only when MarketUtils.openMarket invokes this
        // callback.
        MarketUtils.openMarket(this, (c) -> submitContent(fragment, c));

    }

    private void submitContent(ReportContentFragment fragment, Context context) {
        findViewById(AssistantHomeResources.assi_home_report_progress_container)
            .setVisibility(View.VISIBLE);
        // Both buttons stop taking clicks while the request runs. Nothing here turns them back on,
        // because either result finishes the activity.
        getNextButton().setClickable(false);
        getCancelButton().setClickable(false);

        ReportType type = fragment.getReportType();
        List<ReportItem> items = fragment.getContentItems();
        submitReport(type, items);
    }

    private void submitReport(final ReportType type, List<ReportItem> items) {
        getViewModel()
            .submitReport(type, items)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(()    -> onSubmitSuccess(type),
               (err) -> onSubmitFailure(err));
    }

    private void onSubmitSuccess(ReportType type) {
        new SmartThingsFeatureFactory().provideScreenEventListener()
            .sendScreenEvent(getDeepLink(), "4530", getViewModel().getReportFields(type));

        showSentToast();
        finishIfActive();
    }

    private void onSubmitFailure(Throwable e) {
        // On failure the screen closes without a toast, and the error is not logged.
        finishIfActive();
    }

    private void finishIfActive() {
        // Skips finishing if the activity is already being destroyed or finishing, for example
        // when the result arrives after the user has left.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        finish();
    }

    private void setToolbarTitle(int stringId) {
        CommonExtendedAppBar appBar = getAppBar();
        appBar.setTitle(stringId);
        // The same string is used for both the collapsed title and the expanded content, and the
        // bar is kept collapsed.
        appBar.setContent(getString(stringId));
        appBar.setExpanded(false);
    }

    private void showSentToast() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Context context = this;
        Toast.makeText(context, getString(StringResources.assi_home_report_sent), Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public String getDeepLink() {
        // A fixed value, also passed as the first argument of the screen event sent after a
        // successful submit.
        return "452";
    }
}
