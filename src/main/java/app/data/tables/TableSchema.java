/*
 * Contract for table classes: supply the SQL that creates the table.
 */
package app.data.tables;

public interface TableSchema {
    String getCreateSql();
}
