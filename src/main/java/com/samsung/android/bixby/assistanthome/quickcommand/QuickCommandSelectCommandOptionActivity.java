/*
 * Offers three ways to enter a quick command: choose one from a capsule, say it, or type it. Each
 * way is a tappable row that opens its own activity. onCreate rounds each row's corners, fills its
 * icon and texts through bindOptionView, and connects it to its open handler. The device type data
 * read from the intent is passed on only to the select and voice paths. Each choice, and the Up
 * button, logs event "554" with its own label, and onResume logs the screen itself.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;

public class QuickCommandSelectCommandOptionActivity extends BaseActivity {

    /**
     * Read from the launching intent in onCreate. The select handler forwards its type, icon and
     * name, and the voice handler forwards only its name.
     */
    private QuickCommandDeviceTypeData deviceTypeData;

    /**
     * The View parameter is unused. It only makes the method match View.OnClickListener, so it can
     * be passed as this::openSelectCapsule.
     */
    private void openSelectCapsule(final View view) {
        Intent launchSelectCapsuleCommandIntent = new Intent(this, QuickCommandSelectCapsuleCommandActivity.class);
        // No command position extra is added, so QuickCommandSelectCapsuleCommandActivity falls
        // back to -1.
        launchSelectCapsuleCommandIntent.putExtra("extra_data_device_type", deviceTypeData.getDeviceType());
        launchSelectCapsuleCommandIntent.putExtra("extra_data_device_icon", deviceTypeData.getDeviceIcon());
        launchSelectCapsuleCommandIntent.putExtra("extra_data_device_type_name", deviceTypeData.getDeviceTypeName());
        launchIntent(launchSelectCapsuleCommandIntent);

        String sapId = "5542";
        QuickCommandUtil.logEventWithLabel("554", sapId);
    }

    private void openVoiceInput(final View view) {
        Intent launchVoiceInputIntent = new Intent(this, QuickCommandVoiceInputActivity.class);
        // The launch-from-edit extra is sent as 0 when the voice input starts from this option
        // screen.
        launchVoiceInputIntent.putExtra("extra_launch_from_edit_quick_command", 0);
        launchVoiceInputIntent.putExtra("extra_data_device_type_name", deviceTypeData.getDeviceTypeName());
        launchIntent(launchVoiceInputIntent);

        String sapId = "5543";
        QuickCommandUtil.logEventWithLabel("554", sapId);
    }

    private void openTypeCommand(final View view) {
        // This intent carries no extras, so QuickCommandTypeCommandActivity reads its command
        // position as -1.
        Intent intent = new Intent(this, QuickCommandTypeCommandActivity.class);
        launchIntent(intent);

        String sapId = "5544";
        QuickCommandUtil.logEventWithLabel("554", sapId);
    }

    /**
     * Every launch from this screen goes through QuickCommandUtil.startActivity.
     */
    private void launchIntent(Intent intent) {
        QuickCommandUtil.startActivity(this, intent);
    }

    /**
     * Chooses the icon, title and description for an option row by its view id. A row with any
     * other id keeps the content from its layout. It expects each row to contain the three child
     * views looked up here.
     */
    private void bindOptionView(final View view) {
        ImageView imageView = view.findViewById(R.id.quickcommand_command_option_select_view_icon);
        TextView title = view.findViewById(R.id.quickcommand_command_option_select_view_title);
        TextView description = view.findViewById(R.id.quickcommand_command_option_select_view_description);

        if (view.getId() == R.id.quickcommand_select_command) {
            imageView.setImageResource(R.drawable.assistanthome_myprofile_quickcommand_select_command_ic);
            title.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_select_command);
            description.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_select_command_guide);
        } else if (view.getId() == R.id.quickcommand_say_command) {
            imageView.setImageResource(R.drawable.assistanthome_ic_qc_mic_active);
            title.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_say_command);
            description.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_say_command_guide);
        } else if (view.getId() == R.id.quickcommand_type_command) {
            imageView.setImageResource(R.drawable.assistanthome_myprofile_quickcommand_type_command_keyboard_ic);
            title.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_type_command);
            description.setText(R.string.assi_home_myprofile_quickcommand_enter_command_by_type_command_guide);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The same tablet margin is applied here and in onResume, so the list stays padded after a
        // configuration change.
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, findViewById(R.id.contents_list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assistanthome_quickcommand_command_option_activity);

        setSupportActionBar(findViewById(R.id.assi_home_quick_command_option_action_bar));
        LinearLayout selectCommandOption;
        LinearLayout sayCommandOption;
        LinearLayout typeCommandOption;

        setActionBarTitleRes(R.string.assi_home_myprofile_quickcommand_enter_command_title);
        this.deviceTypeData = QuickCommandUtil.getDeviceTypeData(getIntent());

        selectCommandOption = findViewById(R.id.quickcommand_select_command);
        // Each row gets the same three steps: rounded corners, content binding, and its click
        // handler.
        RoundedCornerUtils.applyRoundedCorners(selectCommandOption);
        bindOptionView(selectCommandOption);
        selectCommandOption.setOnClickListener(this::openSelectCapsule);

        sayCommandOption = findViewById(R.id.quickcommand_say_command);
        RoundedCornerUtils.applyRoundedCorners(sayCommandOption);
        bindOptionView(sayCommandOption);
        sayCommandOption.setOnClickListener(this::openVoiceInput);

        typeCommandOption = findViewById(R.id.quickcommand_type_command);
        RoundedCornerUtils.applyRoundedCorners(typeCommandOption);
        bindOptionView(typeCommandOption);
        typeCommandOption.setOnClickListener(this::openTypeCommand);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the Up button is logged. The event is still passed on to the base class to
            // handle.
            QuickCommandUtil.logEventWithLabel("554", "5541");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs event "554" each time the screen becomes visible, including when the user returns
        // from an option.
        QuickCommandUtil.logEvent("554");
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, findViewById(R.id.contents_list));
    }
}
