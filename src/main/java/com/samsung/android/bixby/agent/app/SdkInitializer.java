/*
 * Runs one-time, process-wide SDK setup from the application context. It bootstraps the app,
 * initializes device utilities, configuration and the capsule mapper, installs handlers on
 * CloseableUtils, and then configures analytics. The static flag sInitialized is guarded by the
 * class lock of this synchronized method, so repeated calls return early.
 */
package com.samsung.android.bixby.agent.app;

import lambdas.CaseCallback;

import device.DeviceUtils;

import holder.AppContextProvider;

import logging.AppLogger;

import filter.NonNullFilter;

import analytics.DefaultAnalyticsHandler;
import analytics.SupportedAnalyticsHandler;

import android.content.Context;

import config.SdkConfigurator;

import bootstrap.AppBootstrap;

import utils.CloseableUtils;

import capsule.EnabledCapsuleMapper;

public class SdkInitializer {
    private static final String TAG = "SdkInitializer";
    private static boolean sInitialized = false;

    public static synchronized void initialize() {
        AppLogger logger = AppLogger.BixbyApp;
        logger.info(TAG, "initialize()");
        // The flag is set only after every step finishes, so an exception part way through leaves
        // it false and a later call runs the whole sequence again.
        if (sInitialized) {
            logger.debug(TAG, "Sdk already initialized.");
            return;
        }
        Context applicationContext = AppContextProvider.getContext();
        // Throws instead of continuing, because every following step takes this context.
        if (applicationContext == null) {
            throw new IllegalStateException("CommonContextHolder context not set yet!");
        }

        AppBootstrap.setUp(applicationContext);
        AppBootstrap.finishSetUp();

        DeviceUtils.init(applicationContext);

        SdkConfigurator.configure();
        EnabledCapsuleMapper.initialize(applicationContext);

        CloseableUtils.firstHandler = new CaseCallback(24);
        CloseableUtils.secondHandler = new CaseCallback(25);
        CloseableUtils.thirdHandler = new CaseCallback(26);
        CloseableUtils.contextFilter = new NonNullFilter(applicationContext, 0);
        // Analytics
        SdkConfigurator.configureAnalytics(applicationContext,
                com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.S() ? new SupportedAnalyticsHandler() : new DefaultAnalyticsHandler());
        sInitialized = true;
        logger.info(TAG, "Sdk initialized!");
    }

}
