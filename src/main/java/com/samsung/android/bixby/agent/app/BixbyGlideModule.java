/*
 * Configures Glide through an AppGlideModule: memory caches are sized from Glide's own calculation
 * but capped, and the disk cache lives in the app's internal cache directory.
 */
package com.samsung.android.bixby.agent.app;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

public class BixbyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Cap the calculated cache sizes at 20 MB and 10 MB
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // 20971520 is 20 × 1024 × 1024 bytes. If the calculator proposes 32 MB the cache gets 20
        // MB; if it proposes 12 MB, 12 MB is kept.
        builder.setMemoryCache(new LruResourceCache(Math.min(calculator.getMemoryCacheSize(), 20971520)));
        builder.setBitmapPool(new LruBitmapPool(Math.min(calculator.getBitmapPoolSize(), 10485760)));

        // The disk cache is limited to 157286400 bytes, which is 150 × 1024 × 1024, in a folder
        // named glide_disk_cache.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_disk_cache", 157286400));
    }

    // Disables parsing of modules declared in AndroidManifest.xml
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
