/*
 * A vertical text panel that shows a response message in the subtitle view and an optional
 * relaxation line in the title view, and precomputes both heights in dp so callers can size the
 * container before layout. Callers set the width with setDialogTextViewWidth, store text with
 * setResponseMessage, setRelaxationText or setDirectResponseMessage, and then call
 * handleDialogText to copy the stored text into the views. Heights are measured with StaticLayout
 * against dialogTextWidth, and every measurement returns 0 until a non-zero width is set.
 * Accessibility hover over the subtitle hides and shows the registered listener.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleDialogBinding;

public class CapsuleDialogView extends LinearLayout {
    private static final String TAG = "CapsuleDialogView";
    private CapsuleDialogBinding binding;
    /**
     * Wrapping width in pixels for the text views: viewWidth minus padding on both sides; 0 means
     * unset.
     */
    private int dialogTextWidth;
    private int viewWidth;
    /**
     * Measured heights in dp, margins included; getDialogTextViewHeight sums them.
     */
    private int primaryTextHeight;
    private int secondaryTextHeight;
    private String responseMessage = "";
    private String relaxationText = "";
    private CapsuleVisibilityListener hoverEventListener;

    public CapsuleDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapsuleDialogView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a StaticLayout with the TextView's own break, hyphenation, ellipsize, justification
     * and spacing settings so the height matches what the view draws. It then adds the vertical
     * margins and converts to dp. For example, a 120px layout with margins of 8 and 12 gives 140px
     * before conversion. The text must be non-null and the layout params must be
     * MarginLayoutParams.
     */
    private int measureTextHeight(TextView textView, String text) {
        if (dialogTextWidth == 0) {
            LogModule.MainUi.info(TAG, "dialog text view width value is zero");
            return 0;
        }
        StaticLayout staticLayout =
                StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), dialogTextWidth)
                        .setBreakStrategy(textView.getBreakStrategy())
                        .setEllipsize(textView.getEllipsize())
                        .setHyphenationFrequency(textView.getHyphenationFrequency())
                        .setIncludePad(true)
                        .setJustificationMode(textView.getJustificationMode())
                        .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                        .setUseLineSpacingFromFallbacks(true)
                        .build();
        MarginLayoutParams params = (MarginLayoutParams) textView.getLayoutParams();
        int height = staticLayout.getHeight() + params.topMargin + params.bottomMargin;
        return CommonUtils.pxToDp(getContext(), height);
    }

    /**
     * An empty stored message always counts as changed, so handleDialogText still hides the
     * subtitle; otherwise it compares against the text currently shown.
     */
    private boolean isDialogTextChanged() {
        if (TextUtils.isEmpty(responseMessage)) {
            return true;
        }
        return !responseMessage.equals(binding.subtitleView.getText().toString());
    }

    private void ensureVisible() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    private void updateTextHeights() {
        // Below Android P the heights are not re-measured on a width change and keep their
        // previous values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            primaryTextHeight = TextUtils.isEmpty(responseMessage) ? 0 : measureTextHeight(binding.subtitleView, responseMessage);
            secondaryTextHeight = !TextUtils.isEmpty(relaxationText) ? measureTextHeight(binding.titleView, relaxationText) : 0;
        }
    }

    @Override
    protected void onFinishInflate() {
        // Binding is null until inflation finishes, so the package methods that touch views must
        // not run before this.
        binding = CapsuleDialogBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ViewCompat.setAccessibilityDelegate(binding.subtitleView, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
                // Hover enter hides and hover exit shows the listener's target; the event is still
                // passed to super either way.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER &&
                        hoverEventListener != null) {
                    LogModule.MainUi.info(TAG, "mCapsuleDialogAccessibilityHoverEventListener enter");
                    hoverEventListener.hide();
                }
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT &&
                        hoverEventListener != null) {
                    LogModule.MainUi.info(TAG, "mCapsuleDialogAccessibilityHoverEventListener exit");
                    hoverEventListener.show();
                }
                super.sendAccessibilityEventUnchecked(view, event);
            }
        });
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced by an UNSPECIFIED spec of three times that size,
        // so children measure at their natural height instead of being clipped.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(heightMeasureSpec) * 3), MeasureSpec.UNSPECIFIED));
    }

    /**
     * Listener notified when accessibility hover enters or exits the dialog text.
     */
    public void setCapsuleDialogAccessibilityHoverEventListener(CapsuleVisibilityListener accessibilityHoverEventListener) {
        this.hoverEventListener = accessibilityHoverEventListener;
    }

    /**
     * Only the views are cleared; the stored message still differs from the now-empty subtitle, so
     * the next handleDialogText re-applies it.
     */
    void clearDialogText() {
        binding.subtitleView.setText("");
        binding.titleView.setText("");
    }

    void handleDialogText() {
        // Visibility is forced even when the text is unchanged and the method returns early.
        ensureVisible();
        if (!isDialogTextChanged()) {
            LogModule.MainUi.info(TAG, "do not need to handle dialog text since message is not changed");
            return;
        }
        LogModule.MainUi.info(TAG, "handleDialogText");
        if (TextUtils.isEmpty(responseMessage)) {
            binding.subtitleView.setVisibility(GONE);
        } else {
            binding.subtitleView.setVisibility(VISIBLE);
        }
        binding.subtitleView.setText(responseMessage);
        // When there is no relaxation text, the title keeps its old text but is set to GONE.
        if (!TextUtils.isEmpty(relaxationText)) {
            binding.titleView.setText(relaxationText);
            binding.titleView.setVisibility(VISIBLE);
        } else {
            binding.titleView.setVisibility(GONE);
        }
    }

    /**
     * Clears the stored strings and heights but leaves the views' displayed text untouched.
     */
    void resetState() {
        LogModule.MainUi.info(TAG, "init");
        responseMessage = "";
        relaxationText = "";
        primaryTextHeight = 0;
        secondaryTextHeight = 0;
    }

    int getDialogTextViewHeight() {
        return Math.max((primaryTextHeight + secondaryTextHeight), 0);
    }

    int getViewWidth() {
        return viewWidth;
    }

    /**
     * Example: contentWidth 1080 with 24px padding gives dialogTextWidth 1032. A zero width clears
     * both widths so later measurements return 0.
     */
    void setDialogTextViewWidth(int contentWidth) {
        if (contentWidth == 0) {
            viewWidth = 0;
            dialogTextWidth = 0;
            LogModule.MainUi.info(TAG, "content width value is zero");
            return;
        }

        viewWidth = contentWidth;
        int padding = getContext().getResources().getDimensionPixelSize(MainUiDimens.capsule_dialog_view_padding);
        // Logs only on a change, but heights are re-measured every time.
        if (dialogTextWidth != (viewWidth - (padding * 2))) {
            dialogTextWidth = viewWidth - (padding * 2);
            LogModule.MainUi.info(TAG, "setDialogTextViewWidth : " + dialogTextWidth);
        }
        updateTextHeights();
    }

    /**
     * Writes straight to the subtitle and stores the same text, so a later handleDialogText sees
     * no change and returns early.
     */
    void setDirectResponseMessage(String directResponseMessage) {
        LogModule.MainUi.info(TAG, "setDirectResponseMessage");
        primaryTextHeight = measureTextHeight(binding.subtitleView, directResponseMessage);
        binding.subtitleView.setText(directResponseMessage);
        responseMessage = directResponseMessage;
    }

    void setRelaxationText(String relaxText) {
        LogModule.MainUi.info(TAG, "setRelaxationText");
        // The relaxation line is kept only with non-empty text and an available network. The
        // locale is applied before getString so the prefix uses that locale.
        if (!TextUtils.isEmpty(relaxText) && DeviceInfoUtils.isNetworkAvailable(getContext())) {
            CommonUtils.applyBixbyLocale(getContext());
            relaxationText = getContext().getString(MainUiStrings.excluded_keywords) + " " + relaxText;
            secondaryTextHeight = measureTextHeight(binding.titleView, relaxationText);
        } else {
            relaxationText = "";
            secondaryTextHeight = 0;
        }
    }

    /**
     * Stores and measures only; nothing is displayed until handleDialogText runs.
     */
    void setResponseMessage(String message) {
        LogModule.MainUi.info(TAG, "setResponseMessage");
        LogModule.logInfo(TAG, null, "Message = " + message);
        responseMessage = message;
        primaryTextHeight = measureTextHeight(binding.subtitleView, responseMessage);
    }
}
