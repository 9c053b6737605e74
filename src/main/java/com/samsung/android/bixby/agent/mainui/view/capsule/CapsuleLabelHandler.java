/*
 * Shows the current capsule in the understanding-capsule binding: a fading text switcher holds the
 * display name, a label button holds the capsule icon, and an enter button with its icon serves as
 * a placeholder. Two fields carry the state: capsuleInfo, the scope being shown, and labelEnabled,
 * a flag that can keep the label hidden. setCapsuleInfo stores a scope, and updateLabel then
 * pushes it into the views. showLabel and showPlaceholder switch between the label and the enter
 * button. initialize clears the state but leaves the views alone, while reset clears the views but
 * leaves the state. Clicking the label runs the caller's callback and then opens the details of
 * whichever capsule is stored at that moment.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.mainui.AnimationResIds;
import com.samsung.android.bixby.agent.mainui.DrawableResources;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingCapsuleBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class CapsuleLabelHandler {

    private final UnderstandingCapsuleBinding binding;
    private final Context context;
    /**
     * Starts as the empty scope; setCapsuleInfo stores a different scope only when its display
     * name is non-empty.
     */
    private ExecutionScope capsuleInfo = ExecutionScope.empty();
    /**
     * Cleared by disableLabel, and by updateLabel when the name is empty; only initialize sets it
     * back to true, so until then updateLabel and showLabel keep the label hidden.
     */
    private boolean labelEnabled = true;

    public CapsuleLabelHandler(UnderstandingCapsuleBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
        // Set once here so that every later setText on the switcher fades the old name out and the
        // new one in.
        setupAnimations();
    }

    /**
     * The callback runs first, then the details screen opens for capsuleInfo as it is at click
     * time, not as it was when the listener was registered.
     */
    private void runAndNotifyClick(Runnable clickRunnable, View view) {
        clickRunnable.run();
        MainUiUtils.startCapsuleDetails(context, capsuleInfo.getCapsuleId());
    }

    private void setLabelText(String name) {
        // setText is skipped when the shown text already matches, so an unchanged name does not
        // replay the fade animations.
        if (!((String) ((TextView) binding.nameSwitcher.getCurrentView()).getText()).equals(name)) {
            binding.nameSwitcher.setText(name);
        }
    }

    private void setupAnimations() {
        Animation inAnimation = AnimationUtils.loadAnimation(context, AnimationResIds.capsule_label_fade_in);
        Animation outAnimation = AnimationUtils.loadAnimation(context, AnimationResIds.capsule_label_fade_out);
        binding.nameSwitcher.setInAnimation(inAnimation);
        binding.nameSwitcher.setOutAnimation(outAnimation);
    }

    void reset() {
        binding.labelButton.setVisibility(View.GONE);
        // setCurrentText changes the text without animating, unlike setText.
        binding.nameSwitcher.setCurrentText("");
        binding.capsuleIcon.setImageResource(android.R.color.transparent);
    }

    void disableLabel() {
        LogModule.MainUi.info("CapsuleLabelHandler", "disableCapsuleLabel");
        labelEnabled = false;
    }

    /**
     * The name is written even when empty. For example, a scope with display name "" sets the text
     * to "", hides the button and turns labelEnabled off for good until initialize.
     */
    void updateLabel() {
        LogModule.MainUi.info("CapsuleLabelHandler", "/CAPSULE/handleCapsuleInfo " + capsuleInfo);
        String capsuleName = capsuleInfo.getDisplayName();
        setLabelText(capsuleName);
        if (!TextUtils.isEmpty(capsuleName) && labelEnabled) {
            binding.labelButton.setVisibility(View.VISIBLE);
            // Any tint is cleared and the border is set before the icon image is loaded.
            binding.capsuleIcon.setColorFilter(Color.TRANSPARENT);
            binding.capsuleIcon.setBackgroundResource(DrawableResources.capsule_icon_border);
            // With no icon URL, the icon keeps whatever image it already had, for example the
            // transparent one set by reset.
            if (!TextUtils.isEmpty(capsuleInfo.getIconUrl())) {
                ImageUtil.loadCircularImage(binding.capsuleIcon, capsuleInfo.getIconUrl());
            }
        } else {
            LogModule.MainUi.info("CapsuleLabelHandler", "/CAPSULE/capsule display name is empty");
            labelEnabled = false;
            binding.labelButton.setVisibility(View.GONE);
        }
    }

    void showLabel() {
        // Uses the same visibility test as updateLabel but does not change labelEnabled.
        binding.enterButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(capsuleInfo.getDisplayName()) && labelEnabled) {
            binding.labelButton.setVisibility(View.VISIBLE);
        } else {
            binding.labelButton.setVisibility(View.GONE);
        }
        binding.enterIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Resets only the state; the views keep their content until reset or updateLabel runs.
     */
    void initialize() {
        LogModule.MainUi.info("CapsuleLabelHandler", "/CAPSULE/init");
        capsuleInfo = ExecutionScope.empty();
        labelEnabled = true;
    }

    void setCapsuleInfo(ExecutionScope capsuleInfo) {
        LogModule.MainUi.info("CapsuleLabelHandler", "/CAPSULE/setCapsuleInfo " + capsuleInfo);
        if (TextUtils.isEmpty(capsuleInfo.getDisplayName())) {
            LogModule.MainUi.info("CapsuleLabelHandler", "/CAPSULE/capsule name is empty");
            this.capsuleInfo = ExecutionScope.empty();
        } else {
            this.capsuleInfo = capsuleInfo;
        }
    }

    void setOnLabelClickListener(Runnable clickRunnable) {
        // Replaces any earlier label listener.
        binding.labelButton.setOnClickListener(v -> runAndNotifyClick(clickRunnable, v));
    }

    void setOnPlaceholderClickListener(Runnable clickRunnable) {
        binding.enterButton.setOnClickListener(v -> clickRunnable.run());
    }

    void showPlaceholder() {
        binding.labelButton.setVisibility(View.GONE);
        if (binding.enterButton.getVisibility() != View.VISIBLE) {
            binding.enterButton.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.enterIcon.setVisibility(View.INVISIBLE);
    }
}
