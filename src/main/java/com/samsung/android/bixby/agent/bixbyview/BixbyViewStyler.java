package com.samsung.android.bixby.agent.bixbyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

/**
 * Static helpers plus colors cached by init. Call init before applyTextStyle's default branch or a
 * shadowed applyTextColor; until then NORMAL_COLOR and SHADOW_COLOR are 0.
 */
public class BixbyViewStyler {
    public static int NORMAL_COLOR;
    public static int SHADOW_COLOR;
    public static int sSelectableItemBackgroundResId;

    public static void init(Context context) {
        NORMAL_COLOR = context.getColor(R.color.bixby_view_font_color_normal);
        context.getColor(R.color.bixby_view_font_color_soft);
        SHADOW_COLOR = context.getColor(R.color.black_30);
    }

    /**
     * This method sets selectable item background on Bixby view.
     *
     * @param view the target View to set the background to
     */
    public static void setSelectableItemBackground(View view) {
        // The resource id is resolved once, from the first view's theme, and reused for every
        // later view. 0 means not yet resolved, so an attribute that resolves to 0 is looked up
        // again on each call.
        if (sSelectableItemBackgroundResId == 0) {
            TypedValue outValue = new TypedValue();
            view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            sSelectableItemBackgroundResId = outValue.resourceId;
        }
        view.setBackgroundResource(sSelectableItemBackgroundResId);
    }

    /**
     * This method adds line spacing on the Bixby view.
     *
     * @param textView    the target TextView to add line spacing to
     * @param lineSpacing the line spacing to add
     */
    public static void addLineSpacing(final TextView textView, float lineSpacing) {
        // setLineSpacing takes pixels, so the scaled value is divided by density. With density
        // 3.0, a scaled value of 12 adds 4 px per line.
        float spSize = BixbyViewUtils.scalePixel(lineSpacing, textView.getContext());
        float density = textView.getResources().getDisplayMetrics().density;
        textView.setLineSpacing(spSize/density, 1.0f);
    }

