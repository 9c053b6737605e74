/*
 * Models one slot1 element read by Gson and renders it into child views that already exist in a
 * given LinearLayout. populate picks its branch by the $type tag: Text and Paragraph fill a
 * TextView, SingleLine hands contents to a SingleLineViewHolder, and CellImage sizes an ImageView
 * and loads its picture on a background executor. Each branch makes its own child view visible and
 * returns it, while an unknown tag is logged and yields null. Callers set color, list placement
 * and line clamp through the setters before calling populate, because populate reads those fields.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseTextComponent;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.bixbyview.viewholder.SingleLineViewHolder;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Slot1 implements BaseListComponent, BaseTextComponent {
    public static final String TAG = "slot1";

    /**
     * These tags are matched case-sensitively against $type in populate's switch.
     */
    public static final String TEXT = "Text";
    public static final String SINGLE_LINE = "SingleLine";
    public static final String CELL_IMAGE = "CellImage";
    public static final String PARAGRAPH = "Paragraph";

    /**
     * populate compares shape only with CIRCLE, so any other value, including null, takes the
     * non-circle image path.
     */
    public static final String CIRCLE = "Circle";
    public static final String SQUARE = "Square";

    @SerializedName("$type")
    public String $type;
    // Fallback in case value is not available, e.g. Slot value is 'text' instead of 'value'
    @SerializedName(value = "value", alternate = "text")
    public String value;
    @SerializedName("contents")
    public List<Content> contents = null;
    /**
     * Because the class has a no-args constructor, Gson builds instances through it, so this
     * default and the other field initializers survive when the JSON omits the key.
     */
    @SerializedName("background-color")
    public String backgroundColor = "Transparent";
    @SerializedName("lightThemeUrl")
    public String lightThemeUrl;
    @SerializedName("style")
    public String style;
    @SerializedName("shape")
    public String shape;
    @SerializedName("url")
    public String imageUrl;

    /**
     * Extra properties added through setAdditionalProperty go here; setAdditionalProperties
     * replaces the whole map, and passing null there makes a later setAdditionalProperty throw
     * NullPointerException.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Set only through setHAlign; populate declares its own local hAlign, parsed from its align
     * argument, which shadows this field.
     */
    public String hAlign = "";
    /**
     * Starts as an empty string rather than null, so getColor returns "" until setColor is called.
     */
    public String color = "";
    public boolean isInsideList = false;
    /**
     * Defaults to -1 and is passed, together with isInsideList, to
     * BixbyViewStyler.getParagraphLineClamp for Paragraph slots.
     */
    public int nLineClamp = -1;

    /**
     * No args constructor for use in serialization
     */
    public Slot1() {
    }

    @Override
    public List<Content> getContents() {
        return contents;
    }

    public String getHAlign() {
        return hAlign;
    }

    public void setHAlign(String hAlign) {
        this.hAlign = hAlign;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The context argument is not used, so this returns the same imageUrl as the no-argument
     * overload.
     */
    public String getImageUrl(Context context) {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setStyle(String _style) {
        this.style = _style;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Returns value, the same field as getValue, so both interface accessors read one field.
     */
    @Override
    public String getText() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * layout must already contain the slot1 child views looked up by id (slot1_text,
     * slot1_singleline, slot1_image, slot1_paragraph), because this method does not inflate them.
     * get$type must be non-null, since a switch on a null String throws NullPointerException.
     * Returns the populated child view, or null for an unknown type.
     */
    public View populate(Context context, String align, LinearLayout layout) {
        // Populate common properties of the slot1.
        // Alignment. Use the one specified in the layout definition.
        int _hAlign = -1;
        // A null or empty align leaves the layout's gravity unchanged and passes -1 as the
        // alignment to the text helpers.
        if (!TextUtils.isEmpty(align)) {
            _hAlign = BixbyViewUtils.parseGravity(align);
            layout.setGravity(_hAlign);
        }

        int hAlign = _hAlign;
        final String $type = this.get$type();

        switch ($type) {
            case TEXT: {
                TextView _text = layout.findViewById(R.id.slot1_text);
                _text.setVisibility(View.VISIBLE);
                // A style from the JSON wins; otherwise the styler supplies the default style for
                // the Text type.
                String style = getStyle() != null ? getStyle() : BixbyViewStyler.getDefaultTextStyle($type);
                BasicLayouts.populateTextView(_text, context, getValue(), style, getColor(), hAlign, false, null);
                return _text;
            }
            case SINGLE_LINE: {
                LinearLayout singleLinesLayout = layout.findViewById(R.id.slot1_singleline);
                singleLinesLayout.setVisibility(View.VISIBLE);
                SingleLineViewHolder<LinearLayout> singleLineHolder = new SingleLineViewHolder<>(singleLinesLayout);
                // This branch passes the raw align string rather than the parsed gravity, and it
                // renders contents instead of value.
                singleLineHolder.populateSingleLine(getContents(), align, getColor());
                return singleLinesLayout;
            }
            case CELL_IMAGE: {
                LinearLayout imageslot = layout.findViewById(R.id.slot1_image);
                imageslot.setVisibility(View.VISIBLE);
                ImageView imageView = imageslot.findViewById(R.id.flex_image_view);
                imageView.setVisibility(View.VISIBLE);
                // Gives the view a newly generated id, so a later
                // findViewById(R.id.flex_image_view) on this layout no longer finds this image
                // view.
                imageView.setId(View.generateViewId());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The same dimension is used for width and height, so the image cell is square.
                final int imageSize = context.getResources().getDimensionPixelSize(R.dimen.bixby_view_cell_card_image_side_length);
                final String url = getImageUrl(imageView.getContext());
                final int bgColor = BixbyViewStyler.getBgColor(context, getBackgroundColor());
                // Every value used inside the background task is a final local read here on the
                // calling thread, since the lambda can only capture effectively final variables.
                final boolean shapeCircle = CIRCLE.equals(getShape());
                // The load runs on ExecutorUtil's executor, so populate returns the ImageView
                // before the picture is set; the callback paints bgColor behind the image only for
                // circle shapes.
                ExecutorUtil.submit(() ->
                        ImageUtil.loadImage(context, url, imageSize, imageSize, true, shapeCircle,
                                imageView, view1 -> {
                            if (shapeCircle) view1.setBackgroundColor(bgColor);
                        }
                        ));
                LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize, 17);
                lLayoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
                imageView.setLayoutParams(lLayoutParams);
                return imageView;
            }
            case PARAGRAPH: {
                TextView text = layout.findViewById(R.id.slot1_paragraph);
                text.setVisibility(View.VISIBLE);
                String style = getStyle() != null ? getStyle() : BixbyViewStyler.getDefaultTextStyle($type);
                BasicLayouts.populateTextView(text, context, getValue(), style, getColor(), hAlign, false, null);
                // Only an alignment exactly equal to Gravity.END skips the end ellipsis; every
                // other value, including -1, truncates text that overflows with an ellipsis at the
                // end.
                if (hAlign != Gravity.END) text.setEllipsize(TextUtils.TruncateAt.END);
                int paragraphLineClamp = BixbyViewStyler.getParagraphLineClamp(nLineClamp, isInsideList);
                // A clamp result of -1 leaves the TextView's max lines untouched; a result of 3,
                // for example, limits the paragraph to three lines.
                if (paragraphLineClamp != -1) text.setMaxLines(paragraphLineClamp);
                return text;
            }
            default: {
                // An unknown $type is only logged, and the caller receives null and must handle
                // it.
                Log.MainUi.e(TAG, "Missing case in populateSlot1 = " + $type);
                return null;
            }
        }
    }

    public void setColor(String _color) {
        this.color = _color;
    }

    /**
     * The Paragraph branch of populate reads this flag when it asks BixbyViewStyler for the line
     * clamp.
     */
    public void setInsideList(boolean insideList) {
        isInsideList = insideList;
    }

    public void setLineClamp(int lineClamp) {
        nLineClamp = lineClamp;
    }
}
