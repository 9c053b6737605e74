package com.samsung.android.bixby.agent.app;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.o.a0.k_2;
import com.bumptech.glide.load.o.b0.f_2;
import com.bumptech.glide.load.o.b0.g_2;
import com.bumptech.glide.load.o.b0.i_2;
import com.bumptech.glide.p.a;

public class BixbyGlideModule extends a {
    @Override
    public void b(Context context, GlideBuilder builder) {
        // Cap the calculated cache sizes at 20 MB and 10 MB
        i_2 calculator = new i_2.a(context).a();
        // Each cache is the smaller of the computed size and a cap: 20971520 = 20 × 1024 × 1024,
        // 10485760 = 10 × 1024 × 1024.
        builder.d(new g_2(Math.min(calculator.d(), 20971520)));
        builder.b(new k_2(Math.min(calculator.b(), 10485760)));

        // Disk cache in "glide_disk_cache", 157286400 = 150 × 1024 × 1024 bytes.
        builder.c(new f_2(context, "glide_disk_cache", 157286400));
    }

    // Disables parsing of modules declared in AndroidManifest.xml
    @Override
    public boolean c() {
        return false;
    }
}
