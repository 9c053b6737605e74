package com.samsung.android.bixby.agent.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class ImageUtil {

    /**
     * Helper class to use drawable animation.
     */
    private static class DrawableImageViewTarget extends CustomTarget<Drawable> {
        private final ImageView imageView;

        public DrawableImageViewTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * A GifDrawable resource gets a loop count of 3 and is started after being set on the view. Any
         * other drawable is only set.
         */
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            imageView.setImageDrawable(resource);
            if (resource instanceof GifDrawable) {
                GifDrawable drawable = (GifDrawable) resource;
                drawable.setLoopCount(3);
                drawable.start();
            }
        }

        /**
         * The placeholder may be null, which clears the view.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * Circle crop followed by a ring in the given color and stroke width. Equality, hashing and
     * the digest bytes depend on color and borderWidth only.
     */
    private static class CircleCropAndBorder extends BitmapTransformation {

        private static final byte[] CIRCLE_CROP_ID_BYTES =
                "com.samsung.android.bixby.agent.common.util.ImageUtil.CircleCropAndBorder1"
                        .getBytes(Key.CHARSET);

        private final int color;
        private final float borderWidth;

        CircleCropAndBorder(int color, float borderWidth) {
            this.color = color;
            this.borderWidth = borderWidth;
        }

        private Bitmap drawCircleBorder(Bitmap output) {
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // A stroke width of 0 draws a hairline, so borderWidth 0 still shows a thin ring.
            paint.setStrokeWidth(borderWidth);
            paint.setAntiAlias(true);

            float x = output.getWidth() / 2.0f;
            float y = output.getHeight() / 2.0f;
            // The stroke is centred on the path, so pulling the radius in by half the width keeps
            // the ring inside the bitmap. For example, width 100 and border 4 give centre 50 and
            // radius 48, with the ring spanning 46 to 50 from the centre. The radius is taken from
            // the width alone.
            float radius = x - (borderWidth / 2.0f);

            // Draws into output itself rather than into a copy.
            Canvas canvas = new Canvas(output);
            canvas.drawCircle(x, y, radius, paint);
            return output;
        }

        /**
         * These bytes identify this transformation's result: the fixed id string, then 4 bytes of
         * color and 4 of borderWidth, filling the 8-byte buffer. Any new field that changes the
         * output must be added here as well as to equals and hashCode.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(CIRCLE_CROP_ID_BYTES);
            messageDigest.update(ByteBuffer.allocate(8).putInt(color).putFloat(borderWidth).array());
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool,
                           @NonNull Bitmap toTransform,
                           int outWidth,
                           int outHeight) {
            return drawCircleBorder(TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CircleCropAndBorder) {
                CircleCropAndBorder other = (CircleCropAndBorder) o;
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
                return color == other.color && Float.compare(borderWidth, other.borderWidth) == 0;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal instances hash alike.
            return Util.hashCode(-1521189833, Util.hashCode(color, Util.hashCode(borderWidth)));
        }
    }

    /**
     * Set when the class loads and only ever changed from false to true. Removal of the package is
     * not tracked.
     */
    private static boolean aecMonitorInstalled;

    static {
        checkAecMonitorInstalled();
    }

    /**
     * Applied to every URI and resource request. The flag value at build time goes to skipMemoryCache, so
     * requests already built keep the old value. A null drawable or null callback is skipped.
     */
    private static void applyCommonOptions(@NonNull RequestBuilder<Drawable> request,
                                           Drawable placeholder,
                                           Drawable errorDrawable,
                                           Consumer<Exception> callback) {
        request.skipMemoryCache(aecMonitorInstalled);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }

        if (errorDrawable != null) {
            request.error(errorDrawable);
        }

        if (callback != null) {
            // The callback receives only the exception passed to onLoadFailed, and onResourceReady does nothing. Both
            // return false.
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e,
                                 Object model,
                                 Target<Drawable> target,
                                 boolean isFirstResource) {
                    callback.accept(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource,
                                 Object model,
                                 Target<Drawable> target,
                                 DataSource dataSource,
                                 boolean isFirstResource) {
                    return false;
                }
            });
        }
    }

    @NonNull
    private static RequestBuilder<Drawable> buildResourceRequest(ImageView imageView,
                                                      int resId,
                                                      Drawable placeholder,
                                                      Drawable errorDrawable,
                                                      Consumer<Exception> callback) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(resId);
        applyCommonOptions(request, placeholder, errorDrawable, callback);
        return request;
    }

    @NonNull
    private static RequestBuilder<Drawable> buildUriRequest(ImageView imageView,
                                                 String url,
                                                 Drawable placeholder,
                                                 Drawable errorDrawable,
                                                 Consumer<Exception> callback) {
        // Uri.parse throws on null, so a null url is passed on as a null Uri instead.
        RequestBuilder<Drawable> request = Glide
                .with(imageView.getContext())
                .load(Optional.ofNullable(url).map(Uri::parse).orElse(null));
        applyCommonOptions(request, placeholder, errorDrawable, callback);
        return request;
    }

    /**
     * Compares the text after the last dot, ignoring case. "a.GIF" matches, but "a.gif?w=1" does
     * not, and a URL with no dot never does.
     */
    private static boolean isGif(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        int index = url.lastIndexOf(".");
        if (index < 0) {
            return false;
        }

        String extension = url.substring(index + 1);
        return "gif".equalsIgnoreCase(extension);
    }

    /**
     * Sets ImageView to display remote or local image.
     *
     * @param imageView {@link ImageView} to display the image
     * @param url       URL of the image to load
     */
    public static void loadImage(@NonNull ImageView imageView, String url) {
        loadImageWithPlaceholders(imageView, url, null, null);
    }

    /**
     * Sets ImageView to display remote or local image with placeholder and error drawable.
     *
     * @param imageView       {@link ImageView} to display the image
     * @param url             URL of the image to load
     * @param placeholder     drawable to show when the url is loading
     * @param errorDrawable   drawable to show when the load is failed
     */
    public static void loadImageWithPlaceholders(@NonNull ImageView imageView,
                                                 String url,
                                                 Drawable placeholder,
                                                 Drawable errorDrawable) {
        loadImageWithCallback(imageView, url, placeholder, errorDrawable, null);
    }

    /**
     * Sets ImageView to display remote or local image.
     *
     * @param imageView       {@link ImageView} to display the image
     * @param url             URL of the image to load
     * @param placeholder     drawable to show when the url is loading
     * @param errorDrawable   drawable to show when the load is failed
     * @param callback        callback when the load is failed
     */
    public static void loadImageWithCallback(@NonNull ImageView imageView,
                                             String url,
                                             Drawable placeholder,
                                             Drawable errorDrawable,
                                             Consumer<Exception> callback) {
        RequestBuilder<Drawable> request = buildUriRequest(imageView, url, placeholder, errorDrawable, callback);
        // GIF URLs go to DrawableImageViewTarget so that animated results are started. Other URLs
        // load straight into the view.
        if (isGif(url)) {
            request.into(new DrawableImageViewTarget(imageView));
        } else {
            request.into(imageView);
        }
    }

    /**
     * Sets ImageView to display remote or local image with circle crop.
     *
     * @param imageView {@link ImageView} to display the image
     * @param url       URL of the image to load
     */
    public static void loadCircularImage(ImageView imageView, String url) {
        loadCircularImageWithPlaceholders(imageView, url, null, null);
    }

    /**
     * Sets ImageView to display remote or local image with circle crop, placeholder and error drawable.
     *
     * @param imageView     {@link ImageView} to display the image
     * @param url           URL of the image to load
     * @param placeholder   drawable to show when the url is loading
     * @param errorDrawable drawable to show when the load is failed
     */
    public static void loadCircularImageWithPlaceholders(@NonNull ImageView imageView,
                                                         String url,
                                                         Drawable placeholder,
                                                         Drawable errorDrawable) {
        loadCircularImageWithCallback(imageView, url, placeholder, errorDrawable, null);
    }

    /**
     * borderWidth 0 still goes through CircleCropAndBorder and draws a hairline ring. Callers that
     * want no border pass a negative value.
     */
    public static void loadCircularImageWithBorder(@NonNull ImageView imageView,
                                                   String url,
                                                   Drawable placeholder,
                                                   Drawable errorDrawable,
                                                   int color,
                                                   float borderWidth,
                                                   Consumer<Exception> callback) {
        RequestBuilder<Drawable> request = buildUriRequest(imageView, url, placeholder, errorDrawable, callback);
        // A negative border width means plain circle crop without border
        if (borderWidth >= 0f) {
            request.transform(new CircleCropAndBorder(color, borderWidth));
        } else {
            request.circleCrop();
        }

        request.into(imageView);
    }

    /**
     * Sets ImageView to display remote or local image with circle crop.
     *
     * @param imageView     {@link ImageView} to display the image
     * @param url           URL of the image to load
     * @param placeholder   drawable to show when the url is loading
     * @param errorDrawable drawable to show when the load is failed
     * @param callback      callback when the load is failed
     */
    public static void loadCircularImageWithCallback(@NonNull ImageView imageView,
                                                     String url,
                                                     Drawable placeholder,
                                                     Drawable errorDrawable,
                                                     Consumer<Exception> callback) {
        // color 0 is never used, because -1f selects the branch without a border.
        loadCircularImageWithBorder(imageView, url, placeholder, errorDrawable, 0, -1f, callback);
    }

    /**
     * Sets ImageView to display a resource image.
     *
     * @param imageView {@link ImageView} to display the image
     * @param resId     The id of the resource to load
     */
    public static void loadResourceImage(@NonNull ImageView imageView, int resId) {
        // Always uses DrawableImageViewTarget, so animated resources are started.
        buildResourceRequest(imageView, resId, null, null, null)
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * Fetches bitmap image from the remote or local server.
     *
     * @param context {@link Context} used to load the image
     * @param url  URL of the image to load
     * @return fetched bitmap image
     */
    @Nullable
    public static Bitmap fetchBitmap(@NonNull Context context, String url) {
        // Blocks the calling thread with no timeout until the load finishes. Returns null on
        // interruption or load failure.
        Future<Bitmap> futureBitmap = Glide.with(context).asBitmap()
                .load(url)
                .skipMemoryCache(aecMonitorInstalled)
                .submit();

        Bitmap bitmap = null;

        try {
            bitmap = futureBitmap.get();
        } catch (InterruptedException | ExecutionException e) {
            LogModule.Common.error("ImageUtil", "Fail to load image : " + e.getMessage());
        }

        return bitmap;
    }

    /**
     * Runs once, from the static initializer. With no context yet, the flag stays false and no
     * receiver is registered. Otherwise, if the package is absent, a receiver that is never
     * unregistered sets the flag when that package is added.
     */
    private static void checkAecMonitorInstalled() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }

        if (PackageUtils.isPackageInstalled(context, "com.sec.aecmonitor")) {
            aecMonitorInstalled = true;
            return;
        }

        aecMonitorInstalled = false;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Optional.ofNullable(intent.getData())
                        .ifPresent(uri -> {
                            // For package URIs, the scheme-specific part is the package name.
                            if ("com.sec.aecmonitor".equals(uri.getSchemeSpecificPart())) {
                                aecMonitorInstalled = true;
                            }
                        });
            }
        }, filter);
    }
}
