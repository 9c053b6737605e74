/*
 * Lets the user pick a quick command in two steps, first a capsule and then one of that capsule's
 * commands, by swapping two fragments in one container. The intent's device type data and command
 * position are read once in onCreate, kept in fields, and copied into every fragment's arguments
 * and into the editor intent. currentFragmentType records the last fragment requested, so the
 * toolbar handler can log the right screen. Fragments report taps back through onCommandSelected:
 * a capsule item switches to the command list, and a command item opens QuickCommandEditActivity.
 * Back and toolbar Up step from the command list to the capsule list, then close the activity.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;

/**
 * Implements CommandSelectionListener so that the hosted fragments can hand the chosen CapsuleInfo
 * back to this activity.
 */
public class QuickCommandSelectCapsuleCommandActivity extends BaseActivity implements CommandSelectionListener {

    /**
     * Filled from the launching intent in onCreate and passed on unchanged to each fragment and to
     * the editor.
     */
    private QuickCommandDeviceTypeData deviceTypeData;
    /**
     * Guards against launching the editor twice. It is cleared when the editor is started and set
     * again in onCreate and onResume.
     */
    private boolean canOpenEditor;
    /**
     * Holds one of the "fragment_type_*" ids last passed to switchFragment. It starts empty, so
     * the logging switch in onOptionsItemSelected matches no case before the first switch.
     */
    private String currentFragmentType;
    /**
     * Read from the intent with -1 as the default when the extra or the intent is absent.
     */
    private int commandPosition;
    private FrameLayout fragmentRootLayout;

    public QuickCommandSelectCapsuleCommandActivity() {
        // Starts non-null so that a switch on it cannot throw before onCreate sets the first
        // fragment type.
        this.currentFragmentType = "";
    }

    private void setActionBarTitle(final String titleName) {

        LogModule.AssiHome.info("QuickCommandSelectCapsuleCommandActivity", "setActionBarTitle() + titleName =" + titleName);

        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the method returns before setTitle, so neither the
        // activity title nor the bar changes.
        if (actionBar == null) return;

        setTitle(titleName);
        actionBar.setTitle(titleName);
    }

