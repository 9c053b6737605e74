package com.samsung.pds;

import android.content.Context;

import com.samsung.phoebus.utils.Logger2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Hands out one PdsService a locale, opened on the first get. Unsupported locales get
 * PdsService.nothing. Opening the database may throw SQLiteException, which reaches the caller.
 */
public class PdsServiceFactory implements Supplier<PdsService> {
    private static final Map<Locale, PdsService> services = new HashMap<>();

    private final Context context;
    private final Locale locale;
    private final boolean debugMode;

    public PdsServiceFactory(Context context, Locale locale, boolean debugMode) {
        this.context = context;
        this.locale = locale;
        this.debugMode = debugMode;
    }

    @Override
    public PdsService get() {
        if (!PdsConstants.SUPPORTED_LOCALES.contains(locale)) {
            Logger2.debug("PdsServiceFactory", "unsupported locale : " + locale);
            return PdsService.nothing;
        }
        synchronized (services) {
            PdsService service = services.get(locale);
            if (service == null) {
                service = new PdsServiceImpl(context, locale, debugMode);
                services.put(locale, service);
            }
            return service;
        }
    }
}
