/*
 * Binds a Content item to a card holding one image, an optional title, an optional external-link
 * row and an optional slot area over the image. setItem fills in defaults for fit, aspect ratio,
 * position and text position, sizes the image to the window width with a height taken from the
 * aspect ratio, then calls the populate helpers in turn. getScaleType is used only when the fit is
 * CONTAIN; for any other fit the position goes to the image loader instead. applyBackground runs
 * after the overlay base colour is set, so its colour is the one that stays.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.TitleArea;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ImageCardViewHolder extends CardViewViewHolder<Content> {

    public ImageCardViewHolder(View view) {
        super(view);
    }

    @Override
    public void setItem(final Content content, boolean isOnWatchFace, String category) {
        super.setItem(content, isOnWatchFace, category);
        CardView cardView = (CardView) itemView;
        Context context = cardView.getContext();

        ImageView imageView = (ImageView) cardView.findViewById(R.id.ic_image);
        String title = content.getLabel();
        String imageUrl = content.getImageUrl(context);

        String objectPosition = content.getObjectPosition();
        String aspectRatio = content.getAspectRatio();
        String objectFit = content.getObjectFit();
        String textPosition = content.getTextPosition();
        // Empty style fields fall back to COVER fit, a "1:1" ratio, CENTER position and OVERLAY
        // text, so every later step gets a value.
        objectFit = TextUtils.isEmpty(objectFit) ? BixbyViewStyler.IMAGE_OBJECT_FIT.COVER.getValue()
                : objectFit;
        aspectRatio = TextUtils.isEmpty(aspectRatio) ? "1:1" : aspectRatio;
        objectPosition = TextUtils.isEmpty(objectPosition) ? BixbyViewStyler.IMAGE_OBJECT_POSITION.CENTER.getValue()
                : objectPosition;
        textPosition = TextUtils.isEmpty(textPosition) ? BixbyViewStyler.TEXT_POSITION.OVERLAY.getValue()
                : textPosition;

        int imageHeight = 0;
        // The image always spans the full window width held statically by BixbyViewInflater; only
        // the height depends on the item.
        int imageWidth = BixbyViewInflater.mWindowWidth;
        // Title padding is computed as for a single column.
        int padding = getTitleAreaPaddingByColSize(context, 1);

        // The title row is made visible only when the label is non-empty; otherwise the layout's
        // own visibility is left as it is.
        if (!TextUtils.isEmpty(title)) {
            populateCardTitle(context, title, padding);
        }
        if (content.getExternalLink()) {
            populateExternalLink(content, imageView);
        }
        // The base class derives the height from this width and the ratio string, and the same
        // height is reused below to offset the slot area.
        imageHeight = getImageHeightByAspectRatio(imageWidth, aspectRatio);
        populateImageView(imageView, new int[]{imageWidth, imageHeight}, imageUrl, aspectRatio, objectPosition, objectFit);
        populateTitleArea(content, textPosition, imageHeight, context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding));
        imageView.setBackground(new ColorDrawable(itemView.getResources().getColor(R.color.bixby_view_card_overlay_base, null)));
        applyBackground(imageView, content.getImageBgColor(), itemView);
    }

    @Override
    public int applyBackground(ImageView imageView, String bgColor, View itemView) {
        Context context = imageView.getContext();
        int bgColorResValue = 0;
        if (!TextUtils.isEmpty(bgColor)) {
            switch (bgColor) {
                case "White":
                    bgColorResValue = context.getColor(R.color.background_image_color_white);
                    break;
                case "Black":
                    bgColorResValue = context.getColor(R.color.background_image_color_black);
                    break;

            }
        }
        imageView.setBackgroundColor(bgColorResValue);
        return bgColorResValue;
    }

    /**
     * Shows the title view and styles it as Title_XS in the overlay font colour, with horizontal
     * padding from the caller and vertical padding from native_renderer_margin_10.
     */
    public final void populateCardTitle(Context context, String title, int padding) {
        int topBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.native_renderer_margin_10);
        TextView titleTextView = (TextView) itemView.findViewById(R.id.ic_title);
        titleTextView.setVisibility(View.VISIBLE);

        BasicLayouts.populateTextView(titleTextView,
                context,
                title,
                "Title_XS",
                "font_overlay_color");
        titleTextView.setPadding(padding, topBottomPadding, padding, topBottomPadding);
    }

    /**
     * Unhides the external-link row and lets the Content fill it with its own views.
     */
    public final void populateExternalLink(Content content, ImageView imageView) {
        LinearLayout bottomArea = (LinearLayout) itemView.findViewById(R.id.external_link);
        bottomArea.setVisibility(View.VISIBLE);
        content.populateExternalLinkLayout(bottomArea);
    }

    /**
     * Does nothing when the content has no title area. Otherwise the slot layout gets a top
     * padding of half the image height (a 400 px image gives 200 px) and the full margin below it,
     * while the overlay gets half the margin below.
     */
    public final void populateTitleArea(Content content, String textPosition, int imageHeight, int margin) {

        Context context = itemView.getContext();
        TitleArea titleArea = content.getTitleArea();

        if (titleArea != null) {
            LinearLayout overlayLayout = (LinearLayout) itemView.findViewById(R.id.overlay);
            LinearLayout slotLayout = (LinearLayout) itemView.findViewById(R.id.ic_slotview);

            slotLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            slotLayout.setPadding(0, imageHeight / 2, 0, margin);
            overlayLayout.setPadding(0, 0, 0, margin / 2);


            // An exact OVERLAY match selects the overlay gradient; any other text position selects
            // the default gradient.
            if (BixbyViewStyler.TEXT_POSITION.OVERLAY.getValue().contentEquals(textPosition)) {
                overlayLayout.setBackground(context.getDrawable(R.drawable.image_card_text_overlay_gradient));
            } else {
                overlayLayout.setBackground(context.getDrawable(R.drawable.image_card_text_overlay_gradient_default));
            }

            slotLayout.setOrientation(LinearLayout.VERTICAL);
            content.addSlotView(context, titleArea, slotLayout);
        }

    }

    /**
     * The size array is {width, height}. The fit is compared case-insensitively, and only CONTAIN
     * sets a scale type here.
     */
    public final void populateImageView(ImageView imageView, int[] wh, String imageUrl, String aspectRatio, String position, String objectFit) {

        imageView.setLayoutParams(new LinearLayout.LayoutParams(wh[0], wh[1]));

        if (BixbyViewStyler.IMAGE_OBJECT_FIT.CONTAIN.getValue().equalsIgnoreCase(objectFit)) {
            loadImageFromUrl(imageView, imageUrl, wh[0], wh[1], null, false);
            imageView.setScaleType(getScaleType(position, aspectRatio));
        } else {
            loadImageFromUrl(imageView, imageUrl, wh[0], wh[1], position, false);
        }
    }

    /**
     * An empty position gives FIT_CENTER. The ratio must be "w:h" with two numeric parts, or
     * parsing throws. When w is not greater than h, TOP and BOTTOM map to FIT_START and FIT_END;
     * otherwise LEFT and RIGHT do, and any other position stays FIT_CENTER. For example, "16:9"
     * with RIGHT gives FIT_END, and "1:1" with LEFT gives FIT_CENTER, because a square counts as
     * portrait.
     */
    @Override
    public ScaleType getScaleType(String position, String aspectRatio) {

        ScaleType scaleType = ScaleType.FIT_CENTER;
        if (TextUtils.isEmpty(position)) {
            return scaleType;
        }
        String[] parts = aspectRatio.split(":");
        boolean isPort = (Float.parseFloat(parts[0]) <= Float.parseFloat(parts[1]));
        if (isPort) {
            if (BixbyViewStyler.IMAGE_OBJECT_POSITION.TOP.getValue().contentEquals(position)) {
                scaleType = ScaleType.FIT_START;
            } else if (BixbyViewStyler.IMAGE_OBJECT_POSITION.BOTTOM.getValue().contentEquals(position)) {
                scaleType = ScaleType.FIT_END;
            }
        } else {
            if (BixbyViewStyler.IMAGE_OBJECT_POSITION.LEFT.getValue().contentEquals(position)) {
                scaleType = ScaleType.FIT_START;
            } else if (BixbyViewStyler.IMAGE_OBJECT_POSITION.RIGHT.getValue().contentEquals(position)) {
                scaleType = ScaleType.FIT_END;
            }
        }
        return scaleType;
    }

    @Override
    public int getImageCornerRadius() {
        return (itemView.getResources().getDimensionPixelSize(R.dimen.image_corner_radius));
    }
}