    /**
     * Replaces the fragment in the root container with a capsule list or a command list, built
     * from id. The fragment type is recorded before the switch, so it changes even if the later
     * commit fails.
     */
    private void switchFragment(final String id, final String capsuleId, final QuickCommandDeviceTypeData deviceTypeData) {

        LogModule.AssiHome.info("QuickCommandSelectCapsuleCommandActivity", "switchFragment() + " + id);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = null;
        this.currentFragmentType = id;
        switch (id) {
            // Going back to the capsule list uses left-in and right-out animations, the reverse of
            // the forward move to the command list.
            case "fragment_type_capsule":
                newFragment = new QuickCommandSelectCapsuleFragment();
                Bundle bundleForSelectCapsule = new Bundle();
                bundleForSelectCapsule.putString("extra_device_type", deviceTypeData.getDeviceType());
                bundleForSelectCapsule.putString("extra_device_type_name", deviceTypeData.getDeviceTypeName());
                bundleForSelectCapsule.putInt("extra_data_command_position", commandPosition);
                newFragment.setArguments(bundleForSelectCapsule);
                transaction.setCustomAnimations(R.anim.assistanthome_quickcommand_layout_left_in, R.anim.assistanthome_quickcommand_layout_right_out);
                break;
            case "fragment_type_command":
                newFragment = new QuickCommandSelectCommandFragment();
                Bundle bundleForSelectCommand = new Bundle();
                bundleForSelectCommand.putString("extra_capsule_id", capsuleId);
                bundleForSelectCommand.putString("extra_device_type", deviceTypeData.getDeviceType());
                bundleForSelectCommand.putString("extra_device_type_name", deviceTypeData.getDeviceTypeName());
                bundleForSelectCommand.putInt("extra_data_command_position", commandPosition);
                newFragment.setArguments(bundleForSelectCommand);
                // Shows the capsule id as the title for now. onCommandSelected then replaces it
                // with the capsule's display name right after this call.
                setActionBarTitle(capsuleId);
                transaction.setCustomAnimations(R.anim.assistanthome_quickcommand_layout_right_in, R.anim.assistanthome_quickcommand_layout_left_out);
                break;
            // The initial load and any unknown id both get a capsule list with no custom
            // animation, because the screen is appearing for the first time.
            case "fragment_type_init":
            default:
                newFragment = new QuickCommandSelectCapsuleFragment();
                Bundle bundleForDefaultFragment = new Bundle();
                bundleForDefaultFragment.putString("extra_device_type", deviceTypeData.getDeviceType());
                bundleForDefaultFragment.putString("extra_device_type_name", deviceTypeData.getDeviceTypeName());
                bundleForDefaultFragment.putInt("extra_data_command_position", commandPosition);
                newFragment.setArguments(bundleForDefaultFragment);
        }

        transaction.replace(R.id.quickcommand_select_capsule_command_fragment_root_container, newFragment);
        // commit() throws IllegalStateException once the activity's state has been saved. The
        // exception is only logged, so the fragment stays as it was.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            LogModule.AssiHome.error("QuickCommandSelectCapsuleCommandActivity", "Exception - " + e);
        }
    }

    @Override
    public void onBackPressed() {
        // Decides what Back does from the fragment actually shown in the container, not from
        // currentFragmentType.
        androidx.fragment.app.Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.quickcommand_select_capsule_command_fragment_root_container);

        if (currentFragment instanceof QuickCommandSelectCapsuleFragment) {
            // The capsule list is the first step, so Back closes the activity.
            finish();
        } else if (currentFragment instanceof QuickCommandSelectCommandFragment) {
            // From a command list, Back returns to the capsule list. The title is reset because
            // switchFragment sets no title for the capsule type.
            switchFragment("fragment_type_capsule", null, deviceTypeData);
            setActionBarTitle(getString(R.string.assi_home_myprofile_quickcommand_select_capsule_command_view_title));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the tablet side margin to the container after a rotation or resize.
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, fragmentRootLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assistanthome_quickcommand_select_capsule_command_activity);

        setSupportActionBar(findViewById(R.id.assi_home_quick_command_select_capsule_command_action_bar));
        setActionBarTitleRes(R.string.assi_home_myprofile_quickcommand_select_capsule_command_view_title);

        this.deviceTypeData = QuickCommandUtil.getDeviceTypeData(getIntent());
        // A missing intent or missing extra both give -1.
        commandPosition = getIntent() != null ? getIntent().getIntExtra("extra_data_command_position", -1) : -1;

        // Runs after deviceTypeData and commandPosition are set, because switchFragment copies
        // both into the first fragment's arguments.
        switchFragment("fragment_type_init", null, deviceTypeData);
        this.canOpenEditor = true;
        this.fragmentRootLayout = findViewById(R.id.quickcommand_select_capsule_command_fragment_root_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String sapId = "";
        int id = item.getItemId();

        // Logs event "555" with label "5550" for the capsule screens and event "556" with label
        // "5560" for the command screen. The log runs before the item id is checked, so it fires
        // for every toolbar item.
        switch (currentFragmentType) {
            case "fragment_type_init":
            case "fragment_type_capsule":
                sapId = "5550";
                QuickCommandUtil.logEventWithLabel("555", sapId);
                break;
            case "fragment_type_command":
                sapId = "5560";
                QuickCommandUtil.logEventWithLabel("556", sapId);
        }

        if (id == android.R.id.home) {
            // The Up arrow follows the same two-step path as the Back key.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables opening the editor when the user returns, for example after leaving
        // QuickCommandEditActivity.
        this.canOpenEditor = true;
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, fragmentRootLayout);
    }

    @Override
    public void onCommandSelected(CapsuleInfo capsuleInfo) {
        LogModule.AssiHome.info("QuickCommandSelectCapsuleCommandActivity", "onCapsuleItemSelected() / ViewType =" + capsuleInfo.getKind());

        switch (capsuleInfo.getKind()) {
            // capsule item: show the commands of that capsule
            case -99:
                switchFragment("fragment_type_command", capsuleInfo.getId(), deviceTypeData);
                setActionBarTitle(capsuleInfo.getName());
                break;

            // command item: open the editor with the selected command
            case -98:
                // Drops repeated taps until onResume, so a fast double tap opens only one editor.
                if (!canOpenEditor) return;
                this.canOpenEditor = false;
                Intent launchEditActivity = new Intent(this, QuickCommandEditActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an editor already in the task, and clears the
                // activities above it, instead of stacking a second one.
                launchEditActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LogModule.AssiHome.info("QuickCommandSelectCapsuleCommandActivity", "Capsule Info : " + capsuleInfo.getName() + "/ " + capsuleInfo.getAlternateId() + " / " + capsuleInfo.getId());
                // The command text is sent from the item's alternate id, and the capsule is
                // identified by its id.
                launchEditActivity.putExtra("extra_capsule_command", capsuleInfo.getAlternateId());
                launchEditActivity.putExtra("extra_capsule_id", capsuleInfo.getId());
                launchEditActivity.putExtra("extra_data_device_type", deviceTypeData.getDeviceType());
                launchEditActivity.putExtra("extra_data_device_icon", deviceTypeData.getDeviceIcon());
                launchEditActivity.putExtra("extra_data_device_type_name", deviceTypeData.getDeviceTypeName());
                launchEditActivity.putExtra("extra_data_command_position", commandPosition);
                QuickCommandUtil.startActivity(this, launchEditActivity);
                break;
            default:
        }
    }
}
