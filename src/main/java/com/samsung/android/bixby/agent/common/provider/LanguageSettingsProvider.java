/*
 * Exposes a few Bixby settings as single-row cursors, chosen by path under the settings authority:
 * language, voice enabled, provisioning needed, or voice enabled and provisioning needed together.
 * Each value is computed on demand from ProvisionHelper, SettingsDataManager and the current user
 * id. Users other than user 0 get fixed defaults for language and voice enabled. query and update
 * both seed ContextHolder with the provider's context when none is held, before any lookup runs.
 * An update to the voice-enabled path only logs the value it was given, and every update returns
 * 0.
 */
package com.samsung.android.bixby.agent.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Locale;

@Deprecated
public class LanguageSettingsProvider extends ContentProvider {

    private static final String AUTHORITY = "com.samsung.android.bixby.agent.settings";
    private static final String TABLE_BIXBY_ALL = "all";
    private static final String TABLE_LANGUAGE = "language";
    private static final String TABLE_BIXBY_VOICE_IS_ENABLE = "bixby_voice_isenable";
    private static final String TABLE_PROVISIONING_NEEDED = "provisioning_needed";

    /**
     * Codes the matcher returns for each path, which query switches on; the gaps between the
     * numbers have no effect on matching.
     */
    public static final int TYPE_IS_ALL = 0;
    public static final int TYPE_LANGUAGE = 1;
    public static final int TYPE_BIXBY_VOICE_ISENABLE= 13;
    public static final int TYPE_PROVISIONING_NEEDED = 32;


    private static final String TAG_LANGUAGE_SETTINGS = "LanguageSettingsProvider";
    public LanguageSettingsProvider() {
    }


    /**
     * The root is NO_MATCH, so any path not added below matches as -1 and reaches the default
     * branch of query.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // The "all" path covers voice enabled and provisioning needed only; language is not part
        // of it.
        uriMatcher.addURI(AUTHORITY, TABLE_BIXBY_ALL, TYPE_IS_ALL);
        uriMatcher.addURI(AUTHORITY, TABLE_LANGUAGE, TYPE_LANGUAGE);
        uriMatcher.addURI(AUTHORITY, TABLE_BIXBY_VOICE_IS_ENABLE, TYPE_BIXBY_VOICE_ISENABLE);
        uriMatcher.addURI(AUTHORITY, TABLE_PROVISIONING_NEEDED, TYPE_PROVISIONING_NEEDED);
    }

    /**
     * This is the inverse of provisioning needed, and only for user 0. For example, user 0 with
     * provisioning complete gives 1. Any other user, or an exception from the check, gives 0.
     */
    private int isVoiceEnabled() {
        if(Vendor.getPropertyControl().getCurrentUserId() != 0) {
            return 0;
        }
        try {
            boolean provisionState = ProvisionHelper.isProvisionNeeded();
            int result = (provisionState) ? 0 : 1;

            return result;
        } catch (Exception ex) {
            LogModule.Common.error(TAG_LANGUAGE_SETTINGS, "Failed to get bixby enabled, " + ex.getMessage());
        }
        return 0;
    }

    /**
     * For example, a stored tag "ko-KR" is parsed by forLanguageTag and returned as "ko_KR".
     * Another user, an empty or missing preference, or an exception all give Locale.US, which is
     * "en_US".
     */
    private String getLanguage() {
        String defaultLanguage = Locale.US.toString();
        if(Vendor.getPropertyControl().getCurrentUserId() != 0) {
            return defaultLanguage;
        }
        try {
            String language = SettingsDataManager.getStringPreference("bixby_locale");
            if (!TextUtils.isEmpty(language)) {
                Locale locale = Locale.forLanguageTag(language);
                return locale.toString();
            }
        } catch (Exception ex) {
            LogModule.Common.error(TAG_LANGUAGE_SETTINGS, "Failed to get language, " + ex.getMessage());
        }
        return defaultLanguage;
    }

    /**
     * Unlike isVoiceEnabled, this has no user check and no catch, so an exception from
     * ProvisionHelper propagates to the query caller.
     */
    private int isProvisioningNeeded() {
        boolean provisionState = ProvisionHelper.isProvisionNeeded();
        int result = (provisionState) ? 1 : 0;
        return result;
    }

    /**
     * Only logs the value; nothing is stored, so a later voice-enabled query still derives its
     * answer from the provisioning state.
     */
    private void setBixbyEnabled(Integer isEnabled) {
        LogModule.Common.info(TAG_LANGUAGE_SETTINGS, "setBixbyEnabled, "+isEnabled);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        LogModule.Common.info(TAG_LANGUAGE_SETTINGS, "query, "+uri);

        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        // Stays null for an unmatched URI, and that null is what query returns.
        MatrixCursor matrixCursor = null;
        switch (uriMatcher.match(uri)) {
            case TYPE_LANGUAGE:
                matrixCursor = new MatrixCursor(new String[]{TABLE_LANGUAGE});
                matrixCursor.addRow(new Object[]{getLanguage()});
                break;
            case TYPE_BIXBY_VOICE_ISENABLE:
                matrixCursor = new MatrixCursor(new String[]{TABLE_BIXBY_VOICE_IS_ENABLE});
                matrixCursor.addRow(new Object[]{isVoiceEnabled()});
                break;
            case TYPE_PROVISIONING_NEEDED:
                matrixCursor = new MatrixCursor(new String[]{TABLE_PROVISIONING_NEEDED});
                matrixCursor.addRow(new Object[]{isProvisioningNeeded()});
                break;
            case TYPE_IS_ALL:
                matrixCursor = new MatrixCursor(new String[]{TABLE_BIXBY_VOICE_IS_ENABLE, TABLE_PROVISIONING_NEEDED});
                // For example, user 0 with provisioning complete gets the row (1, 0).
                matrixCursor.addRow(new Object[]{isVoiceEnabled(), isProvisioningNeeded()});
                break;
            default:
                break;
        }
        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // at the moment we don't use this interface.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // at the moment we don't use this interface
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // at the moment we don't use this interface.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogModule.Common.info(TAG_LANGUAGE_SETTINGS, "update, "+uri);

        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(getContext());
        }

        if (uriMatcher.match(uri) == TYPE_BIXBY_VOICE_ISENABLE) {
            if (contentValues != null) {
                // getAsInteger gives null when the key is missing or its value cannot be
                // converted, and that null is then logged as it is.
                Integer isEnable = contentValues.getAsInteger(TABLE_BIXBY_VOICE_IS_ENABLE);
                setBixbyEnabled(isEnable);
            }
        }

        // Returns 0 whether or not the path matched, so callers cannot tell from the result
        // whether anything was handled.
        return 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
