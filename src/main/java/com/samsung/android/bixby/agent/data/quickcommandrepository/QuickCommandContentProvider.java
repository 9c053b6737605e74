/*
 * Serves locally stored quick commands and recipes to other components through the content
 * provider interface, and accepts new or replacement command sets sent as JSON. Queries get a
 * cursor from a DAO, filtered by the device category. Depending on the URI and selection, matching
 * rows are copied into an in-memory MatrixCursor and the source cursor is closed. insert and
 * update parse the JSON into QuickCommand objects stamped with the current time, locale and device
 * category, then pass them to the repository from RepositoryAccessor. insert and query first store
 * this provider's context in ContextHolder when it is empty, so later database and utility calls
 * have one.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandRepository;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandRecipeDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content provider that exposes quick commands and quick command recipes through cursors.
 */
public class QuickCommandContentProvider extends ContentProvider {

    private static final String TAG = "QuickCommandContentProvider";

    /**
     * query compares the incoming URI's string with this value plus "/recipe" to choose the recipe
     * path over the plain command path.
     */
    public static final Uri contentUri = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand");

    @Override
    public boolean onCreate() {
        // Nothing is set up here; the context reaches ContextHolder later, inside insert or query.
        return true;
    }

    /**
     * Lowercases each token and strips every space, so "Good Morning" and "goodmorning" compare
     * equal in filterByTpo; a null array or element throws.
     */
    private List<String> normalizeTokens(String[] tokens) {
        return Arrays.stream(tokens)
                .map(String::toLowerCase)
                .map(token -> token.replace(" ", ""))
                .collect(Collectors.toList());
    }

