package browser.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import c.c.b.b_2;
import c.c.b.c_2;
import c.c.b.d_2;
import c.c.b.e_2;
import c.c.b.f_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import sdk.util.SdkLogger;

/**
 * Opens the URL by binding the custom-tabs service and launching once connected.
 */
public class CustomTabBrowser extends BaseBrowser {

    private c_2 client;
    private f_2 session;
    private e_2 serviceConnection;

    CustomTabBrowser(Context context, Activity activity, Bundle extras) {
        super(context, activity, extras);
    }

    private void bindCustomTabsService() {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The callback holds the activity weakly so a pending bind does not keep it alive. If it
        // is gone on connect, nothing is launched and the binding stays.
        serviceConnection = new e_2() {
            @Override
            public void a(ComponentName name, c_2 customTabsClient) {
                Activity activity = activityRef.get();
                if (activity == null)
                    return;
                client = customTabsClient;
                client.e(0L); //Initialize Custom Chrome Tabs
                launchCustomTab(activityRef.get());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                SdkLogger.logInfo("CustomTabBrowser", "onServiceDisconnected");
                // Clearing both makes getSession() build a new session after reconnection.
                client = null;
                session = null;
            }
        };
        c_2.a(contextRef.get(), targetPackage, serviceConnection);
    }

    /**
     * Takes the first entry, in the resolver's order, whose package name contains any of the three
     * substrings. Returns null if none does.
     */
    private String findCustomTabPackage(Iterator<ResolveInfo> infoIterator) {
        String priorityPackageName = null;

        while (infoIterator.hasNext()) {
            ResolveInfo resolveInfo = infoIterator.next();
            // the first of {chrome, sbrowser, firefox} found is taken
            if (resolveInfo.activityInfo.packageName.contains("chrome")
                    || resolveInfo.activityInfo.packageName.contains("sbrowser")
                    || resolveInfo.activityInfo.packageName.contains("firefox")) {
                SdkLogger.logInfo("CustomTabBrowser", "findPriorityCustomTabBrowser resolveInfo : " + resolveInfo.activityInfo.packageName);
                priorityPackageName = resolveInfo.activityInfo.packageName;
                break;
            }
        }

        return priorityPackageName;
    }

    private static class NavigationCallback extends b_2 {
        @Override
        public void d(int navigationEvent, Bundle extras) {
            SdkLogger.logInfo("CustomTabBrowser", "onNavigationEvent: Code = " + navigationEvent);
        }
    }

    /**
     * Reuses one session per client. A null client always yields a null session.
     */
    private f_2 getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.c(new NavigationCallback());
        }
        return session;
    }

    private void launchCustomTab(Activity activity) {
        d_2.a builder = new d_2.a(getSession());
        d_2 customTabsIntent = builder.a();

        // for the Per-Host Header together with Custom Tab Intent.
        if(extras != null) {
            // Headers bundle under the per-host header extra key, applied to every launch of this
            // browser.
            customTabsIntent.a_4.putExtra("com.android.browser.headers", extras);
        }

        customTabsIntent.a(activity, Uri.parse(url));
    }

    @Override
    public String resolveTargetPackage() {
        String packageName;

        Context context = contextRef.get();
        // The fixed https URL only serves to list apps handling web views. MATCH_ALL includes
        // non-default handlers.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolvedActivityList =
                packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);

        // identify which browser is compatible with custom tabs.
        packageName = findCustomTabPackage(resolvedActivityList.iterator());
        SdkLogger.logInfo("CustomTabBrowser", "targetPackageName : " + packageName);

        return packageName;
    }

    @Override
    public void open() {
        bindCustomTabsService();
    }

    /**
     * Safe to call twice: a null connection means never opened or already unbound.
     */
    public void unbindCustomTabsService() {
        if (serviceConnection == null) {
            SdkLogger.logInfo("CustomTabBrowser", "connection already closed.");
            return;
        }

        SdkLogger.logInfo("CustomTabBrowser", "unbindCustomTabsService");
        Context context = contextRef.get();
        context.unbindService(serviceConnection);

        client = null;
        session = null;
        serviceConnection = null;
    }
}
