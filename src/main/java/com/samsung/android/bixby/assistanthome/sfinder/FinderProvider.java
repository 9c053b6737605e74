/*
 * Content provider that receives a search keyword in selectionArgs and returns a cursor of
 * matching utterances, with one row per id in the FinderProjection columns. FinderHelper syncs and
 * searches the external index; this class only gates the request and formats the rows. Insert,
 * update and delete store nothing.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;

import java.util.List;

/**
 * Provides Bixby Assistant Utterances to SFinder
 */
public class FinderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing is set up here; FinderHelper is created on the first query.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogModule.AssiHome.info("FinderProvider", "query uri : " + uri.toString());

        // Returns null below Android P.
        if (!ApiCompatUtils.isAtLeastP()) {
            LogModule.AssiHome.error("FinderProvider", "BixbySearch is only available from P OS");
            return null;
        }

        if (selectionArgs == null || selectionArgs.length == 0) {
            LogModule.AssiHome.error("FinderProvider", "selectionArgs is null");
            return null;
        }

        Context context = getContext();

        // Rejects the request only when provisioning is still needed and the language is also
        // unsupported; either condition alone lets it through.
        if (ProvisionHelper.isProvisionNeeded() && !FinderUtil.isBixbySupportedLanguage(context)) {
            LogModule.AssiHome.error("FinderProvider", "This language is not supported by bixby");
            return null;
        }

        // Runs before any string resource is resolved for the rows below.
        CommonUtils.applyBixbyLocale(context);

        List<String> utteranceIdList = FinderHelper.getInstance().getUtteranceIds(selectionArgs, context);
        if (utteranceIdList == null) {
            LogModule.AssiHome.error("FinderProvider", "utteranceIdList is null");
            return null;
        }

        MatrixCursor matrixCursor = new MatrixCursor(FinderProjection.COLUMNS);
        for (String utteranceId : utteranceIdList) {
            // Each row holds the id, its utterance text in double quotes (text hello becomes
            // "hello" with the quotes), a group label that is the same for every row, and the
            // finder app's package name.
            matrixCursor.addRow(new Object[] {
                    utteranceId,
                    String.format("\"%s\"", FinderUtil.getStringResourceByName(context, utteranceId)),
                    FinderUtil.getYouCanSayText(context),
                    "com.samsung.android.app.galaxyfinder"
            });
        }

        return matrixCursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns the given URI with -1 appended as the id.
        return ContentUris.withAppendedId(uri, -1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
