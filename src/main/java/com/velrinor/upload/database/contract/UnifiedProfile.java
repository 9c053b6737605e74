/*
 * Defines the SQLite schema for the profile table, which holds a person's name parts, phonetic
 * names, image references, birthday, gender, organisation fields and three generic data columns.
 * createTable and createTableIfNotExist each build the same 28-column list and pass it, with
 * CONTENT_URI as the table name, to the inherited SQL helpers. Unlike ShareVia, the list is built
 * from scratch rather than from the inherited common columns. dropTable hands the same Uri to the
 * inherited drop helper.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * PLM DB schema for Profile table
 */

public class UnifiedProfile extends com.velrinor.upload.database.contract.Common implements Contract {
    /**
     * MimeType set for Unified Profile.
     */
    public interface MIMETYPE {
        /**
         * Six int codes, 0 through 5, are declared here; nothing in this class writes them to a
         * column.
         */
        public static final int HAND_MADE = 0;
        public static final int ACCOUNT_FETCHED = 1;
        public static final int DIRTY = 2;
        public static final int PHONE = 3;
        public static final int EMAIL = 4;
        public static final int EVENT = 5;
    }

    /**
     * fixed columns for Profile, including the below ones, {@link com.velrinor.upload.database.contract.Common.Columns}
     */
    public interface Columns extends Common.Columns {
        public final static String MIME_TYPE = "mime_type";
        public final static String PREFIX = "prefix";
        public final static String SUFFIX = "suffix";
        public final static String NICK_NAME = "nickName";
        public final static String FIRST = "first";
        public final static String MIDDLE = "middle";
        public final static String LAST = "last";
        public final static String PHONETIC_FIRST = "ph_first";
        public final static String PHONETIC_MIDDLE = "ph_middle";
        public final static String PHONETIC_LAST = "ph_last";
        public final static String ACCOUNT_PROVIDER = "account_Provider";
        public final static String IMG_SRC = "image_src";
        public final static String IMG_TYPE = "image_type";
        public final static String IMG_ID_IN_CONTACT = "idInContact";
        public final static String IMG_DATA_ID_IN_CONTACT = "dataIdInContact";
        public final static String BIRTHDAY = "birthday";
        public final static String GENDER = "gender";
        public static final String ORG_TITLE = "org_title";
        public static final String ORG_COMPANY = "org_company";
        public static final String ORG_DEPARTMENT = "org_department";
        public final static String DATA1 = "data1";
        public final static String DATA2 = "data2";
        public final static String DATA3 = "data3";
    }

    public final static Uri CONTENT_URI = Uri.parse("profile");

    @Override
    public String createTable() {
        // The first five columns are written as string literals rather than Columns constants, so
        // renaming a constant will not rename them.
        List<Table> columns = new ArrayList<Table>();
        // _id is the only NOT NULL column here, and no primary key is declared for this table.
        columns.add(new Table("_id", "TEXT NOT NULL"));
        columns.add(new Table("rev_id", "TEXT"));
        columns.add(new Table("dirty", "INT"));
        columns.add(new Table("device_mode", "INT"));
        // SQLite gives a declared type of LONG NUMERIC affinity, because the name contains none of
        // INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB.
        columns.add(new Table("version", "LONG"));
        columns.add(new Table(Columns.BIRTHDAY, "TEXT"));
        // mime_type is declared LONG, while the MIMETYPE codes above are int values.
        columns.add(new Table(Columns.MIME_TYPE, "LONG"));
        columns.add(new Table(Columns.PREFIX, "TEXT "));
        columns.add(new Table(Columns.SUFFIX, "TEXT"));
        columns.add(new Table(Columns.NICK_NAME, "TEXT"));
        columns.add(new Table(Columns.FIRST, "TEXT"));
        columns.add(new Table(Columns.MIDDLE, "TEXT"));
        columns.add(new Table(Columns.LAST, "TEXT "));
        columns.add(new Table(Columns.PHONETIC_FIRST, "TEXT"));
        columns.add(new Table(Columns.PHONETIC_MIDDLE, "TEXT"));
        columns.add(new Table(Columns.PHONETIC_LAST, "TEXT "));
        columns.add(new Table(Columns.ACCOUNT_PROVIDER, "TEXT "));
        columns.add(new Table(Columns.IMG_SRC, "TEXT"));
        columns.add(new Table(Columns.IMG_TYPE, "TEXT"));
        columns.add(new Table(Columns.IMG_ID_IN_CONTACT, "TEXT "));
        columns.add(new Table(Columns.IMG_DATA_ID_IN_CONTACT, "TEXT"));
        columns.add(new Table(Columns.GENDER, "TEXT"));
        columns.add(new Table(Columns.ORG_TITLE, "TEXT "));
        columns.add(new Table(Columns.ORG_COMPANY, "TEXT"));
        columns.add(new Table(Columns.ORG_DEPARTMENT, "TEXT"));
        columns.add(new Table(Columns.DATA1, "TEXT "));
        columns.add(new Table(Columns.DATA2, "TEXT"));
        columns.add(new Table(Columns.DATA3, "TEXT"));
        return sqlCreateTable(CONTENT_URI, columns);
    }

    @Override
    public String createTableIfNotExist() {
        // This repeats createTable's 28 columns in the same order; the two lists must stay
        // identical, or a table created one way will differ from one created the other way.
        List<Table> columns = new ArrayList<Table>();
        columns.add(new Table("_id", "TEXT NOT NULL"));
        columns.add(new Table("rev_id", "TEXT"));
        columns.add(new Table("dirty", "INT"));
        columns.add(new Table("device_mode", "INT"));
        columns.add(new Table("version", "LONG"));
        columns.add(new Table(Columns.BIRTHDAY, "TEXT"));
        columns.add(new Table(Columns.MIME_TYPE, "LONG"));
        columns.add(new Table(Columns.PREFIX, "TEXT "));
        columns.add(new Table(Columns.SUFFIX, "TEXT"));
        columns.add(new Table(Columns.NICK_NAME, "TEXT"));
        columns.add(new Table(Columns.FIRST, "TEXT"));
        columns.add(new Table(Columns.MIDDLE, "TEXT"));
        columns.add(new Table(Columns.LAST, "TEXT "));
        columns.add(new Table(Columns.PHONETIC_FIRST, "TEXT"));
        columns.add(new Table(Columns.PHONETIC_MIDDLE, "TEXT"));
        columns.add(new Table(Columns.PHONETIC_LAST, "TEXT "));
        columns.add(new Table(Columns.ACCOUNT_PROVIDER, "TEXT "));
        columns.add(new Table(Columns.IMG_SRC, "TEXT"));
        columns.add(new Table(Columns.IMG_TYPE, "TEXT"));
        columns.add(new Table(Columns.IMG_ID_IN_CONTACT, "TEXT "));
        columns.add(new Table(Columns.IMG_DATA_ID_IN_CONTACT, "TEXT"));
        columns.add(new Table(Columns.GENDER, "TEXT"));
        columns.add(new Table(Columns.ORG_TITLE, "TEXT "));
        columns.add(new Table(Columns.ORG_COMPANY, "TEXT"));
        columns.add(new Table(Columns.ORG_DEPARTMENT, "TEXT"));
        columns.add(new Table(Columns.DATA1, "TEXT "));
        columns.add(new Table(Columns.DATA2, "TEXT"));
        columns.add(new Table(Columns.DATA3, "TEXT"));
        return sqlCreateTableIfNotExist(CONTENT_URI, columns);

    }

    @Override
    public String dropTable() {
        // Only the table name is needed, so no column list is built here.
        return dropTable(CONTENT_URI);

    }
}
