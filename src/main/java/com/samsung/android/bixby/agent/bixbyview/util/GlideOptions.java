/*
 * Narrows the return type of the RequestOptions builder methods to GlideOptions so that chained
 * calls keep this type. The overrides delegate to the superclass and cast its result. The cast
 * holds because the base methods return either this instance or, when auto-cloning is on, a clone
 * of it, and a clone keeps the runtime class. GlideRequests relies on this when it stores its
 * default options as GlideOptions.
 */
package com.samsung.android.bixby.agent.bixbyview.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose methods return {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideOptions sizeMultiplier(float value) {
    // Glide accepts multipliers only from 0 to 1 and throws IllegalArgumentException outside that
    // range; for example, 0.5 loads the image at half the target size.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  public GlideOptions useAnimationPool(boolean value) {
    return (GlideOptions) super.useAnimationPool(value);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public GlideOptions placeholder(int i) {
    return (GlideOptions) super.placeholder(i);
  }

  @Override
  public GlideOptions fallback(int i) {
    return (GlideOptions) super.fallback(i);
  }

  @Override
  public GlideOptions error(int i) {
    return (GlideOptions) super.error(i);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public GlideOptions clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast succeeds;
    // changing the copy leaves this instance untouched.
    return (GlideOptions) super.clone();
  }

  @Override
  public <Y> GlideOptions set(Option<Y> option, Y value) {
    // The type parameter Y ties the value to the option's declared type, so a mismatched value
    // fails at compile time.
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions decode(Class<?> other) {
    return (GlideOptions) super.decode(other);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions timeout(int value) {
    return (GlideOptions) super.timeout(value);
  }

  /**
   * The optional variants apply the transformation only to resource types that have a known
   * transformation and skip the others, whereas centerCrop throws for them.
   */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public GlideOptions apply(BaseRequestOptions<?> toApply) {
    // Merges toApply into this instance, so the result is a GlideOptions even when toApply is a
    // plain RequestOptions; GlideRequests.setRequestOptions depends on that.
    return (GlideOptions) super.apply(toApply);
  }

  // Overridden for covariant return type.
  @Override
  public GlideOptions lock() {
    // Only super's side effect is needed, so returning this avoids a cast. After locking, modifier
    // calls throw IllegalStateException unless auto-cloning is on.
    super.lock();
    return this;
  }

  // Overridden for covariant return type.
  @Override
  public GlideOptions autoClone() {
    // Locks the options and also enables auto-cloning, so later modifier calls work on a copy and
    // the shared instance stays unchanged.
    return (GlideOptions) super.autoClone();
  }
}
