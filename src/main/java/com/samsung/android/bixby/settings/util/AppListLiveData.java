/*
 * Builds, on a background thread, the list of apps to display and publishes it through this
 * LiveData. loadDisplayedApps reads the launcher activities of the first user profile and sorts
 * them by label. It then drops blacklisted and candidate entries, puts the installed candidates
 * first, and puts a torch item at the very top when the device has a flashlight. The blacklist
 * comes from provisioning data and falls back to a local string array. Candidates come from
 * another string array, filtered by what is installed.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.UserHandle;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.FlashLightUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ArrayResIds;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AppListLiveData extends MutableLiveData<List<LauncherActivityItem>> {
    /**
     * Keeps the candidate package names in resource order and drops any that isPackageInstalled
     * reports missing. The order matters because candidates are inserted at the top of the
     * displayed list in this same order.
     */
    private List<String> getInstalledCandidates(Context context) {
        String[] stringArray = context.getResources().getStringArray(ArrayResIds.family_applist_candidate);
        ArrayList arrayList = new ArrayList();
        for (String packageName : stringArray) {
            if (SettingsUtils.isPackageInstalled(context, packageName)) {
                arrayList.add(packageName);
            }
        }
        return arrayList;
    }

    /**
     * A null and an empty provisioning list both fall back to the local array, so the result is
     * empty only when that array is empty too.
     */
    private List<String> getBlacklistOrDefault(Context context) {
        List<String> provisionStringList = ProvisionDataManager.getRestrictPackageName();
        return (provisionStringList == null || provisionStringList.isEmpty()) ? getLocalBlacklist(context) : provisionStringList;
    }

    private ArrayList<String> getLocalBlacklist(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(ArrayResIds.local_blacklist)));
    }

    /**
     * Returns at once, because each call starts its own thread. When calls overlap, observers end
     * up with the value posted by whichever thread finishes last.
     */
    public void loadDisplayedApps(final Context context) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                LogModule.Settings.info("AppListLiveData", "getDisplayedAppList()");
                new Intent("android.intent.action.MAIN", (Uri) null).addCategory("android.intent.category.LAUNCHER");
                ArrayList apps = new ArrayList();
                LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
                List<UserHandle> profiles = launcherApps.getProfiles();
                // Only the first profile is listed.
                for (int i = 0; i < profiles.size() && i <= 0; i++) {
                    // Passing null as the package lists every launcher activity in that profile.
                    List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, profiles.get(i));
                    // Collator compares labels using the default locale's collation rules rather
                    // than raw character codes.
                    activityList.sort((info1, info2) -> Collator.getInstance().compare(info1.getLabel().toString(), info2.getLabel().toString()));
                    for (LauncherActivityInfo launcherActivityInfo : activityList) {
                        // The key has the form package/class, for example
                        // "com.example.app/com.example.app.MainActivity".
                        apps.add(new LauncherActivityItem(launcherActivityInfo, launcherActivityInfo.getComponentName().getPackageName() + "/" + launcherActivityInfo.getComponentName().getClassName()));
                    }
                }
                List blacklist = AppListLiveData.this.getBlacklistOrDefault(context);
                List candidates = AppListLiveData.this.getInstalledCandidates(context);
                // Removals go to a copy while apps is iterated, so the iterator is never
                // invalidated by a ConcurrentModificationException.
                ArrayList displayedApps = new ArrayList(apps);
                Iterator it = apps.iterator();
                while (it.hasNext()) {
                    LauncherActivityItem launcherActivityItem = (LauncherActivityItem) it.next();
                    String key = launcherActivityItem.getKey();
                    // split[0] is the package part, so an entry matches a list either by its whole
                    // package or by its exact package/class key. Candidates are removed here and
                    // re-added below as package-only items, so a candidate package with two
                    // launcher activities shows once.
                    String[] split = key.split("/");
                    if (blacklist.contains(split[0]) || blacklist.contains(key)) {
                        displayedApps.remove(launcherActivityItem);
                    }
                    if (candidates.contains(split[0]) || candidates.contains(key)) {
                        displayedApps.remove(launcherActivityItem);
                    }
                }
                // Candidates are placed at the top of the list.
                Iterator it2 = candidates.iterator();
                int position = 0;
                while (it2.hasNext()) {
                    // Items added here have no activity info and a bare package name as key, which
                    // getAppLabel and getAppIcon resolve by package. With candidates [A, B] the
                    // list starts A, B, followed by the sorted remainder.
                    displayedApps.add(position, new LauncherActivityItem(null, (String) it2.next()));
                    position++;
                }
                StringBuilder sb = new StringBuilder();
                Iterator it3 = displayedApps.iterator();
                while (it3.hasNext()) {
                    LauncherActivityItem item = (LauncherActivityItem) it3.next();
                    sb.append(item.getKey());
                    sb.append("\n");
                }
                // trim drops the trailing newline left after the last key.
                LogModule.Settings.info("AppListLiveData", "ComponentName : " + sb.toString().trim());
                if (FlashLightUtil.hasFlashlight(context)) {
                    // The torch item is added after the log line, so it is not logged. It takes
                    // index 0, above the candidates.
                    displayedApps.add(0, new LauncherActivityItem(null, "torch"));
                }
                // postValue is used because this runs off the main thread; observers receive the
                // list on the main thread.
                AppListLiveData.this.postValue(displayedApps);
            }
        }.start();
    }
}