    /**
     * Copies each row whose quick_command matches quickCommand under
     * CommonUtils.isSameTextIgnoringPunctuation; the source cursor is closed in every case, and
     * after an exception the rows copied so far are still returned.
     */
    private Cursor filterByQuickCommand(Cursor cursor, String quickCommand) {
        MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames());
        try {
            while (cursor.moveToNext()) {
                if (CommonUtils.isSameTextIgnoringPunctuation(cursor.getString(cursor.getColumnIndex("quick_command")), quickCommand)) {
                    matrixCursor.addRow(readRow(cursor));
                }
            }
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "Exception e - " + e);
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Like filterByQuickCommand, but only the first matching row for each command value is kept,
     * so two matching rows both with command "X" give one row.
     */
    private Cursor filterUniqueCommands(Cursor cursor, String quickCommand) {
        MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames());
        List<String> foundCapsules = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                if (CommonUtils.isSameTextIgnoringPunctuation(cursor.getString(cursor.getColumnIndex("quick_command")), quickCommand)) {
                    String command = cursor.getString(cursor.getColumnIndex("command"));
                    if (!foundCapsules.contains(command)) {
                        foundCapsules.add(command);
                        matrixCursor.addRow(readRow(cursor));
                    }
                }
            }
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "Exception e - " + e);
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * A row survives only if its tpo is non-empty, shares a normalized ';'-separated token with
     * params, has the current locale, has a quick_command matching none of aliasQuickCommandList,
     * and has a command not yet seen. For example, tpo "Morning;At Home" against params {"athome"}
     * matches on "athome".
     */
    private Cursor filterByTpo(Cursor cursor, String[] params, List<String> aliasQuickCommandList) {

        MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames());
        List<String> foundCapsules = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String tpo = cursor.getString(cursor.getColumnIndex("tpo"));
                if (!TextUtils.isEmpty(tpo)) {
                    String[] tpos = tpo.split(";");
                    List<String> normalizedTpoList = normalizeTokens(tpos);
                    List<String> normalizedParams = normalizeTokens(params);

                    // disjoint : return true if the two specified collections have no elements in common
                    if (!Collections.disjoint(normalizedTpoList, normalizedParams)) {
                        // Only those with the same Locale can be recommended.
                        String bixbyLocale = cursor.getString(cursor.getColumnIndex("bixby_locale"));
                        if (NetUtils.getLocale().equals(bixbyLocale)) {
                            // A quick command already stored in the local DB is not recommended.
                            String quickCommand = cursor.getString(cursor.getColumnIndex("quick_command"));
                            if (!aliasQuickCommandList.stream().anyMatch(aliasQC ->
                                    CommonUtils.isSameTextIgnoringPunctuation(quickCommand, aliasQC))) {
                                String command = cursor.getString(cursor.getColumnIndex("command"));
                                // The first row in DAO cursor order wins for each command, so that
                                // order decides which duplicate is returned.
                                if (!foundCapsules.contains(command)) {
                                    foundCapsules.add(command);
                                    matrixCursor.addRow(readRow(cursor));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "Exception e - " + e);
        } finally {
            cursor.close();
        }

        return matrixCursor;
    }

    /**
     * Builds one MatrixCursor row from the cursor's current position, reading every column with
     * getString.
     */
    private Object[] readRow(Cursor c) {
        final int cols = c.getColumnCount();
        final Object[] row = new Object[cols];
        // col starts at -1 and is pre-incremented in the test, so the body runs for columns 0
        // through cols-1.
        for (int col = -1; ++col < cols; ) {
            row[col] = c.getString(col);
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Returns the URI "Succeed" after handing the commands to the repository. It returns
     * "Duplicated" for null values, for a set that parses to nothing, or when the set's name
     * matches a saved command name in the current locale.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogModule.Repository.info(TAG, "insert()");
        if (ContextHolder.getContext() == null) {
            LogModule.Repository.info(TAG, "Application context is null");
            ContextHolder.setContext(getContext());
        }

        if (values != null) {
            String deviceType = DeviceInfoUtils.getDeviceCategory();
            String quickCommandSet = values.getAsString("key_quick_command_set");
            List<QuickCommand> quickCommandList = parseQuickCommands(quickCommandSet);
            // Malformed JSON, missing keys or an empty commandSet all give an empty list, which is
            // reported the same way as a duplicate.
            if (quickCommandList.isEmpty()) {
                return Uri.parse("Duplicated");
            }
            List<String> aliasQuickCommandList = QuickCommandDatabase.getInstance().getQuickCommandDao().getCommandNamesByLocale(NetUtils.getLocale());
            // Checking only the first element is enough, because parseQuickCommands gives every
            // element the same quickCommand string.
            boolean isDuplicated = aliasQuickCommandList.stream().anyMatch(savedAlias ->
                    CommonUtils.isSameTextIgnoringPunctuation(savedAlias, quickCommandList.get(0).getQuickCommand()));

            if (isDuplicated) {
                return Uri.parse("Duplicated");
            } else {
                // The device category is passed as a one-element list built by an anonymous
                // ArrayList subclass's initializer.
                RepositoryAccessor.getRepository().createCommands(quickCommandList, new ArrayList<String>() {{
                    add(deviceType);
                }});
                return Uri.parse("Succeed");
            }
        } else {
            return Uri.parse("Duplicated");
        }
    }

    /**
     * projection and sortOrder are not used; which DAO cursor and which filter apply depends on
     * selectionArgs, the URI and selection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LogModule.Repository.info(TAG, "query : request cursor from quick command");
        if (ContextHolder.getContext() == null) {
            LogModule.Repository.info(TAG, "Application context is null");
            ContextHolder.setContext(getContext());
        }

        QuickCommandDao quickCommandDao = QuickCommandDatabase.getInstance().getQuickCommandDao();
        QuickCommandRecipeDao quickCommandHistoryDao = QuickCommandDatabase.getInstance().getQuickCommandHistoryDao();
        String deviceType = DeviceInfoUtils.getDeviceCategory();

        // This check comes before the URI check, so a recipe URI with no arguments gets the
        // unfiltered command cursor for this device type, not recipes.
        if (selectionArgs == null || selectionArgs.length <= 0) {
            return quickCommandDao.getCursorByDeviceType(deviceType);
        }
        if (uri.toString().equals(contentUri.toString() + "/recipe")) {
            Cursor cursor = quickCommandHistoryDao.getRecipeCursor(deviceType);
            // Any selection other than the literal "tpo", including null, takes the unique-command
            // path, which matches on selectionArgs[0].
            if (selection != null && selection.equals("tpo")) {
                List<String> aliasQuickCommandList = quickCommandDao.getCommandNamesByLocale(NetUtils.getLocale());
                cursor = filterByTpo(cursor, selectionArgs, aliasQuickCommandList);
            } else {
                //find same quick command
                cursor = filterUniqueCommands(cursor, selectionArgs[0]);
            }
            return cursor;
        } else {
            Cursor cursor = quickCommandDao.getCursorByDeviceType(deviceType);
            cursor = filterByQuickCommand(cursor, selectionArgs[0]);
            return cursor;
        }
    }

    /**
     * Replaces the commands named selectionArgs[0] for this device type with the parsed set: the
     * old ones are deleted first, then the new ones are created. Nothing changes when the
     * arguments or values are missing or the set parses to nothing, and 0 is returned in every
     * case.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        LogModule.Repository.info(TAG, "update()");

        String deviceType = DeviceInfoUtils.getDeviceCategory();

        if (selectionArgs != null && selectionArgs.length > 0 && values != null) {
            String quickCommand = selectionArgs[0];
            String quickCommandSet = values.getAsString("key_quick_command_set");
            List<QuickCommand> quickCommandList = parseQuickCommands(quickCommandSet);
            if (!quickCommandList.isEmpty()) {
                QuickCommandRepository repository = RepositoryAccessor.getRepository();
                repository.deleteCommandByKeywordAndDeviceType(quickCommand, deviceType);
                repository.createCommands(quickCommandList, new ArrayList<String>() {{
                    add(deviceType);
                }});
            }
        }

        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Expects an object with a "quickCommand" string and a "commandSet" array whose elements hold
     * "command", "capsuleId" and an int "commandOrder". For example, one array element yields one
     * QuickCommand named by quickCommand. Any exception is logged and the commands built before it
     * are returned, so bad or null input yields an empty list when the top level fails.
     */
    private List<QuickCommand> parseQuickCommands(String quickCommandSetJsonString) {
        LogModule.Repository.info(TAG, "parseJsonAsQuickCommand()");
        List<QuickCommand> quickCommandList = new ArrayList<>();
        long timeStamp = System.currentTimeMillis();
        // The default zone's offset in milliseconds at that same instant, DST included; every
        // command in the set shares this timestamp and offset.
        int timeOffset = TimeZone.getDefault().getOffset(timeStamp);
        String deviceType = DeviceInfoUtils.getDeviceCategory();

        try {
            JSONObject quickCommandSetJson = new JSONObject(quickCommandSetJsonString);
            String quickCommandString = quickCommandSetJson.getString("quickCommand");
            JSONArray quickCommandJsonArray = quickCommandSetJson.getJSONArray("commandSet");
            for (int position = 0; position < quickCommandJsonArray.length(); position++) {
                JSONObject quickCommandJson = (JSONObject) quickCommandJsonArray.get(position);

                QuickCommand command = new QuickCommand();
                command.setLocalId(0);
                command.setQuickCommand(quickCommandString);
                command.setCommand(quickCommandJson.getString("command"));
                command.setCapsuleId(quickCommandJson.getString("capsuleId"));
                command.setCommandOrder(quickCommandJson.getInt("commandOrder"));
                command.setBixbyLocale(NetUtils.getLocale());
                command.setTimestamp(timeStamp);
                command.setTimeOffset(timeOffset);
                command.setUniqueId("");
                command.setDeviceType(deviceType);

                List<QuickCommandDeviceType> deviceTypeList = new ArrayList<>();
                deviceTypeList.add(new QuickCommandDeviceType(deviceType, "", "", "", ""));
                command.setDeviceTypeList(deviceTypeList);

                quickCommandList.add(command);
            }
        } catch (Exception e) {
            LogModule.Repository.error(TAG, e.getMessage());
        }
        return quickCommandList;
    }
}
