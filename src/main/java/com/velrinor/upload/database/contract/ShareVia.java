/*
 * Defines the SQLite schema for the share_via table and builds its create and drop SQL. The column
 * list starts from the inherited common columns and adds app name, window name, package name,
 * window label and MIME type, and the result goes through the inherited SQL helpers with
 * CONTENT_URI as the table name.
 */
package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.List;

/**
 * PLM DB schema for ShareVia
 */

public class ShareVia extends Common implements Contract {

	/**
	 * fixed columns for ShareVia
	 */
	public interface Columns extends Common.Columns {
		final static String APP_NAME = "appName";
		final static String WINDOW_NAME = "windowName";
		final static String PACKAGE_NAME = "pkgName";
		final static String WINDOW_LABEL = "windowLabel";
		final static String MIME = "mime";
	}

	/**
	 * The Uri holds just the bare table name and is what gets written into the SQL as the table
	 * name.
	 */
	public final static Uri CONTENT_URI = Uri.parse("share_via");

	@Override
	public String createTable() {
		// This list matches the one in createTableIfNotExist, so a column added or changed here
		// must be changed there too.
		List<Table> columns = getCommonColumns();
		columns.add(new Table(Columns.APP_NAME, "TEXT"));           // Default Application Name
		columns.add(new Table(Columns.WINDOW_NAME, "TEXT"));
		// pkgName is the only column added here that is declared NOT NULL.
		columns.add(new Table(Columns.PACKAGE_NAME, "TEXT NOT NULL"));          // Package name
		columns.add(new Table(Columns.WINDOW_LABEL, "TEXT"));        // Window Label
        columns.add(new Table(Columns.MIME, "TEXT"));

		return sqlCreateTable(CONTENT_URI, columns);
	}

	@Override
	public String createTableIfNotExist() {
		List<Table> columns = getCommonColumns();
		columns.add(new Table(Columns.APP_NAME, "TEXT"));           // Default Application Name
		columns.add(new Table(Columns.WINDOW_NAME, "TEXT"));
		columns.add(new Table(Columns.PACKAGE_NAME, "TEXT NOT NULL"));          // Package name
		columns.add(new Table(Columns.WINDOW_LABEL, "TEXT"));        // Window Label
        columns.add(new Table(Columns.MIME, "TEXT"));

		return sqlCreateTableIfNotExist(CONTENT_URI, columns);
	}

	@Override
	public String dropTable() {
		return dropTable(CONTENT_URI);
	}
}
