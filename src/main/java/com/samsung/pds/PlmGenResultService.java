/*
 * Handles start commands that report a generation result for a locale. Code 0 stores the intent's
 * tag as synced through ArpaSyncManager and saves the file at the given uri, or calls
 * fetchArpaFile with the tag when the uri is missing. Any other code, including a missing code,
 * which reads as -1, also stores the tag as synced but deletes the target cache file instead.
 * Because getSyncStatus compares the stored synced tag with the requested tag, each handled intent
 * clears the pending state for that locale when the tags match.
 */
package com.samsung.pds;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.samsung.pds.cache.PdssFileUtils;
import com.samsung.phoebus.utils.LogHelper;

import java.io.File;
import java.util.Locale;
import java.util.Optional;

public class PlmGenResultService extends Service {

    /**
     * Requires only the locale. A missing or unparsable tag is stored as 0, and a cache file is
     * deleted only when a path extra is present. The result of the delete is not checked.
     */
    private void handleFail(Context context, Intent intent) {
        String localeString = intent.getStringExtra("plm_locale");
        String arpaTag = intent.getStringExtra("tag");
        LogHelper.error("PlmGenResultService", "handleFail::localeString:" + localeString + ", arpaTag:" + arpaTag);

        if (!TextUtils.isEmpty(localeString)) {
            ArpaSyncManager arpaRequest =
                new ArpaSyncManager(context, Locale.forLanguageTag(localeString));
            // Storing the failed tag as synced makes getSyncStatus report 0 once it equals the
            // requested tag, so the failed request no longer counts as pending.
            arpaRequest.setSyncedTag(parseTag(arpaTag));
            LogHelper.error("PlmGenResultService", "clear cache and use previous arpa, will update next time.");
            Optional.ofNullable(intent.getStringExtra("target_cache_file_path"))
                .ifPresent(path -> new File(path).delete());
        } else {
            LogHelper.error("PlmGenResultService", "locale is not contained in intent.");
        }
    }

    /**
     * Returns early unless both locale and tag are non-empty.
     */
    private void handleSuccess(Context context, Intent intent) {
        String localeString = intent.getStringExtra("plm_locale");
        String arpaTag = intent.getStringExtra("tag");
        LogHelper.info("PlmGenResultService", "handleSuccess::localeString:" + localeString + ", arpaTag:" + arpaTag);
        if (TextUtils.isEmpty(localeString) || TextUtils.isEmpty(arpaTag)) {
            LogHelper.error("PlmGenResultService", "locale is not contained in intent.");
            return;
        }

        Locale locale = Locale.forLanguageTag(localeString);
        // A non-numeric tag passes the empty check and parses to 0, which is then stored as the
        // synced tag.
        long tag = parseTag(arpaTag);

        ArpaSyncManager arpaRequest = new ArpaSyncManager(context, locale);
        arpaRequest.setSyncedTag(tag);
        LogHelper.info("PlmGenResultService", "locale : " + locale);
        Uri uri = intent.getParcelableExtra("uri");
        if (uri != null) {
            new PdssFileUtils(context, locale).savePdssFile(uri, tag);
        } else {
            LogHelper.error("PlmGenResultService", "uri is null. It should not be called.");
            new PdssFileUtils(context, locale).fetchArpaFile(arpaTag);
        }
    }

    /**
     * Returns 0 for empty or non-numeric input. For example, "12a" logs the parse error and gives
     * 0, and a value beyond the long range also gives 0 because parseLong throws
     * NumberFormatException.
     */
    private long parseTag(String tagString) {
        if (TextUtils.isEmpty(tagString)) {
            return 0;
        }
        long tag = 0;
        try {
            tag = Long.parseLong(tagString);
        } catch (NumberFormatException e) {
            LogHelper.error("PlmGenResultService", e.getMessage());
        }
        return tag;
    }

    /**
     * Debug-logs the action and every extra's key and value.
     */
    private void logIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        LogHelper.debug("PlmGenResultService", "Got Intent Action:" + intent.getAction());

        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String s : extras.keySet()) {
                LogHelper.debug("PlmGenResultService", "\t extra:" + s + "::" + extras.get(s));
            }
        }
    }

    /**
     * Returning null makes the service unbindable, so it is reached only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.info("PlmGenResultService", "onBind");
        return null;
    }

    /**
     * A null intent is ignored, and the return value is the base Service's default restart mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        LogHelper.info("PlmGenResultService", "onStartCommand::intent:" + intent);
        if (intent != null) {
            int result = intent.getIntExtra("code", -1);
            LogHelper.info("PlmGenResultService", "onStartCommand::result:" + result);
            logIntentExtras(intent);

            // Only code 0 counts as success. An absent code defaults to -1 and goes to handleFail.
            if (result != 0) {
                handleFail(getApplicationContext(), intent);
            } else {
                handleSuccess(getApplicationContext(), intent);
            }
        }
        return super.onStartCommand(intent, flag, startId);
    }
}
