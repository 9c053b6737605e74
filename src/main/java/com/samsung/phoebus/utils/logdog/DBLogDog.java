/*
 * A logging sink that stores each log element of level 4 or higher as a row in the SQLite log
 * table, through one static DogBase. Level, tag, key, event time and the element's string form
 * fill the matching columns.
 */
package com.samsung.phoebus.utils.logdog;

import android.content.ContentValues;

import com.samsung.phoebus.utils.LogDog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

public class DBLogDog implements Consumer<LogDog.LogDogElements> {

    @Override
    public void accept(LogDog.LogDogElements elements) {

        final int level = elements.getLevel();
        final String tag = elements.getTag();

        // Lower levels return before any database work, so they are never stored.
        if ( level < 4 ) {
            return;
        }

        ContentValues value = new ContentValues();
        value.put("_LEVEL", level);
        value.put("_TAG", tag);

        if ( elements == null ) {
            value.put("_KEY", "empty key");
            value.put("_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(System.currentTimeMillis())));
            value.put("_MESSAGE", "");
        } else {
            value.put("_KEY", elements.getKey());
            value.put("_TIME", elements.getEventTime());
            value.put("_MESSAGE", elements.toString());
        }

        DB.mDB.insert(value);
    }

    public static class DB {
        /**
         * One DogBase per process; its database opens on the first insert.
         */
        public static final DogBase mDB = new DogBase();
    }

}
