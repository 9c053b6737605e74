/*
 * Defines data access for quick-command recipe rows: batch insert, locale and name lookups as
 * Single or LiveData, a raw cursor by command name, and a delete-all. replaceAll clears the table
 * and then inserts the given list, logging and swallowing SQLiteFullException. Unlike the command
 * DAO, it carries no per-row state over from the old rows.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandRecipe;

import io.reactivex.Single;

import java.util.List;

public abstract class QuickCommandRecipeDao {
    public abstract void insertAll(List<QuickCommandRecipe> recipes);

    public abstract Single<List<QuickCommandRecipe>> fetchRecipes(String locale);

    public abstract LiveData<List<QuickCommandRecipe>> observeRecipes(String locale);

    public abstract void deleteAll();

    abstract Cursor queryRecipeCursor(String quickCommandName);

    /**
     * Public entry to the package-private cursor query. The returned cursor stays open and must be
     * closed by the caller.
     */
    public Cursor getRecipeCursor(String name) {
        return queryRecipeCursor(name);
    }

    public void replaceAll(final List<QuickCommandRecipe> recipes) {
        try {
            // Order matters: the delete runs first, so after this call the table holds only the
            // given recipes, or nothing if the list is empty.
            deleteAll();
            insertAll(recipes);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("QuickCommandRecipeDao", e.getMessage());
        }
    }

    public abstract Single<List<QuickCommandRecipe>> fetchRecipesByLocale(String locale);

    public abstract Single<List<QuickCommandRecipe>> fetchRecipesByName(String quickCommand);
}
