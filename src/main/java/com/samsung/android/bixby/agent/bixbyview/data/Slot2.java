/*
 * Holds one title or list slot that Gson parses from JSON, and draws it into a layout that already
 * holds a child view for each slot kind. populate reads $type, then shows and fills only the
 * matching child: a paragraph, a single-line row, a two-line cell, a label or an image. It returns
 * that child, or null for an unknown type. Alignment comes from the containerHAlign argument. The
 * line clamp and list flag are read from fields, so setLineClamp and setInsideList must run before
 * populate, as TitleArea does.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class Slot2 implements BaseListComponent, BaseTextComponent {

    public static final String TAG = "slot2";

    /**
     * Recognised values of $type, except CIRCLE and SQUARE, which are values of the shape field;
     * of those two, only CIRCLE is compared in this class.
     */
    public static final String CELL_IMAGE = "CellImage";
    public static final String CIRCLE = "Circle";
    public static final String SQUARE = "Square";
    public static final String PARAGRAPH = "Paragraph";
    public static final String CELL_LABEL = "CellLabel";
    public static final String CELL_CONTENT = "CellContent";
    public static final String SINGLE_LINE = "SingleLine";

    @SerializedName("$type")
    public String $type;
    @SerializedName("text")
    public String text;
    @SerializedName("contents")
    public List<Content> contents = null;
    @SerializedName("style")
    public String style;
    @SerializedName("background-color")
    public String backgroundColor = "Transparent";
    @SerializedName("contentOrder")
    public String contentOrder;
    @SerializedName("primary")
    public String primary;
    @SerializedName("secondary")
    public String secondary;
    @SerializedName("vAlign")
    public String vAlign;
    @SerializedName("url")
    public String imageUrl;
    @SerializedName("shape")
    public String shape;

    /**
     * Filled only through setAdditionalProperty or setAdditionalProperties; populate never reads
     * it.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * Not read by populate, which aligns from its containerHAlign argument instead.
     */
    public String hAlign = "";
    /**
     * Stays empty until a caller such as TitleArea copies in a color; it is passed to every text
     * populate call below.
     */
    public String color = "";

    /**
     * Both are read only by the PARAGRAPH case, through BixbyViewStyler.getParagraphLineClamp; -1
     * is the value kept until setLineClamp runs.
     */
    public boolean isInsideList = false;
    public int nLineClamp = -1;

    /**
     * Returns the same field as getImageUrl(); the context is not used.
     */
    public String getImageUrl(Context context) {
        return imageUrl;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getStyle() {
        return style;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getContentOrder() {
        return contentOrder;
    }

    public void setContentOrder(String contentOrder) {
        this.contentOrder = contentOrder;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    @Override
    public List<Content> getContents() {
        return contents;
    }

    public String getHAlign() {
        return hAlign;
    }

    /**
     * Returns the text field, so getValue and getText always agree.
     */
    @Override
    public String getValue() {
        return text;
    }

    public void setHAlign(String hAlign) {
        this.hAlign = hAlign;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Writes into whichever map is current, so after setAdditionalProperties it adds to the map
     * the caller passed in.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * slotLayout must contain the child ids used by the case for this $type; each case makes its
     * own child visible and leaves the other children as they are.
     */
    public View populate(Context context, String containerHAlign, LinearLayout slotLayout) {
        String componentType = get$type();
        // -1 marks that no container alignment was given; later branches test for it before they
        // replace layout params or gravity.
        int gravity = -1;
        if (!TextUtils.isEmpty(containerHAlign)) {
            gravity = BixbyViewUtils.parseGravity(containerHAlign);
        }

        switch (componentType) {
            case PARAGRAPH: {
                TextView slotPara = slotLayout.findViewById(R.id.slot2_paragraph);

                slotPara.setVisibility(View.VISIBLE);
                // A null style falls back to the default style for PARAGRAPH.
                BasicLayouts.populateTextView(slotPara, context, getText(),
                        (getStyle() != null ? getStyle() : BixbyViewStyler.getDefaultTextStyle(componentType)),
                        getColor(), gravity, false, null);

                // Ellipsizing is skipped only when the parsed gravity equals Gravity.END exactly;
                // with -1 or centered text the paragraph is truncated at its end.
                if (gravity != Gravity.END) {
                    slotPara.setEllipsize(TextUtils.TruncateAt.END);
                }

                // When the styler returns -1 there is no clamp, so the view keeps the max lines
                // from its layout.
                final int maxLines = BixbyViewStyler.getParagraphLineClamp(nLineClamp, isInsideList);
                if (maxLines != -1) {
                    slotPara.setMaxLines(maxLines);
                }

                return slotPara;
            }

            case SINGLE_LINE: {
                LinearLayout slot2 = slotLayout.findViewById(R.id.slot2_singleline);
                slot2.setVisibility(View.VISIBLE);

                // The raw containerHAlign string is passed here, not the parsed gravity.
                SingleLineViewHolder<List<Content>> contentSingleLine = new SingleLineViewHolder<>(slot2);
                contentSingleLine.populateSingleLine(getContents(), containerHAlign, getColor());
                return slot2;
            }

            case CELL_CONTENT: {
                LinearLayout slot2 = slotLayout.findViewById(R.id.slot2);
                LinearLayout slot2CellContent = slot2.findViewById(R.id.slot2_cell_content);

                slot2CellContent.setVisibility(View.VISIBLE);
                // Once the id is replaced, this view no longer answers to R.id.slot2_cell_content.
                // A second populate on the same layout would then get null from findViewById.
                slot2CellContent.setId(View.generateViewId());
                slot2CellContent.setOrientation(LinearLayout.VERTICAL);

                // With no container alignment, the cell keeps the layout params from its layout.
                if (gravity != -1) {
                    slot2CellContent.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            gravity));
                    slot2CellContent.setGravity(gravity);
                }

                // Any contentOrder that starts with Secondary, for example SecondaryPrimary, puts
                // the secondary text first; empty, null or any other value keeps primary first.
                // The style names move with their texts, so the secondary text is styled Secondary
                // in either position.
                boolean bPrimaryFirst = true;
                if (!TextUtils.isEmpty(getContentOrder()) && getContentOrder().startsWith("Secondary")) {
                    bPrimaryFirst = false;
                }

                String sTextToDisplayFirst = bPrimaryFirst ? getPrimary() : getSecondary();
                String sTextToDisplaySecond = bPrimaryFirst ? getSecondary() : getPrimary();
                String sFirstLineStyleName = bPrimaryFirst ? "Primary" : "Secondary";
                String sSecondLineStyleName = bPrimaryFirst ? "Secondary" : "Primary";

                Log.MainUi.i(TAG, "layout primary : " + primary + ", secondary : " + secondary);

                if (!TextUtils.isEmpty(sTextToDisplayFirst)) {
                    TextView firstLine = slot2CellContent.findViewById(R.id.first_line);
                    firstLine.setVisibility(View.VISIBLE);

                    // The gap below the first line is added only when a second line will follow.
                    if (!TextUtils.isEmpty(sTextToDisplaySecond)) {
                        firstLine.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.mobile_padding_S_map));
                    }

                    BasicLayouts.populateTextView(firstLine, context, sTextToDisplayFirst, sFirstLineStyleName,
                            getColor(), gravity, true, null);
                    // Set after populateTextView, so this three-line cap replaces any max lines
                    // that call may have set.
                    firstLine.setMaxLines(3);
                }

                if (!TextUtils.isEmpty(sTextToDisplaySecond)) {
                    TextView secondLine = slot2CellContent.findViewById(R.id.second_line);
                    secondLine.setVisibility(View.VISIBLE);
                    BasicLayouts.populateTextView(secondLine, context, sTextToDisplaySecond, sSecondLineStyleName,
                            getColor(), gravity, true, null);

                    secondLine.setMaxLines(3);
                }

                // If both texts are empty, the container is still returned as visible, with
                // neither line made visible here.
                return slot2CellContent;
            }

            case CELL_LABEL: {
                LinearLayout slot2 = slotLayout.findViewById(R.id.slot2_cell_label);
                slot2.setVisibility(View.VISIBLE);

                // The container gets new layout params only when an alignment was given; the label
                // text gets a default gravity below instead.
                if (gravity != -1) {
                    slot2.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    gravity));

                    slot2.setGravity(gravity);
                }

                TextView cellLabel = slot2.findViewById(R.id.text_area_label);
                cellLabel.setVisibility(View.VISIBLE);

                // The default is applied after the container check, so the container stays
                // untouched while the label text still aligns to END.
                if (gravity == -1) {
                    gravity = Gravity.END;
                }

                BasicLayouts.populateTextView(cellLabel, context, getText(),
                        (getStyle() != null ? getStyle() : "Secondary"), getColor(), gravity, false, null);

                // When the styler returns NO_GRAVITY for vAlign, BOTTOM is used. It is OR-ed with
                // the horizontal gravity, so with no container alignment and no vertical match the
                // label sits at END | BOTTOM.
                int vAlign = BixbyViewStyler.getVAlign(this.vAlign);
                if (vAlign == Gravity.NO_GRAVITY) {
                    vAlign = Gravity.BOTTOM;
                }
                cellLabel.setGravity(gravity | vAlign);

                return cellLabel;
            }

            case CELL_IMAGE: {
                LinearLayout slot2 = slotLayout.findViewById(R.id.slot2_image);
                slot2.setVisibility(View.VISIBLE);

                ImageView ivSlot2 = slot2.findViewById(R.id.flex_image_view);
                ivSlot2.setVisibility(View.VISIBLE);

                ivSlot2.setId(View.generateViewId());
                ivSlot2.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // A "Circle" shape loads the image as a circle on the background color.
                int resultSize = context.getResources().getDimensionPixelSize(R.dimen.bixby_view_cell_card_image_side_length);
                String url = getImageUrl(ivSlot2.getContext());
                int finalResultSize = resultSize;
                // The URL, the size and the background color are all read on the calling thread,
                // so the submitted task uses only these captured values.
                int backgroundColor = BixbyViewStyler.getBgColor(context, getBackgroundColor());
                boolean isCircle = CIRCLE.equals(getShape());
                // The load goes to ExecutorUtil with a square target of resultSize on each side;
                // the callback paints the background only for circle images.
                ExecutorUtil.submit(() -> ImageUtil.loadImage(context, url,
                        finalResultSize, finalResultSize, true, isCircle, ivSlot2, loadedView -> {
                            if (isCircle) {
                                loadedView.setBackgroundColor(backgroundColor);
                            }
                        }));

                // The view itself is fixed to the same square size, centered, with a left margin
                // of watch_global_padding.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(resultSize, resultSize, Gravity.CENTER);
                layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
                ivSlot2.setLayoutParams(layoutParams);
                Log.MainUi.i(TAG, "in slot2 image shape = " + getShape());

                return ivSlot2;
            }

            // Any other type is only logged; no child is shown and populate returns null, which
            // callers must allow for.
            default: {
                Log.MainUi.e(TAG, "Missing case in populateSlot2 = " + componentType);
                break;
            }
        }

        return null;
    }

    /**
     * Must be called before populate to change the paragraph clamp.
     */
    public void setInsideList(boolean insideList) {
        isInsideList = insideList;
    }

    public void setLineClamp(int lineClamp) {
        this.nLineClamp = lineClamp;
    }

}
