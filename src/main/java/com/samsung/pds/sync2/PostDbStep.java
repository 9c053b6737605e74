/*
 * Defines a database step that runs after synchronization, plus a builder that merges several
 * steps into one. Steps go into a HashSet, so duplicates collapse and the run order is
 * unspecified. The composite's apply runs the steps in a single transaction and stops at the first
 * failure. Its selectSql rebuilds a (name, type) table, runs each step's SQL template against it,
 * and returns a query over the name column.
 */
package com.samsung.pds.sync2;

import android.database.sqlite.SQLiteDatabase;

import com.samsung.phoebus.utils.LogHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public interface PostDbStep {
  /**
   * 데이터베이스에 대해 수행할 작업입니다.
   * @param database 대상 데이터베이스
   * @return 성공 여부
   */
  default boolean apply(SQLiteDatabase database) {
    // By default a step does nothing and reports success.
    return true;
  }

  /**
   * 대상 테이블에 실행할 SQL 생성
   * @param tableName db table 이름
   * @implSpec tableName과 table 맨앞에 마법의 토큰 `name` 이 있다고 가정
   * 기본 구현은 아무 짓도 안함
   * @return sql
   */
  default String selectSql(final String tableName) {
    // The composite fills the returned template through String.format, with the table name as the
    // first argument and "name" as the second.
    return "select null";
  }

  final class PostDbStepBuilder {

    private SQLiteDatabase database;
    private final Set<PostDbStep> steps = new HashSet<>();

    public PostDbStepBuilder setDatabase(SQLiteDatabase db) {
      database = db;
      return this;
    }

    public PostDbStepBuilder addStep(PostDbStep runner) {
      steps.add(runner);
      return this;
    }

    /**
     * The set is passed by reference, not copied, so steps added to the builder afterwards also
     * reach the built composite.
     */
    public PostDbStep build() {
      return new CompositePostDbStep(steps, database);
    }

    private static class CompositePostDbStep implements PostDbStep {
      private final Set<PostDbStep> steps;
      private final HashSet<String> skipTables = new HashSet<>(Arrays.asList("contacts", "apps"));

      private CompositePostDbStep(Set<PostDbStep> steps, SQLiteDatabase database) {
        this.steps = steps;
        this.database = database;
      }

      private void runTemplate(String table, String template) {
        // For example, the template "INSERT INTO %1$s (%2$s) VALUES ('x')" with table "foo" runs
        // "INSERT INTO foo (name) VALUES ('x')".
        database.execSQL(String.format(template, table, "name"));
      }
      private boolean applyStep(PostDbStep runner) {
        return runner.apply(database);
      }

      @Override
      public boolean apply(SQLiteDatabase database) {
        boolean ownTransaction = false;
        try {
          // A transaction is begun and committed here only if none is open; otherwise the outer
          // owner decides the outcome.
          if (!this.database.inTransaction()) {
            this.database.beginTransaction();
            ownTransaction = true;
          }
          // allMatch stops at the first step that returns false, so later steps never run.
          boolean success = steps.stream().allMatch(this::applyStep);

          if (success) {
            if (ownTransaction) {
              this.database.setTransactionSuccessful();
            }
            return true;
          } else {
            // If this method owns the transaction, the finally block ends it without marking it
            // successful, which rolls back every step's changes.
            return false;
          }
        } catch (Exception e) {
          e.printStackTrace();
          LogHelper.error("PostDBImpl", e.getMessage());
          return false;
        } finally {
          if (ownTransaction) {
            this.database.endTransaction();
          }
        }
      }

      @Override
      public String selectSql(String table) {
        // Tables in skipTables get a null query and are not touched.
        if (skipTables.contains(table)) {
          return "select null";
        }
        boolean ownTransaction = false;
        try {
          if (!database.inTransaction()) {
            database.beginTransaction();
            ownTransaction = true;
          }
          // Dropping and recreating the table starts every call from an empty table.
          database.execSQL("DROP TABLE IF EXISTS " + table);
          database.execSQL("CREATE TABLE " + table + " (name text,type text)");
          steps.stream().map(e -> e.selectSql(table)).forEach(e -> this.runTemplate(table, e));
          if (ownTransaction) {
            database.setTransactionSuccessful();
          }
        } catch (Exception e) {
          e.printStackTrace();
          LogHelper.error("PostDBImpl", e.getMessage());
        } finally {
          if (ownTransaction) {
            database.endTransaction();
          }
        }

        // Exceptions are only logged, so this query is returned even when building the table
        // failed.
        return "SELECT name from " + table;
      }

      private final SQLiteDatabase database;
    }
  }
}
