/*
 * A panel with a lock message and a close button: an empty talk-back text shows a default waiting
 * message, and otherwise a formatted description is shown with the talk-back text set in bold.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleLockViewBinding;

public class CapsuleLockPanel extends RelativeLayout {
    private CapsuleLockViewBinding binding;

    public CapsuleLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        binding = CapsuleLockViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        super.onFinishInflate();
    }

    public void setCapsuleLockPanelText(String talkBackText) {
        if (TextUtils.isEmpty(talkBackText)) {
            binding.capsuleLockText.setText(getContext().getString(MainUiStrings.bixby_will_wait_for_you_answer));
        } else {
            String descriptionText = String.format(getContext().getString(MainUiStrings.talking_with_cp_description), talkBackText);

            // If the formatted string does not contain the talk-back text, only that text is
            // shown, without styling.
            int boldStartIndex = descriptionText.indexOf(talkBackText);
            if (boldStartIndex == -1) {
                binding.capsuleLockText.setText(talkBackText);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(descriptionText);
                // Bolds only the first occurrence. Exclusive bounds keep text inserted at either
                // edge unbolded.
                ssb.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        boldStartIndex,
                        boldStartIndex + talkBackText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.capsuleLockText.setText(ssb);
            }
        }
    }

    public void setCloseButtonClickListener(Runnable onClickListener) {
        // Binding must already be inflated; each click runs the given Runnable.
        binding.closeButton.setOnClickListener(view -> onClickListener.run());
    }
}
