/*
 * Shows the voice feedback choice as a column of radio rows above a description whose text depends
 * on the device type and on whether the device folds. The fragment reads the service ID, model and
 * device type from its arguments while building its presenter. It asks the presenter to load
 * settings once the view exists, and again whenever a push intent carrying the voice feedback
 * extra arrives. The presenter answers through showSettings, which rebuilds both the rows and the
 * text, or through updateSelection, which only moves the check mark. A row click goes back to
 * selectVoiceFeedback.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.ArrayResIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.binding.LinearLayoutWithDescriptionBinding;
import com.samsung.android.bixby.settings.util.MobileWatchTvCodes;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.PushReceiveFragment;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;

import kotlin.text.StringsKt;

public final class VoiceFeedbackFragment extends
        PushReceiveFragment<VoiceFeedbackPresenter> implements VoiceFeedbackView {

    /**
     * Set as a side effect of createPresenter. It stays empty when there is no "device_type"
     * argument, and then both buildDescription and getTitle take their non-TV, non-watch branches.
     */
    private String mDeviceType = "";
    /**
     * Bound in onCreateView. showSettings writes to it, so showSettings must not run before the
     * view is created.
     */
    private TextView mDescription;

    @Override
    protected boolean isPushIntent(Intent intent) {
        return intent.hasExtra("voice_feedback_enable");
    }

    @Override
    protected Runnable getPushRunnable() {
        return () -> presenter.loadSettings();
    }

    @Override
    protected VoiceFeedbackPresenter createPresenter() {
        String serviceId = SettingsUtils.getServiceId(getArguments());
        Bundle arguments = getArguments();
        String model_name = arguments != null ? arguments.getString("device_model", "") : "";
        Bundle arg = getArguments();
        // The device type is stored on the fragment as well as passed on, because onResume,
        // buildDescription and getTitle read it later.
        mDeviceType = arg != null ? arg.getString("device_type", "") : "";
        return new VoiceFeedbackPresenterImpl(serviceId, model_name, mDeviceType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen under the analytics code that is mapped from the device type.
        AnalyticsUiLog.logScreenOnly(MobileWatchTvCodes.codeMap.get(mDeviceType));
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutWithDescriptionBinding binding =
                LinearLayoutWithDescriptionBinding.inflate(inflater);
        LinearLayout linearLayout = binding.container;
        // The superclass's preference list becomes the container's first child, ahead of anything
        // the binding already holds there.
        View preference = super.onCreateView(inflater, container, savedInstanceState);
        linearLayout.addView(preference, 0);
        View view = linearLayout.getChildAt(0);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // WRAP_CONTENT makes the list only as tall as its rows, replacing the height the
        // superclass gave it.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        mDescription = binding.description;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading here rather than earlier ensures that mDescription is already bound when
        // showSettings sets its text.
        presenter.loadSettings();
    }

    @Override
    public void showSettings(int value, boolean fromFoldDevice) {
        // Rows are cleared first so that repeated loads, such as one started by a push, do not add
        // duplicate rows.
        getPreferenceScreen().removeAll();
        LogModule.Settings.debug("VoiceFeedbackFragment", "showSettings(" + fromFoldDevice + ")");
        // This is the row position used to index the title array, which is separate from the
        // stored value. Row 0 holds value 1 and row 1 holds value 0.
        int checkedValueBlock = 0;
        RadioButtonPreference checkedItem = null;
        for (int newVaule : getVoiceFeedbackValues()) {
            checkedItem = new RadioButtonPreference(getContext());
            checkedItem.setTitle(getTitle(checkedValueBlock, fromFoldDevice));
            checkedItem.setKey(String.valueOf(newVaule));
            if (newVaule == value) {
                // Only the row whose value matches the stored one is checked. A stored value other
                // than 1 or 0 leaves both rows unchecked.
                checkedItem.setCheckedAndNotify(true);
            }
            checkedItem.setOnPreferenceClickListener(
                    preference -> {
                        // The presenter then calls updateSelection to move the check mark.
                        // Returning false leaves the click to the preference's own handling.
                        presenter.selectVoiceFeedback(newVaule);
                        return false;
                    });
            getPreferenceScreen().addPreference(checkedItem);
            checkedValueBlock += 1;

        }
        // After the loop, checkedItem is the last row added, so only that row loses its divider.
        if (checkedItem != null) {
            checkedItem.setDividerVisibility(View.GONE);
        }

        mDescription.setText(buildDescription(fromFoldDevice));
    }

    private String buildDescription(boolean fromFoldDevice) {
        String summaryFoldable;
        // trimIndent drops the blank first and last lines around each block and strips their
        // common indent.
        String handDescription = StringsKt.trimIndent("\n                "
                + getString(StringResources.settings_voice_feedback_description_top)
                + "\n\n            ");

        String aboutHandAndEyeFreeDescription = StringsKt.trimIndent("\n                "
                + (fromFoldDevice ? getString(
                        StringResources.settings_auto_listen_hands_eye_free_cases)
                        : getString(StringResources.settings_auto_listen_hands_free_cases))
                + "\n                - " + getString(
                        StringResources.settings_hands_eyes_free_summary_1,
                        WakeupPhraseHelper.getCurrentWakeupPhrase())
                + "\n            ");

        String handAndFreeForWatchDescription = StringsKt.trimIndent("\n                - "
                + getString(StringResources.settings_hands_eyes_free_summary_3)
                + "\n                - "
                + getString(StringResources.settings_hands_eyes_free_summary_4)
                + "\n                - "
                + getString(StringResources.settings_auto_listen_hands_free_driving_and_navigation)
                + "\n            ");

        // TV shows only the top paragraph. A watch adds one line built with the unquoted wake
        // phrase. Every other device gets the hands-free cases, a bullet with the current wakeup
        // phrase, and three more bullets; a foldable gets an extra bullet before those three.
        if (mDeviceType.equals("tv")){
            return handDescription;
        } else {
            if (mDeviceType.equals("watch")) {
                return handDescription + "\n\n" + getString(
                        StringResources.settings_voice_feedback_hands_free_summary_for_watch,
                        getString(StringResources.settings_common_hi_bixby_no_quote));
            } else {
                if (fromFoldDevice) {
                    summaryFoldable =
                            "\n- " + getString(StringResources.settings_hands_eyes_free_summary_2)
                                    + "\n" + handAndFreeForWatchDescription;
                } else {
                    summaryFoldable = "\n" + handAndFreeForWatchDescription;
                }
            }
            return  handDescription + "\n" + aboutHandAndEyeFreeDescription + summaryFoldable;
        }
    }

    // 1 = always, 0 = hands-free only
    private int[] getVoiceFeedbackValues() {
        return new int[]{1, 0};
    }

    /**
     * valueIndex is the row position, not the stored value. TV uses its own array, then foldables
     * use theirs, and all other devices use the default array. Each array needs at least as many
     * entries as getVoiceFeedbackValues returns.
     */
    private String getTitle(int valueIndex, boolean fromFoldDevice) {
        Resources stringArray = getPreferenceManager().getContext().getResources();
        return mDeviceType.equals("tv") ?
                stringArray.getStringArray(ArrayResIds.voice_feedback_titles_for_tv)[valueIndex] :
                fromFoldDevice ? stringArray.getStringArray(
                        ArrayResIds.voice_feedback_titles_for_bloom)[valueIndex] :
                        stringArray.getStringArray(ArrayResIds.voice_feedback_titles)[valueIndex];
    }

    @Override
    public void updateSelection(int value) {
        // Holds the number of rows. Keys from "0" up to this count minus one are looked up.
        int newVaule = getPreferenceScreen().getPreferenceCount();

        if (newVaule > 0) {
            int checkedValue = 0;
            RadioButtonPreference checkedItem;
            do {
                // Rows are keyed by their stored value, so a count of 2 visits keys "0" and "1".
                // For value 1, key "1" is checked and key "0" is unchecked.
                checkedItem = findPreference(String.valueOf(checkedValue));
                if (checkedItem != null) {
                    if (value == checkedValue) {
                        checkedItem.setCheckedAndNotify(true);
                    } else {
                        checkedItem.setCheckedAndNotify(false);
                    }
                }
                checkedValue += 1;

            } while (checkedValue < newVaule);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // An empty screen is created here; rows are added only once the presenter calls
        // showSettings.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(
                getPreferenceManager().getContext()));
    }

}
