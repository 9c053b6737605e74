/*
 * Opens the URL in a Custom Tab hosted by a browser package chosen at construction. open() only
 * binds to that package's Custom Tabs service; the connection callback stores the client, warms it
 * up and launches the tab. The URL and extras must therefore be set before open(). client and
 * session are shared by the callback, getSession and unbindCustomTabsService, which clears them
 * along with the connection.
 */
package browser.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import sdk.util.SdkLogger;

public class CustomTabBrowser extends BaseBrowser {

    private CustomTabsClient client;
    private CustomTabsSession session;
    private CustomTabsServiceConnection serviceConnection;

    CustomTabBrowser(Context context, Activity activity, Bundle extras) {
        super(context, activity, extras);
    }

    private void bindCustomTabsService() {
        // The activity is held weakly so the pending connection does not keep it alive; if it has
        // been collected by the time the service connects, nothing is launched.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                Activity activity = activityRef.get();
                if (activity == null)
                    return;
                client = customTabsClient;
                client.warmup(0L); //Initialize Custom Chrome Tabs
                launchCustomTab(activityRef.get());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                SdkLogger.logInfo("CustomTabBrowser", "onServiceDisconnected");
                // Clearing both means getSession returns null until a new connection arrives.
                client = null;
                session = null;
            }
        };
        CustomTabsClient.bindCustomTabsService(contextRef.get(), targetPackage, serviceConnection);
    }

    /**
     * Walks the handlers in the order PackageManager returned them and takes the first package
     * name that contains any of three substrings. If none match it returns null, and that null
     * becomes targetPackage.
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

    private static class NavigationCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            SdkLogger.logInfo("CustomTabBrowser", "onNavigationEvent: Code = " + navigationEvent);
        }
    }

    /**
     * Creates one session per client on first use and then reuses it. With no client it resets the
     * session and returns null, which CustomTabsIntent.Builder accepts as no session.
     */
    private CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(new NavigationCallback());
        }
        return session;
    }

    private void launchCustomTab(Activity activity) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getSession());
        CustomTabsIntent customTabsIntent = builder.build();

        // for the Per-Host Header together with Custom Tab Intent.
        if(extras != null) {
            // The whole extras Bundle is attached under the headers key, the same way
            // StandAloneBrowser does it.
            customTabsIntent.intent.putExtra("com.android.browser.headers", extras);
        }

        // url must have been set with setUrl before open(), because this runs later from the
        // connection callback.
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }

    @Override
    public String resolveTargetPackage() {
        String packageName;

        Context context = contextRef.get();
        // Any https URL serves as a probe to list the apps that can view web pages.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL returns every handler, not only those in the default category, so installed
        // browsers that are not the default are considered too.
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

    public void unbindCustomTabsService() {
        if (serviceConnection == null) {
            SdkLogger.logInfo("CustomTabBrowser", "connection already closed.");
            return;
        }

        SdkLogger.logInfo("CustomTabBrowser", "unbindCustomTabsService");
        Context context = contextRef.get();
        // The context comes from the weak reference and must still be alive here.
        context.unbindService(serviceConnection);

        client = null;
        session = null;
        // Clearing the connection turns a second call into a logged no-op.
        serviceConnection = null;
    }
}
