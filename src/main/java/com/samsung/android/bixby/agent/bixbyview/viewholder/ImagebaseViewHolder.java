/*
 * Holds the image handling shared by the image view holders: background colors, rounded clipping,
 * size and padding lookups, and asynchronous loading. The view holders call loadImageFromUrl with
 * a target size and an optional position. When a position is given, the loaded bitmap goes through
 * centerCrop, which scales it to cover the target and shifts it to match the position before the
 * result is posted back to the view. Subclasses supply only the corner radius, which
 * applyRoundCorner uses.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.base.BaseComponent;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.log.NRLog;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.nativerenderer.R;

public abstract class ImagebaseViewHolder<T extends BaseComponent> extends BaseViewHolder<T> {
    private static final String TAG = "ImagebaseViewHolder";

    /**
     * The filter and dither flags smooth the bitmap when centerCrop draws it scaled.
     */
    public static final Paint DEFAULT_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    public ImagebaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract int getImageCornerRadius();

    /**
     * Colors both the image and the view behind it the same and returns that color; an empty or
     * null name gives transparent.
     */
    public int applyBackground(ImageView imageView, String bgColor, View backgroundView) {
        int color = Color.TRANSPARENT;
        if (!TextUtils.isEmpty(bgColor)) {
            color = BixbyViewStyler.getBgColor(imageView.getContext(), bgColor);
        }
        backgroundView.setBackgroundColor(color);
        imageView.setBackgroundColor(color);
        return color;
    }

    /**
     * True for clickable items, for Image items with the lightbox on, and for the ThumbnailCard
     * and ImageList types.
     */
    public boolean isRoundingRequired(Content object) {
        return isClickable(object) || ("Image".equals(object.get$type()) && object.isLightboxEnabled()) ||
                "ThumbnailCard".equals(object.get$type()) || "ImageList".equals(object.get$type()) ||
                "ThumbnailCard".equals(object.get$type());
    }

    /**
     * The transparent drawable only gives the view a rounded outline; clipping to that outline is
     * what rounds the drawn content.
     */
    public void applyRoundCorner(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(getImageCornerRadius());
        gradientDrawable.setColor(view.getResources().getColor(android.R.color.transparent, null));
        view.setBackground(gradientDrawable);
        view.setClipToOutline(true);
    }

    /**
     * Height is width times the second part divided by the first, in integer math: width 1080 and
     * "16:9" give 607. A ratio without exactly two parts returns 0. A part that is not a number is
     * logged, and any part not yet parsed stays 1.
     */
    public int getImageHeightByAspectRatio(final int width, final String aspectRatio) {
        int xAxisValue = 1;
        int yAxisValue = 1;
        try {
            String[] vals = aspectRatio.split(":");
            if(vals != null && vals.length == 2) {
                xAxisValue = Integer.parseInt(vals[0]);
                yAxisValue = Integer.parseInt(vals[1]);
            } else {
                NRLog.d(TAG, "error while parsing, cannot parse aspect Ratio " + aspectRatio);
                return 0;
            }
        } catch (NumberFormatException e) {
            NRLog.e(TAG, "Improper aspect ratio", aspectRatio);
        }
        return (width * yAxisValue) / xAxisValue;
    }

    /**
     * Two or three columns use the 10 padding dimension; one column and any other value use the 20
     * one.
     */
    public int getTitleAreaPaddingByColSize(Context context, final int colSize) {
        int defaultPadding = R.dimen.image_card_title_area_padding_20;
        int titlePadding = defaultPadding;
        switch (colSize) {
            case 2:
            case 3:
                titlePadding = R.dimen.image_card_title_area_padding_10;
                break;
            case 1:
            default:
                titlePadding = defaultPadding;
                break;
        }
        return context.getResources().getDimensionPixelSize(titlePadding);
    }

    /**
     * Only the SMALL size value selects the small dimension; null, empty or any other value gets
     * the medium one.
     */
    public int getThumbnailImageWidth(String size) {
        final int defaultImageSize = R.dimen.thumbnail_image_size_medium;

        int imageSizePdttId = defaultImageSize;
        if (!TextUtils.isEmpty(size) && BixbyViewStyler.IMAGE_SIZE.SMALL.getValue().equals(size)) {
            imageSizePdttId = R.dimen.thumbnail_image_size_small;
        }
        return itemView.getResources().getDimensionPixelSize(imageSizePdttId);
    }

    /**
     * Returns null for any position other than top, bottom or center, so callers must check before
     * applying it.
     */
    public ImageView.ScaleType getScaleType(String position, String aspectRatio) {
        ImageView.ScaleType scaleType = null;
        if (BixbyViewStyler.IMAGE_OBJECT_POSITION.TOP.getValue().equals(position)) {
            scaleType = ImageView.ScaleType.FIT_START;
        } else if (BixbyViewStyler.IMAGE_OBJECT_POSITION.BOTTOM.getValue().equals(position)) {
            scaleType = ImageView.ScaleType.FIT_END;
        } else if (BixbyViewStyler.IMAGE_OBJECT_POSITION.CENTER.getValue().equals(position)) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        return scaleType;
    }

    public void loadImageFromUrl(final ImageView imageView, final String url, final int width,
                                    final int height, final String position, boolean isRounded) {
        // The last argument is a callback on the loaded view; whether a position was given is
        // passed to ImageUtil as a flag.
        ExecutorUtil.submit(() -> ImageUtil.loadImage(imageView.getContext(), url, position!= null, isRounded, imageView, view -> {
            final Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // With no bitmap, the view is painted white and kept at the requested size, so the
            // layout keeps its space.
            if (bitmap == null) {
                view.post(() -> {
                    view.setForeground(new ColorDrawable(Color.WHITE));
                    view.getLayoutParams().width = width;
                    view.getLayoutParams().height = height;
                });
            } else {
                try {
                    if(position != null){
                        Bitmap centerCroppedImage = centerCrop(bitmap, width, height, position);
                        // Both branches set the bitmap through view.post so the view is changed on
                        // its UI thread.
                        view.post(() -> view.setImageBitmap(centerCroppedImage));
                    }
                    else
                        view.post(() -> view.setImageBitmap(bitmap));
                } catch (Exception e) {
                    NRLog.e(TAG, "Exception in loadImageFromUrl() ", e.getMessage());
                }
            }
        }));
    }

    /**
     * position must not be null, since it is compared with contentEquals.
     */
    public final Bitmap centerCrop(Bitmap bitmap, int desiredWidth, int desiredHeight, String position) {

        if (bitmap.getWidth() == desiredWidth && bitmap.getHeight() == desiredHeight) {
            return bitmap;
        }

        final Matrix m = new Matrix();

        float matrix_scale;
        // Cross-multiplying compares aspect ratios without division; the larger of the two scale
        // factors is chosen so the image covers the whole target and the overflow is cut off.
        if (bitmap.getWidth() * desiredHeight > desiredWidth * bitmap.getHeight()) {
            matrix_scale = desiredHeight / (float) bitmap.getHeight();
        } else {
            matrix_scale = desiredWidth / (float) bitmap.getWidth();
        }

        float dx = 0, dy = 0;
        if (BixbyViewStyler.IMAGE_OBJECT_POSITION.LEFT.getValue().contentEquals(position)) {
            dx = 0;
            dy = 0;
        }
        else if(BixbyViewStyler.IMAGE_OBJECT_POSITION.RIGHT.getValue().contentEquals(position)) {
            // Aligns the right edge: the negative offset moves the overflow off the left side.
            dx = desiredWidth - bitmap.getWidth() * matrix_scale;
            dy = 0;
        }
        else if(BixbyViewStyler.IMAGE_OBJECT_POSITION.TOP.getValue().contentEquals(position)) {
            // Top and bottom center the image horizontally; bottom also pushes any vertical
            // overflow upward.
            dx = (desiredWidth - bitmap.getWidth() * matrix_scale) * 0.5f;
            dy = 0;
        }
        else if(BixbyViewStyler.IMAGE_OBJECT_POSITION.BOTTOM.getValue().contentEquals(position)) {
            dx = (desiredWidth - bitmap.getWidth() * matrix_scale) * 0.5f;
            dy = desiredHeight - bitmap.getHeight() * matrix_scale;
        }
        else {
            // For any other position the overflow is split evenly: a 200x100 bitmap into 100x100
            // scales by 1.0 and gets dx = (100 - 200) * 0.5 = -50.
            if (bitmap.getWidth() * desiredHeight > desiredWidth * bitmap.getHeight()) {
                dx = (desiredWidth - bitmap.getWidth() * matrix_scale) * 0.5f;
                dy = 0;
            } else {
                dy = (desiredHeight - bitmap.getHeight() * matrix_scale) * 0.5f;
            }
        }
        m.setScale(matrix_scale, matrix_scale);
        m.postTranslate(dx, dy);

        final Bitmap result = Bitmap.createBitmap(desiredWidth, desiredHeight,
                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        // Copies whether the source has alpha onto the result before drawing.
        TransformationUtils.setAlpha(bitmap, result);

        final Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, m, DEFAULT_PAINT);
        // Detaches the result from the canvas before returning it.
        canvas.setBitmap(null);
        return result;
    }
}
