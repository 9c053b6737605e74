/*
 * Holds the capsule's dialog message and relaxation text and precomputes the pixel height each
 * will take, so CapsuleRendererView can size and pad its renderer before the text is shown.
 * Heights come from a text layout built at dialogTextViewWidth, which is the container width minus
 * padding on both sides. They stay 0 until both a width and a non-empty text are known. The
 * binding is created in onFinishInflate, and every setter reads it, so inflation must finish
 * before any setter is called.
 */
package com.samsung.android.bixby.agent.mainui.capsule.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import app.policy.HoverEventListener;

import hn.CapsuleDialogViewBinding;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class CapsuleDialogView extends LinearLayout {
    private static final String TAG = "CapsuleDialogView";

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Starts empty so measureDialogTextHeight returns 0 and the renderer adds no dialog height
     * until a message arrives.
     */
    public CharSequence message = "";
    public String relaxationText = "";
    public String secondaryText = "";
    public ValueAnimator streamingAnimator;
    public int streamingProgress;
    /**
     * Zero means the width is not known yet; every measure then returns 0.
     */
    public int dialogTextViewWidth;
    public int viewOldWidth;
    public CapsuleDialogViewBinding binding;

    /**
     * Pixel heights that include the text views' top and bottom margins; CapsuleRendererView adds
     * them together to size the renderer.
     */
    public int messageHeight;
    public int relaxationHeight;

    public CapsuleDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapsuleDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike setResponseMessage, this also puts the text on screen at once; that method only
     * stores and measures it and leaves the display to
     * CapsuleRendererView.adjustWebViewHeightToContent.
     */
    public void setDirectResponseMessage(String message) {
        LogModule.MainUi.info(TAG, "setDirectResponseMessage");
        this.message = message;
        messageHeight = measureDialogTextHeight(binding.dialogTextView, message);
        binding.dialogTextView.setText(this.message);
    }

    public void setResponseMessage(String message) {
        LogModule.MainUi.info(TAG, "setResponseMessage");
        LogModule.logSensitive(TAG, "Message = " + message);
        this.message = message;
        messageHeight = measureDialogTextHeight(binding.dialogTextView, message);
    }

    public void setRelaxationText(String relaxationText) {
        LogModule.MainUi.info(TAG, "setRelaxationText");
        // The text is kept only when it is non-empty and the feature flag allows it; otherwise it
        // is cleared and its height set to 0 so it adds nothing to the renderer height.
        if (!TextUtils.isEmpty(relaxationText)
                && FeatureFlags.isRelaxationTextSupported(getContext())) {
            PromotionUtils.prepare(getContext());
            // The stored text is the excluded_keywords string, a space, then the given text, and
            // the height is measured on that combined text.
            this.relaxationText = getContext().getString(R.string.excluded_keywords) + " " + relaxationText;
            relaxationHeight = measureDialogTextHeight(binding.relaxationTextView, this.relaxationText);
        } else {
            this.relaxationText = "";
            relaxationHeight = 0;
        }
    }

    public void setDialogTextViewWidth(int width) {
        // A zero width resets both widths and returns before the padding lookup, so later measures
        // return 0.
        if (width == 0) {
            viewOldWidth = 0;
            dialogTextViewWidth = 0;
            LogModule.MainUi.info(TAG, "content width value is zero");
            return;
        }

        viewOldWidth = width;
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.capsule_dialog_view_padding);
        // Example: width 1080 and padding 48 give 1080 - 96 = 984; the value is logged only when
        // it changes.
        if (dialogTextViewWidth != (viewOldWidth - 2 * padding)) {
            dialogTextViewWidth = viewOldWidth - 2 * padding;
            LogModule.MainUi.info(TAG, "setDialogTextViewWidth : " + dialogTextViewWidth);
        }

        // Below API level P the existing heights are not re-measured here and keep the values from
        // the last setter call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            messageHeight = measureDialogTextHeight(binding.dialogTextView, message);
            relaxationHeight = measureDialogTextHeight(binding.relaxationTextView, relaxationText);
        }
    }

    /**
     * Builds a layout of the text at dialogTextViewWidth and returns its height plus the view's
     * vertical margins. The cast requires the text view's layout params to be MarginLayoutParams.
     */
    public final int measureDialogTextHeight(TextView messageTextView, CharSequence message) {
        if (dialogTextViewWidth == 0 || TextUtils.isEmpty(message)) {
            LogModule.MainUi.info(TAG, "dialog text view width is zero or message is empty");
            return 0;
        }

        Layout layout = ActivityFlags.createLayout(messageTextView, message, dialogTextViewWidth, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageTextView.getLayoutParams();
        return layout.getHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Resets the progress even when no animator exists; an existing animator is cancelled and
     * dropped.
     */
    public final void clearStreamingAnimator() {
        LogModule.MainUi.info(TAG, "clearStreamingAnimator");
        streamingProgress = 0;
        if (streamingAnimator != null) {
            streamingAnimator.cancel();
            streamingAnimator = null;
        }
    }

    public void setCapsuleDialogAccessibilityHoverEventListener(HoverEventListener hoverEventListener) {
        binding.dialogTextView.setAccessibilityHoverEventListener(hoverEventListener);
    }

    public int getViewOldWidth() {
        return viewOldWidth;
    }

    @Override
    public final void onFinishInflate() {
        // Inflated before super.onFinishInflate so the binding exists when the setters run.
        binding = CapsuleDialogViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        super.onFinishInflate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure unconstrained with room for three times the offered height so long dialog text is not clipped.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeightSpec = MeasureSpec.makeMeasureSpec(height * 3, MeasureSpec.UNSPECIFIED);

        super.onMeasure(widthMeasureSpec, maxHeightSpec);
    }
}
