package com.samsung.android.bixby.agent.bixbyview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewPngDecoder;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewSvgDecoder;
import com.samsung.android.bixby.agent.bixbyview.log.NRLog;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * ImageUtil is the utility class to manage all kinds of image loading.
 * This class provides multiple APIs for the image load.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";


    /**
     * Implemented by callers that need the ImageView once the bitmap is on it. The GIF loader
     * takes no callback, so it is never invoked for GIF urls.
     */
    public interface PostImageSetCallback {

        /**
         * This callback is being called on the Main thread after the image is set to the view
         * @param imageView the ImageView the image was set to
         */
        void postImageSetCallback(ImageView imageView);
    }

    /**
     * Loads the image from the given url.
     * @param context android context
     * @param url the url of the image to be loaded
     * @param isCenterCrop true or false to center crop the image.
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadImage(@NonNull Context context, @NonNull String url, boolean isCenterCrop,
            boolean isCircleCrop, ImageView imageView,
            PostImageSetCallback callback) {

        // @NonNull is only a lint hint, so the null check is repeated at runtime.
        if (Objects.isNull(context)) {
            throw new IllegalArgumentException("context is null.");
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is either empty or null.");
        }
        // Passing 0 for width and height makes the network loaders skip override(), so the image
        // keeps its source size.
        return parse(context, url, 0, 0, isCenterCrop, isCircleCrop, imageView, callback);
    }

    /**
     * Provide a way to load specific image size instead of loading the full image and later resize the same.
     * @param context android context  Must not be null.
     * @param url the url of the image to be loaded Must not be null.
     * @param width The width in pixels to override image with Must be greater than 0
     * @param height The height in pixels to override image with Must be greater than 0
     * @param isCenterCrop true or false to center crop the image.
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadImage(@NonNull Context context, @NonNull String url, int width, int height,
            boolean isCenterCrop, boolean isCircleCrop, ImageView imageView, PostImageSetCallback callback) {

        if (Objects.isNull(context)) {
            throw new IllegalArgumentException("context is null.");
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is either empty or null.");
        }
        // Sizes are rejected here because parse treats any non-positive size as no override rather
        // than as an error.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("improper width and height values");
        }
        return parse(context, url, width, height, isCenterCrop, isCircleCrop, imageView, callback);
    }

    /**
     * Picks a loader from the url prefix and returns its bitmap, or null for an unknown scheme or
     * a failed load. Network and data loads run on the calling thread, and the network paths block
     * until Glide finishes, so call this off the main thread. Only setting the view is posted back
     * to it. Unlike loadImage, this does no argument checks, so url must not be null.
     */
    public static Bitmap parse(@NonNull Context context, @NonNull String url, int width, int height,
            boolean isCenterCrop, boolean isCircleCrop, ImageView imageView, PostImageSetCallback callback) {
        Bitmap image = null;
        // data: urls carry the image inline and are decoded locally without Glide.
        if (url.startsWith("data:image/svg+xml")) {
            image = loadSVGImage(context, url, isCircleCrop, imageView, callback);
        } else if (url.startsWith("data:image/png")) {
            image = loadPngToImageView(context, url, isCircleCrop, imageView, callback);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // The format is chosen by searching the whole url for "svg", then "gif", in all-lower
            // or all-upper case. If both appear, svg is chosen.
            if (url.contains("svg") || url.contains("SVG")) {
                image = loadSVGImageFromNetwork(context, url, width, height, isCenterCrop, isCircleCrop, imageView,
                        callback);
            } else if (url.contains("gif") || url.contains("GIF")) {
                // This path returns null; the GIF reaches only the view, never the caller.
                image = loadGIFImageFromNetwork(context, url, width, height, isCenterCrop, isCircleCrop, imageView);
            } else {
                image = loadImageFromNetwork(context, url, width, height, isCenterCrop, isCircleCrop, imageView,
                        callback);
            }
        } else if (url.startsWith("content://")) {
            image = loadImageFromContentURI(context, url, isCircleCrop, imageView, callback);
        } else {
            // Unknown schemes are only logged; the caller gets null and the view is left
            // untouched.
            NRLog.e(TAG, "Unknown Image URL encountered:", url);
        }

        return image;
    }

    /**
     * Read the Content URI and apply the defined transformations to it.
     * @param context android context
     * @param url the url of the image to be loaded
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadImageFromContentURI(@NonNull Context context, @NonNull String url,
            boolean isCircleCrop, ImageView imageView,
             PostImageSetCallback callback) {
        // The photo is decoded synchronously on the calling thread; only the view update is
        // posted.
        Bitmap image = ContentUriHelper.openPhoto(context.getContentResolver(), url);
        if (image == null) {
            return null;
        } else {
            if (isCircleCrop) {
                Bitmap circularImage = getRoundedCornerBitmap(image);
                // The source is recycled once the cropped copy exists, so only circularImage may
                // be used or returned after this line.
                image.recycle();
                if (imageView != null) {
                    imageView.post(() -> {
                        imageView.setImageBitmap(circularImage);
                        if (callback != null) {
                            callback.postImageSetCallback(imageView);
                        }
                    });
                }
                return circularImage;
            } else {
                if(imageView != null)
                    imageView.post(() -> {
                        imageView.setImageBitmap(image);
                        if (callback != null) {
                            callback.postImageSetCallback(imageView);
                        }
                    });
            }
        }
        return image;
    }

    /**
     * Load local PNG image to the ImageView directly.
     * @param context android context
     * @param url the url of the data:// image to be loaded
     * @param isCircleCrop apply circular cropping
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback  the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadPngToImageView(@NonNull Context context, @NonNull String url,
            boolean isCircleCrop, ImageView imageView,
            PostImageSetCallback callback) {

        // A null result means the data could not be decoded; the view is then left unchanged.
        Bitmap imageBitmap = BixbyViewPngDecoder.decode(url);
        if (imageBitmap == null) {
            return null;
        } else {
            if (isCircleCrop) {
                Bitmap circularImage = getRoundedCornerBitmap(imageBitmap);
                // imageBitmap is recycled here, so only circularImage is shown and returned.
                imageBitmap.recycle();
                if (imageView != null) {
                    imageView.post(() -> {
                        imageView.setImageBitmap(circularImage);
                        if (callback != null) {
                            callback.postImageSetCallback(imageView);
                        }
                    });
                }
                return circularImage;
            } else {
                if(imageView != null)
                imageView.post(() -> {
                    imageView.setImageBitmap(imageBitmap);
                    if (callback != null) {
                        callback.postImageSetCallback(imageView);
                    }
                });
            }
            return imageBitmap;
        }
    }

    /**
     * Load local SVG image to the ImageView directly.
     * @param context android context
     * @param url the url of the data:// image to be loaded
     * @param isCircleCrop apply circular cropping
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadSVGImage(@NonNull Context context, @NonNull String url,
            boolean isCircleCrop, ImageView imageView,
            PostImageSetCallback callback) {

        Bitmap bmp;
        // A null result means the data url could not be parsed into an SVG; no bitmap is created
        // then.
        SVG svg = BixbyViewSvgDecoder.extract(context, url);
        if (svg != null) {
            Picture svgPicture = svg.renderToPicture();
            PictureDrawable svgPictureDrawable = new PictureDrawable(svgPicture);
            // The bitmap takes the picture's intrinsic size. For example, a 24x24 document gives a
            // 24x24 ARGB_8888 bitmap of 2304 bytes.
            bmp = Bitmap.createBitmap(svgPictureDrawable.getIntrinsicWidth(),
                    svgPictureDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawPicture(svgPictureDrawable.getPicture());
        } else {
            return null;
        }
        if (imageView != null)
            imageView.post(() -> {
                imageView.setImageBitmap(bmp);
                if (callback != null) {
                    callback.postImageSetCallback(imageView);
                }
            });
        return bmp;
    }

    /**
     * Loads the image from the network
     * @param context android context
     * @param url the http(s) url of the image to be loaded
     * @param width The width in pixels to override image with, applied only when both sizes are positive
     * @param height The height in pixels to override image with, applied only when both sizes are positive
     * @param isCenterCrop true or false to center crop the image.
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadImageFromNetwork(@NonNull Context context,
            @NonNull String url, int width, int height,
            boolean isCenterCrop, boolean isCircleCrop, ImageView imageView,  PostImageSetCallback callback) {

        try {
            // timeout is given in milliseconds, so a request that takes longer than 10 seconds
            // fails.
            RequestBuilder<Bitmap> picture = Glide.with(context).asBitmap().load(url).timeout(10000);
            if (isCircleCrop) {
                picture.circleCrop();
            }
            if (isCenterCrop) {
                picture.centerCrop();
            }

            // Override applies only when both sizes are positive; the 0 passed by the url-only
            // loadImage keeps the source size.
            if (width > 0 && height > 0) {
                picture.override(width, height);
            }

            // submit() runs the load on Glide's threads and get() blocks until it ends. A timeout
            // or decode error surfaces as ExecutionException.
            FutureTarget<Bitmap> future = picture.submit();
            Bitmap image = future.get();
            // The bitmap is posted to the view so that the view is only touched on its own thread.
            if(imageView != null)
                imageView.post(() -> {
                    imageView.setImageBitmap(image);
                    if (callback != null) {
                        callback.postImageSetCallback(imageView);
                    }
                });
            return image;

        } catch (InterruptedException | ExecutionException e) {
            NRLog.e(TAG, "Fail to load svg image : " + e.getMessage());
        }
        // On failure the view keeps whatever it showed before.
        return null;
    }

    /**
     * Load SVG image from the network
     * @param context android context
     * @param url the http(s) url of the image to be loaded
     * @param width The width in pixels to override image with, applied only when both sizes are positive
     * @param height The height in pixels to override image with, applied only when both sizes are positive
     * @param isCenterCrop true or false to center crop the image.
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @param callback the callback function to be called post image load.
     * @return decoded bitmap is available else return null.
     */
    public static Bitmap loadSVGImageFromNetwork(@NonNull Context context, @NonNull String url, int width, int height,
            boolean isCenterCrop, boolean isCircleCrop, ImageView imageView,
            PostImageSetCallback callback) {

        try {
            // GlideApp is generated from NativeRendererAppGlideModule, and
            // as(PictureDrawable.class) goes through its SvgDecoder and SvgDrawableTranscoder.
            GlideRequest<PictureDrawable> picture = GlideApp.with(context).as(PictureDrawable.class).load(url).timeout(10000);
            if (isCircleCrop) {
                picture.circleCrop();
            }
            if (isCenterCrop) {
                picture.centerCrop();
            }
            if (width > 0 && height > 0) {
                picture.override(width, height);
            }

            FutureTarget<PictureDrawable> future = picture.submit();
            PictureDrawable svgPictureDrawable = future.get();
            // The bitmap uses the picture's intrinsic size, which the decoder has already scaled
            // to the requested height.
            Bitmap svgImage = Bitmap.createBitmap(svgPictureDrawable.getIntrinsicWidth(),
                    svgPictureDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(svgImage);
            canvas.drawPicture(svgPictureDrawable.getPicture());

            if(imageView != null)
                imageView.post(() -> {
                    imageView.setImageBitmap(svgImage);
                    if (callback != null) {
                        callback.postImageSetCallback(imageView);
                    }
                });
            return svgImage;

        } catch (InterruptedException | ExecutionException e) {
            NRLog.e(TAG, "Fail to load image : " + e.getMessage());
        }
        return null;
    }

    /**
     * Load gif image from network
     * @param context android context
     * @param url the http(s) url of the image to be loaded
     * @param width The width in pixels to override image with, applied only when both sizes are positive
     * @param height The height in pixels to override image with, applied only when both sizes are positive
     * @param isCenterCrop true or false to center crop the image.
     * @param isCircleCrop true or false to apply Circular crop
     * @param imageView the ImageView instance where the image need to be loaded post loading
     * @return null
     */
    public static Bitmap loadGIFImageFromNetwork(@NonNull Context context, @NonNull String url, int width, int height,
            boolean isCenterCrop, boolean isCircleCrop, ImageView imageView) {

        // The target wraps imageView, which must not be null on this path, unlike the other
        // loaders.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(imageView);
        try {
            GlideRequest<GifDrawable> picture =
                    GlideApp.with(context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.DATA);
            if (isCircleCrop) {
                picture.circleCrop();
            }
            if (isCenterCrop) {
                picture.centerCrop();
            }
            if (width > 0 && height > 0) {
                picture.override(width, height);
            }

            FutureTarget<GifDrawable> future = picture.submit();
            // get() blocks until the GIF is decoded. The decoded drawable is then loaded again as
            // a model so it runs into the view target.
            Drawable gifPicture = future.get();
            // Both listener methods return false so that Glide still applies its normal result or
            // error handling to the target.
            GlideApp.with(context).load(gifPicture).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed( GlideException e, Object model, Target<Drawable> target,
                        boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(imageViewTarget);
        } catch (InterruptedException | ExecutionException e) {
            NRLog.e(TAG, "Fail to load image : " + e.getMessage());
        }
        return null;
    }

    /**
     * Get the round corner image for circular crop
     * @param bitmap  source image
     * @return rounded corner bitmap
     */
    public static Bitmap getRoundedCornerBitmap(@NonNull Bitmap bitmap) {
        // output matches the source size and has an alpha channel, so the area outside the mask
        // stays transparent.
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = Color.BLACK;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // The radius is half the width: a 200x200 source gives radius 100 and a full circle. Only
        // a square source yields a true circle.
        final float roundPx = bitmap.getWidth() / 2.0F;

        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the mask was drawn, so the mask must be drawn
        // first and its black colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used for source and destination, so the image is copied 1:1 without
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
