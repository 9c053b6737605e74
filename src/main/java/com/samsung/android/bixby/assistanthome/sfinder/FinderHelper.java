/*
 * Singleton that answers keyword lookups. It normalizes the incoming query, makes sure the
 * external search index holds the current utterance table, and then searches it through
 * BixbySearchClient. The table comes from the utterance_finder_table.json asset, parsed with Gson
 * into FinderData. A stored "table_utterance_version" preference equal to "1" marks the inserted
 * table as current. getUtteranceIds is synchronized, so concurrent queries through this instance
 * cannot rebuild the index at the same time.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Keeps the utterance table in Bixby Search up to date and searches it for SFinder.
 */
final class FinderHelper {

    private FinderHelper() {
    }

    static FinderHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The steps run in order: init, register the schema, insert the rows. The version preference
     * is written only when at least one row was inserted, so after a failed insert the next query
     * tries the rebuild again.
     */
    private void reloadUtterances(BixbySearchClient client, Context context) {
        client.init(context);
        client.registerSchema(context);
        if (client.insertUtterances(loadMatchingInfos(), context) > 0) {
            FinderUtil.putPreference(context, "1", "table_utterance_version");
            return;
        }
        LogModule.AssiHome.error("FinderHelper", "insert error");
    }

    private List<FinderData.MatchingInfo> loadMatchingInfos() {
        String json = readAsset("utterance_finder_table.json");
        return new Gson().fromJson(json, FinderData.class).getMatchingInfoList();
    }

    /**
     * Returns null when selectionArgs is missing or empty; otherwise it uses only the first
     * argument.
     */
    synchronized List<String> getUtteranceIds(String[] selectionArgs, Context context) {
        List<String> utteranceIdList;
        LogModule.AssiHome.debug("FinderHelper", "getUtteranceIdList");
        if (selectionArgs == null || selectionArgs.length == 0) {
            LogModule.AssiHome.error("FinderHelper", "selectionArgs is empty");
            return null;
        }

        String regex = selectionArgs[0].trim().toLowerCase();
        String[] keywords = regex.split("\n");
        if (keywords == null || keywords.length == 0) {
            LogModule.AssiHome.error("FinderHelper", "keywords is null");
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // Each "&" becomes a space and the lines are joined with no separator. For example,
        // "a&b\nc" splits into "a&b" and "c" and ends up as "a bc".
        for (String keyword: keywords) {
            sb.append(keyword.replaceAll("&", " "));
        }

        // Rebuild the table when no schema is registered or the stored table version is outdated
        BixbySearchClient client = new BixbySearchClient();
        // Any status other than 0, including -5 for no reply, triggers a full rebuild without
        // unregistering first.
        if (client.getSchemaVersion(context) != 0) {
            reloadUtterances(client, context);
        } else if (!FinderUtil.getPreference(context, "table_utterance_version").equals("1")) {
            client.unregisterSchema(context);
            reloadUtterances(client, context);
        }

        utteranceIdList = client.searchUtterances(sb.toString(), context);

        return utteranceIdList;
    }

    /**
     * Reads an asset through the context held by ContextHolder and joins its lines with no newline
     * between them. Returns an empty string when no context is held, and returns whatever was read
     * before an IOException.
     */
    String readAsset(String file) {
        StringBuilder jsonBuilder = new StringBuilder();
        Context context = ContextHolder.getContext();
        if (context == null) {
            return jsonBuilder.toString();
        }

        AssetManager mgr = context.getAssets();
        String jsonString;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(mgr.open(file), StandardCharsets.UTF_8))) {
            while ((jsonString = in.readLine()) != null) {
                jsonBuilder.append(jsonString);
            }
        } catch (IOException e) {
            LogModule.AssiHome.error("FinderHelper", "IOException");
        }
        return jsonBuilder.toString();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM runs class
     * initialization only once, even when several callers arrive at once.
     */
    private static class InstanceHolder {
        private static final FinderHelper INSTANCE = new FinderHelper();
    }
}
