package com.velrinor.upload.database.contract;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Help Class for CreateTableSQL
 */
class Table {

	private String columnName;
	private String columnDef;

	public Table(String columnName, String columnDef) {
		this.columnName = columnName;
		this.columnDef = columnDef;
	}

	/**
	 * Leaves both fields null, so isValid always skips such an entry.
	 */
	public Table() {
	}

	/**
	 * Simply check if the columnName and ColumnDef is empty or null
	 *
	 * @param targetTable target Table entry (column name + definition for Column)
	 * @return true if the Table is valid, false otherwise
	 */
	private boolean isValid(Table targetTable) {
		if (targetTable.columnName == null
				|| targetTable.columnName.isEmpty()
				|| targetTable.columnDef == null
				|| targetTable.columnDef.isEmpty())
			return false;
		else
			return true;

	}

	/**
	 * Create a SQL for creating a table named 'tableName' with columns
	 *
	 * @param tableName Uri object containing the name of the table to create
	 * @param columns   List of Columns(name and definition) for the table
	 * @return SQL String
	 * @throws java.lang.IllegalArgumentException if there is any wrong parameter error
	 */
	public String sqlCreateTable(Uri tableName, List<Table> columns) {
		// Returns "" rather than throwing when the first entry is invalid; later invalid entries
		// are just left out. e.g. [("a","TEXT"), ("","INT"), ("b"," INT ")] for t gives "CREATE
		// TABLE t (a TEXT, b INT );".
		if (tableName == null || columns == null || columns.size() == 0)
			throw new IllegalArgumentException("Wrong params passed");

		StringBuilder createTableString = new StringBuilder();

		Iterator<Table> iterator = columns.iterator();

		if (iterator.hasNext()) {
			Table first = iterator.next();
			if (isValid(first)) {
				createTableString.append("CREATE TABLE ")
						.append(tableName)
						.append(" (")
						.append(first.columnName.trim())
						.append(" ").append(first.columnDef.trim());

				// if the column name and definition is invalid, just skip continue to process the next entry
				while (iterator.hasNext()) {
					Table next = iterator.next();
					if (isValid(next))
						createTableString.append(", ")
								.append(next.columnName.trim())
								.append(" ")
								.append(next.columnDef.trim());
				}

				createTableString.append(" );");
			}
		}
		return createTableString.toString();
	}

	/**
	 * Create a SQL for creating a table named 'tableName' with columns, if it does not exist yet
	 *
	 * @param tableName Uri object containing the name of the table to create
	 * @param columns   List of Columns(name and definition) for the table
	 * @return SQL String
	 * @throws java.lang.IllegalArgumentException if there is any wrong parameter error
	 */
	public String sqlCreateTableIfNotExist(Uri tableName, List<Table> columns) {
		// Same rules and output as sqlCreateTable, with "if not exists" added, so running it
		// against an existing table changes nothing.
		if (tableName == null || columns == null || columns.size() == 0)
			throw new IllegalArgumentException("Wrong params passed");

		StringBuilder createTableString = new StringBuilder();

		Iterator<Table> iterator = columns.iterator();

		if (iterator.hasNext()) {
			Table first = iterator.next();
			if (isValid(first)) {
				createTableString.append("CREATE TABLE if not exists ")
						.append(tableName)
						.append(" (")
						.append(first.columnName.trim())
						.append(" ").append(first.columnDef.trim());

				// if the column name and definition is invalid, just skip continue to process the next entry
				while (iterator.hasNext()) {
					Table next = iterator.next();
					if (isValid(next))
						createTableString.append(", ")
								.append(next.columnName.trim())
								.append(" ")
								.append(next.columnDef.trim());
				}

				createTableString.append(" );");
			}
		}
		return createTableString.toString();
	}

	/**
	 * Create a SQL String for dropping a table with the name 'tableName'
	 *
	 * @param tableName Uri containing the table's name to create SQL statement for
	 * @return SQL statement for dropping the table with the name <b>tableName</b>
	 */
	public String sqlDropTable(Uri tableName) {
		// The Uri's string form is used as is, and no semicolon is appended, unlike the create
		// statements.
		return "DROP TABLE IF EXISTS " + tableName;
	}
}
