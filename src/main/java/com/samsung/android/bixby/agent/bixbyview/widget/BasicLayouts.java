/*
 * Configures existing views with shared defaults. Linear layouts and cards get full-width,
 * content-height layout params. Text views get text, alignment, ellipsizing, style and color, with
 * styling delegated to BixbyViewStyler. The style it reports back decides which color variant is
 * applied.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.function.Consumer;

public class BasicLayouts {
    /**
     * Builds MATCH_PARENT by WRAP_CONTENT params and lets the optional callback edit them, for
     * example to add margins, before they are attached. A null callback keeps the defaults.
     */
    public static void populateLinearLayout(LinearLayout ll, int orientation,
                                            Consumer<LinearLayout.LayoutParams> options) {
        ll.setOrientation(orientation);

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (options != null) {
            options.accept(llParams);
        }

        ll.setLayoutParams(llParams);
    }

    public static void populateCardView(CardView cardView, Context context) {
        ViewGroup.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardView.setLayoutParams(cardParams);
        // The drawable replaces the card background, and zero elevation means no card shadow is
        // drawn.
        cardView.setBackgroundResource(R.drawable.card_background_transparent_plane);
        cardView.setCardElevation(0);
    }

    @Deprecated
    public static void populateTextView(
            TextView textView, Context context, String message, String messageStyle, String messageType) {

        // A null message leaves the view untouched: no text, style or color is applied.
        if (message != null) {
            textView.setText(modifyLineBreak(message));
            BixbyViewStyler.applyTextStyle(textView, messageStyle);
            if (!TextUtils.isEmpty(messageType)) {
                BixbyViewStyler.applyTextColor(textView, messageType);
            }
        }
    }

    public static void populateTextView(
            TextView textView, Context context, String message, String messageStyle, String messageType,
            int textAlign, boolean singleLine, String colorClazz) {
        if (message != null) {
            textView.setText(modifyLineBreak(message));

            // -1 means keep the view's current gravity; any other value is passed on as gravity
            // flags.
            if (textAlign != -1) {
                textView.setGravity(textAlign);
            }
            // Only end ellipsizing is set here; no line limit is applied.
            if (singleLine) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }

            // The style returned by applyTextStyle, not the requested messageStyle, is what the
            // color checks below use.
            String finalStyle = BixbyViewStyler.applyTextStyle(textView, messageStyle);
            // Overlay color switches to its soft variant when the applied style is soft, so
            // "font_overlay_color" becomes "font_overlay_color_soft".
            if ("font_overlay_color".equals(messageType) && BixbyViewStyler.isSoftStyle(finalStyle)) {
                messageType = "font_overlay_color_soft";
            }

            if (BixbyViewStyler.isTextColorRequired(colorClazz, finalStyle, messageType)) {
                BixbyViewStyler.applyTextColor(textView, messageType);
            }
        }
    }

    // Adds a zero-width space after each hyphen so lines can break there
    public static String modifyLineBreak(String message) {
        // replaceAll takes a regex, but a lone hyphen matches literally: "a-b" becomes "a-", a
        // zero-width space, then "b". A null message would throw, so callers check for null first.
        return message.replaceAll("-", "-\u200B");
    }
}
