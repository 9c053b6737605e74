/*
 * Holds one node of a card or list description deserialized by Gson. $type names the component,
 * and the other fields carry its text, colors, images, map markers, video data and child nodes. A
 * node nests further nodes through contents, vboxes, left and right, and through up to five slot
 * objects. populateSlotView and populateCellAreaSlotView copy this node's alignment and
 * isInsideCard flag into each non-null slot, reveal the matching slot view in a layout the caller
 * supplies, and let the slot fill it. isInsideCard starts false and must be set before those calls
 * for the slots to receive it.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.base.BaseImageListComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseListComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseTextComponent;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Content implements BaseListComponent, BaseTextComponent, BaseImageListComponent {

    /**
     * Log tag for the error lines written by both addSlotView overloads.
     */
    public static final String TAG = "content";
    public static final String SINGLE_LINE = "SingleLine";
    public static final String HBOX = "HBox";
    public static final String TEXT = "Text";
    public static final String PARAGRAPH = "Paragraph";
    public static final String IMAGE_LABEL = "ImageLabel";
    public static final String ATTRIBUTION_LINK = "AttributionLink";
    public static final String TITLE_AREA = "TitleArea";
    public static final String CELL_AREA = "CellArea";
    public static final String THUMBNAIL_AREA = "ThumbnailArea";
    public static final String IMAGE_CAROUSEL = "ImageCarousel";
    public static final String IMAGE_LIST = "ImageList";
    public static final String OVERFLOW_SCROLL = "Scroll";
    public static final String DIVIDER = "Divider";
    public static final String INPUT_CELL = "InputCell";
    public static final String SPLIT_INPUT_CELL = "SplitInputCell";
    public static final String VERTICAL_SPACER = "VerticalSpacer";
    public static final String TITLE_CARD = "TitleCard";
    public static final String CELL_CARD = "CellCard";
    public static final String IMAGE_CARD = "ImageCard";
    public static final String COMPOUND_CARD = "CompoundCard";
    public static final String MAP_CARD = "MapCard";
    public static final String THUMBNAIL = "ThumbnailCard";
    public static final String SPACER = "Spacer";
    public static final String PROGRESS_BAR = "ProgressBar";
    public static final String IMAGE = "Image";
    public static final String VIDEO = "Video";
    public static final String PARTITIONED = "Partitioned";

    /**
     * Component kind, read from the JSON key "$type"; the string constants above spell kind names
     * such as "HBox" or "CellCard".
     */
    @SerializedName("$type")
    public String $type;

    @SerializedName("color")
    public String color;

    /**
     * Read from "backgroundColor" and reached through getImageBgColor and setImageBgColor; it is a
     * separate field from bgColor, which reads the "bgColor" key.
     */
    @SerializedName("backgroundColor")
    public String backgroundColor;

    @SerializedName("ariaLabel")
    public String ariaLabel;

    @SerializedName("value")
    public String value;

    @SerializedName("text")
    public String text;

    /**
     * Null rather than an empty list when the JSON has no "contents" key, so callers of
     * getContents must check for null; vboxes behaves the same way.
     */
    @SerializedName("contents")
    public List<Content> contents = null;

    @SerializedName("size")
    public String size;

    @SerializedName("style")
    public String style;

    @SerializedName("images")
    public List<Image> mImages;

    @SerializedName("titleArea")
    public TitleArea titleArea;

    @Expose
    @SerializedName("intent")
    public String intent;

    /**
     * Stays 0 when the JSON lacks "columnSize", since a primitive int cannot be null; zoom behaves
     * the same way.
     */
    @SerializedName("columnSize")
    public int columnSize;

    @SerializedName("overflow")
    public String overflow;

    @SerializedName("vboxes")
    public List<Vbox> vboxes = null;

    /**
     * Gson fills this from either "aspectRatio" or "imageAspectRatio"; url, lightThemeUrl,
     * darkThemeUrl and shape each accept their alternate key the same way.
     */
    @SerializedName(value = "aspectRatio", alternate = {"imageAspectRatio"})
    public String aspectRatio;

    @SerializedName("bgColor")
    public String bgColor;

    @SerializedName(value = "url", alternate = {"imageUrl"})
    public String url;

    @SerializedName(value = "lightThemeUrl", alternate = {"lightThemeImageUrl"})
    public String lightThemeUrl;

    @SerializedName("objectFit")
    public String objectFit;

    @SerializedName("textPosition")
    public String textPosition;

    @SerializedName("imageSize")
    public String imageSize;

    @SerializedName(value = "shape", alternate = {"imageShape"})
    public String shape;

    @SerializedName("imagePosition")
    public String imagePosition;

    @SerializedName("objectPosition")
    public String objectPosition;

    @SerializedName(value = "darkThemeUrl", alternate = {"darkThemeImageUrl"})
    public String darkThemeUrl;

    @SerializedName("showMoreText")
    public String showMoreText;

    @SerializedName("hAlign")
    public String hAlign;

    /**
     * The JSON key is "isExternalLink" while the field is externalLink; it is false when the key
     * is absent.
     */
    @SerializedName("isExternalLink")
    public boolean externalLink;

    @SerializedName("externalLinkLabel")
    public String externalLinkLabel;

    /**
     * slot1 is a Slot1, while slot2 through slot5 share the Slot2 type; each fills the layout
     * child whose id carries its number.
     */
    @SerializedName("slot1")
    public Slot1 slot1;

    @SerializedName("slot2")
    public Slot2 slot2;

    @SerializedName("slot3")
    public Slot2 slot3;

    @SerializedName("slot4")
    public Slot2 slot4;

    @SerializedName("slot5")
    public Slot2 slot5;

    /**
     * The initializer keeps this true when the JSON has no "lightboxEnabled" key, because Gson
     * runs the no-argument constructor before setting the fields it finds.
     */
    @SerializedName("lightboxEnabled")
    public boolean lightboxEnabled = true;

    @SerializedName("poster")
    public String poster;

    @SerializedName("provider")
    public String provider;

    @SerializedName("videoId")
    public String videoId;

    @SerializedName("markers")
    public List<Marker> markers;

    @SerializedName("zoom")
    public int zoom;

    @SerializedName("logo")
    public Logo logo;

    /**
     * left and right hold nested nodes, reached through getLeftContent and getRightContent.
     */
    @SerializedName("left")
    public Content left;

    @SerializedName("right")
    public Content right;

    public boolean isInsideCard = false;

    /**
     * Starts as an empty map, so getAdditionalProperties returns a non-null map unless
     * setAdditionalProperties was given null.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    public int getColumnSize() {
        return columnSize;
    }

    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImageBgColor() {
        return backgroundColor;
    }

    public void setImageBgColor(String imageBgColor) {
        this.backgroundColor = imageBgColor;
    }

    public String getAriaLabel() {
        return ariaLabel;
    }

    public void setAriaLabel(String ariaLabel) {
        this.ariaLabel = ariaLabel;
    }

    public TitleArea getTitleArea() {
        return titleArea;
    }

    public void setTitleArea(TitleArea titleArea) {
        this.titleArea = titleArea;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public Slot2 getSlot3() {
        return slot3;
    }

    public void setSlot3(Slot2 slot3) {
        this.slot3 = slot3;
    }

    public Slot2 getSlot4() {
        return slot4;
    }

    public void setSlot4(Slot2 slot4) {
        this.slot4 = slot4;
    }

    public Slot2 getSlot5() {
        return slot5;
    }

    public void setSlot5(Slot2 slot5) {
        this.slot5 = slot5;
    }

    public String getAspectRatio() {
        return this.aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getObjectFit() {
        return objectFit;
    }

    /**
     * Treats null or empty as "Overlay" and writes that default back into the field, so later
     * direct reads of textPosition see "Overlay" too. For example, JSON without "textPosition"
     * yields "Overlay" on the first call.
     */
    public String getTextPosition() {
        if (TextUtils.isEmpty(textPosition)) {
            textPosition = "Overlay";
        }
        return textPosition;
    }

    public void setObjectFit(String objectFit) {
        this.objectFit = objectFit;
    }

    public String getObjectPosition() {
        return objectPosition;
    }

    public void setObjectPosition(String objectPosition) {
        this.objectPosition = objectPosition;
    }

    public boolean isLightboxEnabled() {
        return lightboxEnabled;
    }

    public void setLightboxEnabled(boolean lightboxEnabled) {
        this.lightboxEnabled = lightboxEnabled;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public String getHAlign() {
        return hAlign;
    }

    public void sethAlign(String hAlign) {
        this.hAlign = hAlign;
    }

    public Slot1 getSlot1() {
        return slot1;
    }

    public void setSlot1(Slot1 slot1) {
        this.slot1 = slot1;
    }

    public Slot2 getSlot2() {
        return slot2;
    }

    public void setSlot2(Slot2 slot2) {
        this.slot2 = slot2;
    }


    @Override
    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public List<Vbox> getVboxes() {
        return vboxes;
    }

    public void setVboxes(List<Vbox> vboxes) {
        this.vboxes = vboxes;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOverflow() {
        return overflow;
    }

    public void setOverflow(String overflow) {
        this.overflow = overflow;
    }

    /**
     * Returns darkThemeUrl whenever it is non-empty, and otherwise url, which may be null;
     * lightThemeUrl is not consulted. For example, darkThemeUrl "" and url "a.png" gives "a.png".
     */
    public String getImageUrl(Context context) {
        if (!TextUtils.isEmpty(this.darkThemeUrl)) {
            return this.darkThemeUrl;
        } else {
            return this.url;
        }
    }

    public String getImagePosition() {
        return imagePosition;
    }

    /**
     * Declared here among the methods but bound like the other fields, from the JSON key "label".
     */
    @SerializedName("label")
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getText() { return text; }

    public void setText(String value) { this.text = value; }

    public String getShowMoreText() {
        return showMoreText;
    }

    @Override
    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        this.mImages = images;
    }

    public boolean getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(boolean externalLink) {
        this.externalLink = externalLink;
    }

    public String getExternalLinkLabel() {
        return externalLinkLabel;
    }

    public void setExternalLinkLabel(String externalLinkLabel) {
        this.externalLinkLabel = externalLinkLabel;
    }

    public List<Marker> getMarkers() {
        return this.markers;
    }

    public void setMarkers(List<Marker> markers) {
        this.markers = markers;
    }

    public int getZoom() {
        return this.zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public Logo getLogo() {
        return this.logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public boolean isInsideCard() {
        return this.isInsideCard;
    }

    public void setInsideCard(boolean insideCard) {
        isInsideCard = insideCard;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    @Override
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getProvider() {
        return provider;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Content getLeftContent() {
        return this.left;
    }

    public void setLeftContent(Content content) {
        this.left = content;
    }

    public Content getRightContent() {
        return this.right;
    }

    public void setRightContent(Content content) {
        this.right = content;
    }

    public String getImageSize() {
        return imageSize;
    }

    /**
     * Fills the children with ids slot1 to slot5 from the non-null slots and stacks them with a
     * watch_small_padding top margin between visible ones. view must hold a LinearLayout for every
     * id whose slot is non-null, because the findViewById results are used unchecked. Null slots
     * are not touched, so their views keep whatever visibility the layout gives them.
     */
    public void populateSlotView(Context context, LinearLayout view) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.watch_small_padding);
        // spacer is the top margin for the next present slot: padding once a slot has been placed,
        // 0 while none has. Traced: with only slots 2 and 4, slot2 gets 0 and slot4 gets padding;
        // with slots 1 and 3, they get 0 and padding.
        int spacer = padding;
        String align = getHAlign();
        // The container's gravity changes only when hAlign is missing; a set hAlign still reaches
        // the slots but leaves the container's gravity as the layout has it.
        if (TextUtils.isEmpty(align)) {
            align = "center";
            view.setGravity(BixbyViewUtils.parseGravity(align));
        }

        LinearLayout slotView;
        if (slot1 != null) {
            slot1.setHAlign(align);
            // Each slot gets the line clamp BixbyViewStyler returns for its own position, 1
            // through 5, with all three flags false.
            slot1.setLineClamp(BixbyViewStyler.getLineClamp(1, false, false, false));
            slot1.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot1);
            // The first slot always sits flush at the top, whatever value spacer holds.
            setSlotGap(slotView, 0);
            slotView.setVisibility(View.VISIBLE);
            slot1.populate(context, align, slotView);
        } else {
            // Without slot1, the next present slot must also start flush, so the gap drops to 0
            // here and returns to padding after that slot is placed.
            spacer = 0;
        }

        if (slot2 != null) {
            slot2.setHAlign(align);
            slot2.setLineClamp(BixbyViewStyler.getLineClamp(2, false, false, false));
            slot2.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot2);
            setSlotGap(slotView, spacer);
            slotView.setVisibility(View.VISIBLE);
            slot2.populate(context, align, slotView);
            // From here on, each later present slot is separated by one padding.
            spacer = padding;
        }

        if (slot3 != null) {
            slot3.setHAlign(align);
            slot3.setLineClamp(BixbyViewStyler.getLineClamp(3, false, false, false));
            slot3.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot3);
            setSlotGap(slotView, spacer);
            slotView.setVisibility(View.VISIBLE);
            slot3.populate(context, align, slotView);
            spacer = padding;
        }

        if (slot4 != null) {
            slot4.setHAlign(align);
            slot4.setLineClamp(BixbyViewStyler.getLineClamp(4, false, false, false));
            slot4.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot4);
            setSlotGap(slotView, spacer);
            slotView.setVisibility(View.VISIBLE);
            slot4.populate(context, align, slotView);
            spacer = padding;
        }

        if (slot5 != null) {
            slot5.setHAlign(align);
            slot5.setLineClamp(BixbyViewStyler.getLineClamp(5, false, false, false));
            slot5.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot5);
            setSlotGap(slotView, spacer);
            slotView.setVisibility(View.VISIBLE);
            slot5.populate(context, align, slotView);
        }
    }

    /**
     * Replaces the view's layout params with fresh WRAP_CONTENT ones whose only margin is the top
     * one. Any width, height, weight or other margin the layout set for that slot is dropped.
     */
    private void setSlotGap(LinearLayout view, int spacing) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, spacing, 0, 0);
        view.setLayoutParams(params);
    }

    /**
     * Fills the cell-area slot children from the non-null slots in order and, unlike
     * populateSlotView, sets no layout params or margins. When centering does not apply, align is
     * hAlign as stored, possibly null, and reaches every slot unchanged, while the container's
     * gravity is left alone.
     */
    public void populateCellAreaSlotView(Context context, LinearLayout view) {
        boolean isDefaultAlignConfigurable = false;

        // The short-circuit keeps get$type from being called when slot3 is null, but a non-null
        // slot3 must carry a non-null $type or equals throws. For example, slot1 null with slot3
        // of type "CellLabel" sets the flag, while slot1 null with slot3 of any other type does
        // not.
        if (slot1 == null && (slot3 == null || slot3.get$type().equals("CellLabel"))) {
            isDefaultAlignConfigurable = true;
        }
        String align = getHAlign();
        if (isDefaultAlignConfigurable) {
            // Without slot1 and with no slot3 other than a label, the slots are centered
            align = "center";
            view.setGravity(BixbyViewUtils.parseGravity(align));
        }

        LinearLayout slotView;

        if (slot1 != null) {
            slot1.setHAlign(align);
            slot1.setLineClamp(BixbyViewStyler.getLineClamp(1, false, false, false));
            slot1.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot1);
            slotView.setVisibility(View.VISIBLE);
            slot1.populate(context, align, slotView);
        }

        if (slot2 != null) {
            slot2.setHAlign(align);
            slot2.setLineClamp(BixbyViewStyler.getLineClamp(2, false, false, false));
            slot2.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot2);
            slotView.setVisibility(View.VISIBLE);
            slot2.populate(context, align, slotView);
        }

        if (slot3 != null) {
            slot3.setHAlign(align);
            slot3.setLineClamp(BixbyViewStyler.getLineClamp(3, false, false, false));
            slot3.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot3);
            // A "CellLabel" slot3 is drawn into the separate slot3_label view instead of slot3, so
            // the slot3 view stays as the layout has it; the same non-null $type rule applies.
            if (slot3.get$type().equals("CellLabel")) {
                slotView = view.findViewById(R.id.slot3_label);
            }
            slotView.setVisibility(View.VISIBLE);
            slot3.populate(context, align, slotView);
        }

        if (slot4 != null) {
            slot4.setHAlign(align);
            slot4.setLineClamp(BixbyViewStyler.getLineClamp(4, false, false, false));
            slot4.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot4);
            slotView.setVisibility(View.VISIBLE);
            slot4.populate(context, align, slotView);
        }

        if (slot5 != null) {
            slot5.setHAlign(align);
            slot5.setLineClamp(BixbyViewStyler.getLineClamp(5, false, false, false));
            slot5.setInsideList(isInsideCard);
            slotView = view.findViewById(R.id.slot5);
            slotView.setVisibility(View.VISIBLE);
            slot5.populate(context, align, slotView);
        }
    }

    /**
     * Always shows the container. Only when externalLinkLabel is non-null is the label view inside
     * it shown, styled "Detail_M_Soft" and cut to one line with a trailing ellipsis, so an empty
     * string still gives a visible empty label.
     */
    public void populateExternalLinkLayout(View externalLinkLayout) {
        externalLinkLayout.setVisibility(View.VISIBLE);
        if (getExternalLinkLabel() != null) {
            TextView externalLinkLabel = externalLinkLayout.findViewById(R.id.ext_link_label);
            BixbyViewStyler.applyTextStyle(externalLinkLabel, "Detail_M_Soft");
            externalLinkLabel.setVisibility(View.VISIBLE);
            externalLinkLabel.setText(getExternalLinkLabel());
            externalLinkLabel.setMaxLines(1);
            externalLinkLabel.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Fills parentView from slotContent's own slots, alignment and isInsideCard, not this node's;
     * a null slotContent is logged and nothing else happens.
     */
    public void addSlotView(Context context, Content slotContent, LinearLayout parentView) {
        if (slotContent == null) {
            Log.MainUi.e(TAG, ("addSlotView, but content is null"));
            return;
        }
        slotContent.populateSlotView(context, parentView);
    }

    /**
     * Same null handling for a TitleArea, but the inside-card flag passed on is this node's
     * isInsideCard rather than one held by the title area.
     */
    public void addSlotView(Context context, TitleArea slotContent, LinearLayout parentView) {
        if (slotContent == null) {
            Log.MainUi.e(TAG, "addSlotView, but titleArea is null");
            return;
        }
        slotContent.populateSlotView(context, parentView, isInsideCard);
    }
}
