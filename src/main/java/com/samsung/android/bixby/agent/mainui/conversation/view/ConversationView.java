/*
 * Shows the conversation text inside a constraint layout and reports each change in line count and
 * height through ConversationUpdater. onFinishInflate inflates the bound layout and keeps
 * references to the text view and the keyboard button. showText skips blank or unchanged text and
 * defers the update while maxLines is still zero. Otherwise it can animate the bounds change, then
 * streams the text into the text view. When the text view reports a change, the text is measured
 * off-screen with a StaticLayout and the resulting size is sent on. setAnimatedTemporaryMessage
 * uses the same measuring path for a one-off temporary text.
 */
package com.samsung.android.bixby.agent.mainui.conversation.view;

import a2.PathUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.conversation.widget.ConversationKeyboardButton;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.widget.ConversationTextView;

import hn.ConversationViewBinding;

import k9.TextFormatter;

import l.LayoutChangeListener;

import lj.PendingTextUpdate;

import vm.ConversationUpdater;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ConversationView extends ConstraintLayout {
    public static final int INITIAL_STATE = 0;
    /**
     * Line limit used when measuring text. Zero means it is not known yet: showText then parks the
     * call in pendingUpdate, and measured heights are sent as -1.
     */
    public int maxLines;
    public PendingTextUpdate pendingUpdate;
    public ConversationViewBinding binding;
    public ConversationTextView textView;
    public ConversationKeyboardButton keyboardButton;

    public ConversationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutChangeListener(this, 7));
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout is attached to this view (the attach flag is true), so textView and
        // keyboardButton exist only after this runs, and methods that use them must not be called
        // earlier.
        ConversationViewBinding conversationViewBinding = (ConversationViewBinding) ViewDataBinding.inflateInternal(
                LayoutInflater.from(getContext()), R.layout.conversation_view, this, true, null);
        this.binding = conversationViewBinding;
        this.textView = conversationViewBinding.conversationText;
        this.keyboardButton = conversationViewBinding.keyboardButton;
    }

    public void setAnimatedTemporaryMessage(String str) {
        LogModule.MainUi.info("ConversationView", "setAnimatedTemporaryMessage()");
        // Blank text or the text already shown is ignored, so the same message never triggers a
        // second size notification.
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, this.textView.getText())) {
            return;
        }
        StaticLayout layout = ActivityFlags.createStaticLayout(this.textView, str, this.maxLines,
                true);
        // An empty layout still counts as one line, and with maxLines at zero the height is sent
        // as -1 instead of a measured value. Example: text wrapping to three lines of 20 px each
        // reports 3 and 60.
        ConversationUpdater.notifyUpdate(
                layout.getLineCount() != 0 ? layout.getLineCount() : 1,
                this.maxLines == 0 ? -1 : layout.getHeight(), false,
                true, true, false);
        this.textView.setTemporaryText(str);
    }

    public final void showText(String str, boolean z10, boolean z11) {
        String TAG = "ConversationView";
        LogModule.MainUi.debug(TAG, PathUtils.formatLog("showText", str));
        // Text that is empty after trimming hides the text view instead of leaving blank space.
        if (TextUtils.isEmpty(ActivityFlags.trim(str))) {
            this.textView.setVisibility(GONE);
            return;
        }
        if (TextUtils.equals(str, this.textView.getText().toString())) {
            LogModule.MainUi.debug(TAG, "Same text!");
            return;
        }
        // Until maxLines is known the text cannot be measured, so only the latest call is kept,
        // replacing any earlier pending one.
        if (this.maxLines == 0) {
            this.pendingUpdate = new PendingTextUpdate(this, str, z10, z11);
            return;
        }
        // When z10 is set, any running transition on the container is ended first, so the new 100
        // ms bounds change starts from settled sizes instead of stacking on top of another.
        if (z10) {
            TransitionManager.endTransitions(this.binding.container);
            Transition changeBounds = new ChangeBounds();
            changeBounds.setDuration(100L);
            TransitionManager.beginDelayedTransition(this.binding.container, changeBounds);
        }
        // z12 marks the first text arriving in an empty view during an animated update; it forces
        // a notification below even if setStreamingText reports no change.
        boolean z12 = z10 && TextUtils.isEmpty(this.textView.getTrimmedText())
                && !TextUtils.isEmpty(str);
        this.textView.setVisibility(VISIBLE);
        // Measuring happens only on API 28 and later, and only while the text view is on screen;
        // otherwise the text is set but no size update is sent.
        if ((this.textView.setStreamingText(str, z10, z12) || z12 || z11) && Build.VERSION.SDK_INT >= 28 && this.textView.isShown()) {
            int i10 = this.maxLines;
            // Negative limits are clamped to 0, which then makes the reported height -1.
            if (i10 < 0) {
                i10 = 0;
            }
            this.maxLines = i10;
            StaticLayout createStaticLayout = ActivityFlags.createStaticLayout(this.textView,
                    str, i10, true);
            int lineCount = createStaticLayout.getLineCount() != 0 ? createStaticLayout.getLineCount()
                    : 1;
            int height = this.maxLines == 0 ? -1 : createStaticLayout.getHeight();
            LogModule.MainUi.info(TAG, TextFormatter.newBuilder("Stream text changed : ", lineCount, " | ", height, " | ")
                    .append(str.length()).toString());
            ConversationUpdater.notifyUpdate(lineCount, height, z11,
                    false, false,
                    false);
        }
    }

    public Animator getProcessingTextAnimator() {
        // Fades the text from half opacity to fully transparent; the caller must start the
        // returned animator.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.textView, "alpha", 0.5f, 0.0f);
        ofFloat.setDuration(getResources().getInteger(
                R.integer.processing_punch_out_text_anim_duration));
        ofFloat.setInterpolator(new PathInterpolator(0.33f, 1.0f, 0.68f, 1.0f));
        return ofFloat;
    }

    public CharSequence getStreamingText() {
        return this.textView.getTrimmedText();
    }
}
