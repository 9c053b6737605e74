/*
 * Holds one column's name and SQL type and, as the superclass of every table class, turns an
 * ordered column list into a CREATE TABLE statement or a table name into a DROP statement. Table
 * subclasses call the builders on instances made with the empty constructor, so only the name and
 * type of the list elements are read.
 */
package app.data.tables;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

class ColumnDefinition {
    private String name;
    private String type;

    ColumnDefinition(String name, String type) {
        this.name = name;
        this.type = type;
    }

    ColumnDefinition(){

    }

    /**
     * A column counts only if both name and type are non-null and non-empty; whitespace-only
     * values still pass.
     */
    private boolean isValidColumn(ColumnDefinition columnDefinition) {
        return ((columnDefinition.name != null) && (!columnDefinition.name.isEmpty()) &&
                (columnDefinition.type != null) && (!columnDefinition.type.isEmpty()));
    }

    String buildCreateTable(Uri tableName, List<ColumnDefinition> columns) {
        // A null table, a null list or an empty list throws IllegalArgumentException before any
        // SQL is built.
        if (tableName == null || columns == null || columns.size() == 0) {
            throw new IllegalArgumentException("Wrong params passed");
        }
        final StringBuilder builder = new StringBuilder();
        Iterator<ColumnDefinition> i = columns.iterator();

        if (i.hasNext()) {
            ColumnDefinition column = i.next();
            // If the first column is invalid the method returns an empty string, while invalid
            // later columns are simply skipped. Example: table contacts with (_id, TEXT NOT NULL
            // PRIMARY KEY) and (rev_id, TEXT ) gives CREATE TABLE contacts (_id TEXT NOT NULL
            // PRIMARY KEY, rev_id TEXT );.
            if (isValidColumn(column)) {
                builder.append("CREATE TABLE ")
                        .append(tableName)
                        .append(" (")
                        .append(column.name.trim())
                        .append(" ")
                        .append(column.type.trim());

                while (i.hasNext()) {
                    column = i.next();
                    if(isValidColumn(column)) {
                        builder.append(", " + column.name.trim() + " " + column.type.trim());
                    }
                }
                builder.append(" );");
            }
        }
        return builder.toString();
    }

    /**
     * Same rules and output as buildCreateTable except for the if not exists clause, which lets
     * the statement be run again on an existing table.
     */
    String buildCreateTableIfNotExists(Uri tableName, List<ColumnDefinition> columns) {
        if (tableName == null || columns == null || columns.size() == 0) {
            throw new IllegalArgumentException("Wrong params passed");
        }
        final StringBuilder builder = new StringBuilder();
        final Iterator<ColumnDefinition> i = columns.iterator();

        if (i.hasNext()) {
            ColumnDefinition column = i.next();
            if (isValidColumn(column)) {
                builder.append("CREATE TABLE if not exists ")
                        .append(tableName)
                        .append(" (").append(column.name.trim())
                        .append(" ").append(column.type.trim());
                while (i.hasNext()) {
                    column = i.next();
                    if(isValidColumn(column)) {
                        builder.append(", " + column.name.trim() + " " + column.type.trim());
                    }
                }
                builder.append(" );");
            }
        }
        return builder.toString();
    }

    String buildDropTableSql(Uri tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
