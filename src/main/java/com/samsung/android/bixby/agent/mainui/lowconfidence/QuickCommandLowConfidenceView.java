/*
 * Shows a quick command that got a low-confidence result: the command text in quotes, one icon per
 * device type and one text row per candidate name. Tapping the button area logs an analytics
 * event. Depending on how many device types there are, it then opens either a device-type picker
 * or the quick command editor, and finally dismisses the window. onCreate builds everything from
 * the bundle; prepareForPause hides the root layout and afterResume shows it again.
 */
package com.samsung.android.bixby.agent.mainui.lowconfidence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.binding.LowConfidenceBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

import java.util.ArrayList;

public class QuickCommandLowConfidenceView extends BaseView {

    /**
     * The same FlexWindow that was passed to the superclass, kept here for dismissing the window
     * and resetting its layout control.
     */
    private final FlexWindow window2;
    private LowConfidenceBinding binding;

    public QuickCommandLowConfidenceView(Context context, ViewController viewControl, FlexWindow flexWindow) {
        super(context, viewControl, flexWindow);
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "start to create QuickCommandLowConfidenceView");
        window2 = flexWindow;
    }

    /**
     * Each candidate becomes a full-width, single-line label at 14sp, cut with an ellipsis at the
     * end and with a 2dp gap below it.
     */
    private TextView createTextRow(String name) {
        TextView item = new TextView(getAppContext());
        item.setTextColor(getAppContext().getColor(ColorResources.base_capsule_user_utterance_text_color));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        item.setText(name);
        item.setTextAppearance(R.style.roboto_regular);
        item.setMaxLines(1);
        item.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) CommonUtils.dpToPxInt(getAppContext(), 2);
        item.setLayoutParams(params);

        return item;
    }

    private void onItemClick(LowConfidenceInfo lowConfidenceInfo, View view) {
        MainUiAnalytics.logEvent5601();
        // Two or more device types open the picker; zero or one goes straight to the editor. The
        // window is dismissed only after the activity has been started.
        if (lowConfidenceInfo.getDeviceTypes().size() > 1) {
            launchDeviceTypeList(lowConfidenceInfo);
        } else {
            launchQuickCommandEdit(lowConfidenceInfo);
        }
        window2.dismiss();
    }

    private void setData(LowConfidenceInfo lowConfidenceInfo) {
        // The request id is wrapped in curly quotes, so turn on lights is shown as “turn on
        // lights”.
        binding.titleText.setText("\u201c" + lowConfidenceInfo.getRequestId() + "\u201d");
        // Clears earlier candidate rows before the new ones are added.
        binding.actionLayout.removeAllViewsInLayout();
        LayoutInflater inflater = LayoutInflater.from(getAppContext());
        for (QuickCommandDeviceTypeData deviceType : lowConfidenceInfo.getDeviceTypes()) {
            // Each device type inflates a fresh icon layout, and only the icon view found inside
            // it is added to the candidate layout.
            View candidateLayout = inflater.inflate(LayoutResourceIds.device_icon_view, binding.candidateLayout, false);
            ImageView device_icon = (ImageView) candidateLayout.findViewById(MainUiViewIds.device_icon);
            ImageUtil.loadImage(device_icon, deviceType.getDeviceIcon());
            binding.candidateLayout.addView(device_icon);
        }
        for (String candidate : lowConfidenceInfo.getCandidateNames()) {
            binding.actionLayout.addView(createTextRow(candidate));
        }
    }

    private void launchQuickCommandEdit(LowConfidenceInfo lowConfidenceInfo) {
        // A null device-type list launches nothing. An empty list launches the editor with no
        // device extras; otherwise only the first device type's type, icon and name are passed.
        if (lowConfidenceInfo.getDeviceTypes() == null) {
            return;
        }
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_EDIT");
        // NEW_TASK allows the activity to start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_launch_from_recipe_data", true);
        intent.putExtra("extra_data_quick_command", lowConfidenceInfo.getRequestId());
        if (!lowConfidenceInfo.getDeviceTypes().isEmpty()) {
            intent.putExtra("extra_data_device_type", lowConfidenceInfo.getDeviceTypes().get(0).getDeviceType());
            intent.putExtra("extra_data_device_icon", lowConfidenceInfo.getDeviceTypes().get(0).getDeviceIcon());
            intent.putExtra("extra_data_device_type_name", lowConfidenceInfo.getDeviceTypes().get(0).getDeviceTypeName());
        }
        intent.putExtra("extra_boolean_recipe_duplicated", false);
        getAppContext().startActivity(intent);
    }

    private void launchDeviceTypeList(LowConfidenceInfo lowConfidenceInfo) {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_DEVICE_TYPE_LIST");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes only that
        // type; every device type is passed, not just the first.
        intent.putParcelableArrayListExtra("extra_data_device_type_list", new ArrayList<>(lowConfidenceInfo.getDeviceTypes()));
        intent.putExtra("extra_launch_from_recipe_data", true);
        intent.putExtra("extra_data_quick_command", lowConfidenceInfo.getRequestId());
        getAppContext().startActivity(intent);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "handleBackKeyEvent");
        registerView();
        return true;
    }

    @Override
    public void prepareForPause() {
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "hideView");
        binding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "getViewId");
        return ViewId.QUICK_COMMAND_NO_INTERPRETATION;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "onCreate");
        super.onCreate(bundle);
        // The binding is created here, so createView, getCreatedView and the pause and resume
        // hooks must run after onCreate.
        binding = LowConfidenceBinding.inflate(LayoutInflater.from(getAppContext()), this, false);

        // The info read here is both rendered and captured by the click listener, so a tap acts on
        // the same data that was shown at creation.
        LowConfidenceInfo lowConfidenceInfo = bundle.getParcelable("KEY_LOW_CONFIDENCE_INFO");
        setData(lowConfidenceInfo);
        binding.buttonLayout.setOnClickListener(view -> onItemClick(lowConfidenceInfo, view));
    }

    @Override
    public void afterResume() {
        LogModule.MainUi.info("QuickCommandLowConfidenceView", "showView");
        // Undoes the GONE set in prepareForPause before the layout control is reset and the
        // processing state is reported.
        binding.rootLayout.setVisibility(View.VISIBLE);
        window2.resetLayoutControl();
        MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);
    }
}