    /**
     * This method checks whether a text color has to be set on the widget.
     *
     * @param type             the type of the widget
     * @param style            the style of the widget
     * @param backgroundColor  the background color of the widget
     * @return true if text color is required, false otherwise
     */
    public static boolean isTextColorRequired(String type, String style, String backgroundColor) {
        // This is a substring match, so "font_overlay_color_soft" also counts and forces a text
        // color.
        if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.contains("font_overlay_color")) {
            //need to set font color as per provided background color in _bgcolor
            return true;
        }
        // Only a SingleLine with a soft style skips the text color. Style is read only for
        // SingleLine, where a null style throws.
        return !"SingleLine".equals(type) || !isSoftStyle(style);
    }

    /**
     * This method checks whether the given style is a soft style.
     *
     * @param textColor  the style of the widget
     * @return true if style is soft, false otherwise
     */
    public static boolean isSoftStyle(String textColor) {
        // Case-sensitive substring test: "Detail_M_Soft" is soft, "detail_m_soft" is not. Null
        // throws.
        return textColor.contains("Soft");
    }

    /**
     * Enum.valueOf matches the upper-case constant names, not these mixed-case strings, so a
     * lookup by string must compare getValue().
     */
    public enum TEXT_POSITION { BELOW("Below"), OVERLAY("Overlay");
        public String mValue;
        TEXT_POSITION(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    public enum IMAGE_OBJECT_POSITION {
        TOP("Top"),
        BOTTOM("Bottom"),
        LEFT("Left"),
        RIGHT("Right"),
        CENTER("Center");
        public String mValue;
        IMAGE_OBJECT_POSITION(String mValue) {
            this.mValue = mValue;
        }

        public String getValue() {
            return mValue;
        }
    }

    public enum IMAGE_OBJECT_FIT {
        CONTAIN("Contain"),
        COVER("Cover");
        public String mValue;
        IMAGE_OBJECT_FIT(String mValue) {
            this.mValue = mValue;
        }

        public String getValue() {
            return mValue;
        }
    }
    public enum IMAGE_SIZE {
        SMALL("Small"),
        MEDIUM("Medium");

        public String mSize;

        IMAGE_SIZE(String size) {
            mSize = size;
        }

        public String getValue() {
            return mSize;
        }
    }

    /**
     * This method applies the specified textStyle to the TextView.
     *
     * @param rCtlTextView The TextView to be styled.
     * @param style   The textStyle to apply.
     */
    public static String applyTextStyle(TextView rCtlTextView, String style) {
        // Null or empty falls back to Title_S, and that is the value returned.
        if (TextUtils.isEmpty(style)) {
            style = "Title_S";
        }

        switch (style) {
            case "Detail_M":
                // Soft variants share the line spacing dimension of their base style.
                // setTextAppearance(int) requires API 23.
                rCtlTextView.setTextAppearance(R.style.text_style_detail_m);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_detail_m));
                break;
            case "Detail_M_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_detail_m_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_detail_m));
                break;
            case "Detail_L":
                rCtlTextView.setTextAppearance(R.style.text_style_detail_l);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_detail_l));
                break;
            case "Detail_L_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_detail_l_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_detail_l));
                break;
            case "Legal":
                rCtlTextView.setTextAppearance(R.style.text_style_legal);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_legal));
                break;
            case "Title_XS":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xs);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_xs));
                break;
            case "Title_S":
                rCtlTextView.setTextAppearance(R.style.text_style_title_s);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_s));
                break;
            case "Title_M":
                rCtlTextView.setTextAppearance(R.style.text_style_title_m);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_m));
                break;
            case "Title_L":
                rCtlTextView.setTextAppearance(R.style.text_style_title_l);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_l));
                break;
            case "Title_L_FOR_SEE_ALL":
                rCtlTextView.setTextAppearance(R.style.text_style_title_l_for_see_all);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_l));
                break;
            case "Title_XL":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xl);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_xl));
                break;
            case "Title_XL_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xl_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_xl));
                break;
            case "Title_XXL":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xxl);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_xxl));
                break;
            case "Title_XXL_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xxl_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_xxl));
                break;
            case "Label_L":
                rCtlTextView.setTextAppearance(R.style.text_style_label_l);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_label_l));
                break;
            case "Label_L_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_label_l_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_label_l));
                break;
            case "Label_M":
                rCtlTextView.setTextAppearance(R.style.text_style_label_m);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_label_m));
                break;
            case "Label_M_Soft":
                rCtlTextView.setTextAppearance(R.style.text_style_label_m_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_label_m));
                break;
            // Primary pairs the Title_XS appearance with Title_S spacing. Primary and Secondary
            // also cap text at two lines, ending in an ellipsis.
            case "Primary":
                rCtlTextView.setTextAppearance(R.style.text_style_title_xs);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_title_s));
                rCtlTextView.setMaxLines(2);
                rCtlTextView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case "Secondary":
                rCtlTextView.setTextAppearance(R.style.text_style_detail_m_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_detail_m));
                rCtlTextView.setMaxLines(2);
                rCtlTextView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case "SECTION_TITLE":
                rCtlTextView.setTextAppearance(R.style.text_style_label_l_soft);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_style_label_l));
                break;
            case "DIALOG_MESSAGE_TITLE":
                rCtlTextView.setTextAppearance(R.style.text_style_dialog_message);
                addLineSpacing(rCtlTextView, rCtlTextView.getResources().getDimension(R.dimen.line_space_dialog_message));
                break;
            default:
                // An unknown style gets 8sp in
                // NORMAL_COLOR, with no line spacing. The unknown name is still returned
                // unchanged.
                rCtlTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
                rCtlTextView.setTextColor(NORMAL_COLOR);
                break;
        }
        return style;
    }

    /**
     * This method sets text color on the TextView.
     *
     * @param rCtlTextView      The TextView to set the color on.
     * @param backgroundColor   The background color to set on the TextView.
     */
    public static void applyTextColor(final TextView rCtlTextView, final String backgroundColor) {
        // 0 marks "no color chosen", so unknown names leave the current text color in place. A
        // resource that resolves to 0 is also never applied.
        int color = 0;
        boolean needsShadow = false;

        if (TextUtils.isEmpty(backgroundColor)) {
            return;
        }
        // Exact match here, unlike the contains test in isTextColorRequired.
        switch (backgroundColor) {
            case "Blue":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_text_colored_blue);
                break;
            case "Green":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_text_colored_green);
                break;
            case "Amber":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_text_colored_amber);
                break;
            case "Red":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_text_colored_red);
                break;
            case "font_overlay_color":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_font_color_overlay);
                needsShadow = true;
                break;
            case "font_overlay_color_soft":
                color = rCtlTextView.getContext().getColor(R.color.bixby_view_font_color_overlay_soft);
                needsShadow = true;
                break;
            default:
                break;
        }
        if (color != 0) {
            rCtlTextView.setTextColor(color);
        }
        if (needsShadow) {
            // Radius and both offsets are 0.5 px. SHADOW_COLOR comes from init.
            rCtlTextView.setShadowLayer(0.5f, 0.5f, 0.5f, SHADOW_COLOR);
        }
    }

    /**
     * This method sets space dimension (height and width) on the Space.
     *
     * @param space The Space view to be resized.
     * @param size  The size of the Space view.
     */
    public static void applySpaceStyle(final Space space, final String size) {
        int dimensionRes;

        // Null or empty gives the medium spacer, but an unrecognized size gives default_spacer, a
        // different dimension.
        if (TextUtils.isEmpty(size)) {
            // no size set, use default dimension
            dimensionRes = R.dimen.spacer_medium_size;
        } else {
            switch (size) {
                case "Small":
                    dimensionRes = R.dimen.spacer_small_size;
                    break;
                case "Medium":
                    dimensionRes = R.dimen.spacer_medium_size;
                    break;
                case "Large":
                    dimensionRes = R.dimen.spacer_large_size;
                    break;
                case "Vertical":
                    dimensionRes = R.dimen.native_renderer_spacer_vertical_size;
                    break;
                default:
                    // use default dimension if the size is not recognized
                    dimensionRes = R.dimen.default_spacer;
                    break;
            }
        }
        // if a dimension is provided, resize the Space view
        if (dimensionRes != -1) {
            int dimens = space.getContext().getResources().getDimensionPixelSize(dimensionRes);
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            // The Space is always made square. One with no params gets plain
            // ViewGroup.LayoutParams.
            if (layoutParams == null) {
                layoutParams =
                        new ViewGroup.LayoutParams(dimens, dimens);
            } else {
                layoutParams.width = dimens;
                layoutParams.height = dimens;
            }
            space.setLayoutParams(layoutParams);
        }
    }

    /**
     * This method returns the vertical alignment value based on the provided alignment.
     *
     * @param align The alignment value.
     * @return The vertical alignment value.
     */
    public static int getVAlign(String align) {
        // Values are Android Gravity constants: 48 TOP, 16 CENTER_VERTICAL, 80 BOTTOM. Empty or
        // unknown gives 0, meaning no gravity.
        int vAlign = 0;
        if (TextUtils.isEmpty(align)) {
            return 0;
        }
        switch (align) {
            case "Top":
                vAlign = 48;
                break;
            case "Middle":
                vAlign = 16;
                break;
            case "Bottom":
                vAlign = 80;
                break;
            default:
                break;
        }
        return vAlign;
    }

    /**
     * Applies the specified vertical alignment to the LinearLayout.
     *
     * @param linearLayout The LinearLayout to which the vertical alignment is applied.
     * @param align The vertical alignment value.
     */
    public static void applyVAlign(LinearLayout linearLayout, String align) {
        // The cast requires a LinearLayout parent, and null params throw. The params are changed
        // in place without setLayoutParams, so the change applies at the next layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.gravity = getVAlign(align);
    }

    /**
     * This method checks if margin is needed for content based on the specified type.
     *
     * @param type The type of content.
     * @return True if margin is needed, false otherwise.
     */
    public static boolean isContentMarginNeeded(String type) {
        // Differs from isContentMarginInsideCardNeeded: only this list has Partitioned, and only
        // that one has Divider and ThumbnailCard. Null type returns false.
        return "Paragraph".equals(type) ||
                "Text".equals(type) ||
                "ImageLabel".equals(type) ||
                "AttributionLink".equals(type) ||
                "SingleLine".equals(type) ||
                "HBox".equals(type) ||
                "ProgressBar".equals(type) ||
                "CellArea".equals(type) ||
                "TitleArea".equals(type) ||
                "Partitioned".equals(type) ||
                "CellCard".equals(type) ||
                "TitleCard".equals(type) ||
                "ImageList".equals(type);
    }

    public static boolean isContentMarginInsideCardNeeded(String type) {
        return "CellArea".equals(type) ||
                "ImageList".equals(type) ||
                "Paragraph".equals(type) ||
                "TitleArea".equals(type) ||
                "Text".equals(type) ||
                "ImageLabel".equals(type) ||
                "AttributionLink".equals(type) ||
                "SingleLine".equals(type)||
                "Divider".equals(type)||
                "HBox".equals(type) ||
                "ProgressBar".equals(type) ||
                "CellCard".equals(type) ||
                "TitleCard".equals(type) ||
                "ThumbnailCard".equals(type);
    }

    /**
     * True only when both neighbors are text-type. Either content being null throws.
     */
    public static boolean shouldUseSmallerSpacing(Content content, Content nextContent) {
        return isTextTypeComponent(content) && isTextTypeComponent(nextContent);
    }

    /**
     * This method determines if the given content is a text-type component.
     *
     * @param content The content to check.
     * @return True if the content is a text-type component, false otherwise.
     */
    public static boolean isTextTypeComponent(Content content) {
        // A null type throws. A TitleArea counts only with exactly one filled slot.
        return content.get$type().equals("Paragraph") ||
                content.get$type().equals("SingleLine") ||
                content.get$type().equals("AttributionLink") ||
                isTitleAreaWithOnlyOneSlot(content);
    }

    /**
     * This method checks if the TitleArea content has only one slot.
     *
     * @param content The content to check.
     * @return True if the TitleArea content has only one slot, false otherwise.
     */
    public static boolean isTitleAreaWithOnlyOneSlot(Content content) {
        // 0 filled slots or 2–3 slots both return false.
        if (!content.get$type().equals("TitleArea")) {
            return false;
        }
        int slotCount = 0;
        if (content.getSlot1() != null) {
            slotCount++;
        }
        if (content.getSlot2() != null) {
            slotCount++;
        }
        if (content.getSlot3() != null) {
            slotCount++;
        }
        return slotCount == 1;
    }

    /**
     * This method sets the ripple effect foreground and enable click on the specified View.
     *
     * @param context The context of the application.
     * @param view    The View to apply the ripple effect and enable click on.
     */
    public static void setRippleEffect(Context context, View view) {
        // Resolved from the given context's theme on every call, with no cache as in
        // setSelectableItemBackground. It sets the foreground, so an existing background stays.
        // setForeground needs API 23.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
        view.setClickable(true);
    }

    /**
     * This method retrieves the background color as a color integer based on the provided
     * background color string.
     *
     * @param context The context of the application.
     * @param bgColor The background color string.
     * @return The color integer representing the specified background color.
     */
    public static int getBgColor(Context context, String bgColor) {
        // Case-sensitive. Null and unknown names give transparent.
        if ("White".equals(bgColor)) {
            return context.getColor(R.color.background_color_white);
        } else if ("Black".equals(bgColor)) {
            return context.getColor(R.color.background_color_black);
        } else if ("Transparent".equals(bgColor)) {
            return Color.TRANSPARENT;
        }
        return Color.TRANSPARENT;
    }

    /**
     * This method returns the default text style based on the component type.
     *
     * @param componentType The type of component.
     * @return The default text style for the specified component type.
     */
    public static String getDefaultTextStyle(String componentType) {
        // A switch on a null string throws NullPointerException. Anything other than Paragraph
        // gets Title_S.
        switch (componentType) {
            case "Paragraph":
                return "Detail_L";
            default:
                return "Title_S";
        }
    }

    /**
     * This method returns the line clamp based on the layout row and other parameters.
     *
     * @param layoutRow       The layout row index.
     * @param isOverlay       Flag indicating whether the layout is overlay.
     * @param hasHeadText     Flag indicating whether the layout has head text.
     * @param isSliderOverlay Flag indicating whether the layout is slider overlay.
     * @return The line clamp value.
     */
    public static int getLineClamp(int layoutRow, boolean isOverlay, boolean hasHeadText, boolean isSliderOverlay) {
        // Overlay is checked first and wins over the slider and head-text flags. Overlay on row 3
        // gives 9, other overlay rows 4. Slider overlay gives 1. Head text on row 1 gives 4, other
        // rows 3. Otherwise 4.
        if (isOverlay) {
            return layoutRow == 3 ? 9 : 4;
        }
        if (isSliderOverlay) {
            return 1;
        }
        if (hasHeadText) {
            return layoutRow == 1 ? 4 : 3;
        }
        return 4;
    }

    /**
     * This method returns the paragraph line clamp value based on the given line clamp and if title exists.
     *
     * @param lineClamp The line clamp value.
     * @param hasTitle True if a title exists, false otherwise.
     * @return The paragraph line clamp value.
     */
    public static int getParagraphLineClamp(int lineClamp, boolean hasTitle) {
        // -1 means unset. Any other value, 0 included, passes through. Unset with a title becomes
        // 3; without a title it stays -1.
        if (lineClamp != -1) {
            return lineClamp;
        }
        // set line clamp default if with head text
        return hasTitle ? 3 : -1;
    }
}
