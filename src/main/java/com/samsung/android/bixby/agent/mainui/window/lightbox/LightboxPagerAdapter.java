/*
 * Supplies ViewPager pages, one inflated PhotoView layout per LightboxItem. Each page loads its
 * item's URI through Glide as a bitmap and, if the bitmap is over 7,000,000 bytes, shrinks it.
 * Every page is given the window's click, scale and fling listeners. Each page object is the view
 * itself: instantiateItem adds it to the container, destroyItem removes it, and isViewFromObject
 * compares by identity. setItems must be called before the pager asks for getCount, because items
 * starts out null.
 */
package com.samsung.android.bixby.agent.mainui.window.lightbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.samsung.android.bixby.agent.common.lightbox.LightboxItem;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

import java.util.List;
import java.util.Optional;

public class LightboxPagerAdapter extends PagerAdapter {
    private final Context context;
    private final View.OnClickListener clickListener;
    private final OnScaleChangedListener scaleListener;
    private final OnSingleFlingListener flingListener;
    private final RequestManager requestManager;
    /**
     * Set only through setItems, which also tells the pager to refresh.
     */
    private List<LightboxItem> items;

    public LightboxPagerAdapter(Context context, View.OnClickListener clickListener, OnScaleChangedListener scaleListener, OnSingleFlingListener flingListener, RequestManager requestManager) {
        this.context = context;
        this.clickListener = clickListener;
        this.scaleListener = scaleListener;
        this.flingListener = flingListener;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        // Page count is the item count; it needs setItems to have run first.
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater
                .from(context)
                .inflate(LayoutResourceIds.flex_lightbox_image_view_layout, container, false);
        // Binds the photo before adding the view, so the listeners are in place by the time the
        // page is attached.
        bindPhoto(view, position);
        container.addView(view);
        return view;
    }

    private void bindPhoto(View view, int position) {
        PhotoView photoView = view.findViewById(MainUiViewIds.lightbox_image_view);
        LightboxItem item = items.get(position);
        photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // With a null requestManager no image loads, but the page still gets its listeners.
        Optional.ofNullable(requestManager).ifPresent(requestManager -> loadImage(item, requestManager, photoView));
        photoView.setOnClickListener(clickListener);
        photoView.setOnScaleChangeListener(scaleListener);
        photoView.setOnSingleFlingListener(flingListener);
    }

    // Shrinks large bitmaps before they are shown.
    private Bitmap scaleBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int sourceByteCount = source.getByteCount();
        if (sourceByteCount > 7000000) {
            float scaler = 7000000f / sourceByteCount;
            width *= scaler;
            height *= scaler;
        }
        return Bitmap.createScaledBitmap(source, width, height, false);
    }

    private void loadImage(LightboxItem source, RequestManager requestManager, PhotoView imageView) {
        requestManager
                .asBitmap()
                .load(source.getUri())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Each decoded bitmap goes through the size check before it reaches the
                        // view.
                        Bitmap scaled = scaleBitmap(resource);
                        imageView.setImageBitmap(scaled);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    public void setItems(List<LightboxItem> items) {
        this.items = items;
        // Makes an attached pager ask for the count and pages again.
        notifyDataSetChanged();
    }
}
