/*
 * Declares the transactions-db database as a lazily built, process-wide singleton. getInstance
 * builds it once under the class lock through build, which adds MIGRATION and a
 * TransactionsCallback before building. When the database file already exists on disk,
 * existsLiveData is set to TRUE. A build failure is logged and returns null, leaving INSTANCE null
 * so the next getInstance call tries again. The DAO getters are abstract and supplied by a
 * subclass.
 */
package com.samsung.android.bixby.agent.conversation.db;

import android.content.Context;

import androidx.lifecycle.l0_2;
import androidx.room.o0_2;
import androidx.room.q0_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import schema.TransactionsCallback;
import schema.VersionMigration;

import dao.EventDao;
import dao.ViewModelStoreProvider;

import dbbuilder.DatabaseBuilderHelper;

import logging.LogChannel;

public abstract class TransactionsDb extends q0_2 {
    static final String DB_NAME = "transactions-db";
    /**
     * Single-thread executor: submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final VersionMigration MIGRATION = new VersionMigration(1, 2, 0);
    public static volatile TransactionsDb INSTANCE = null;
    /**
     * Only ever set to TRUE here, never cleared.
     */
    public final l0_2 existsLiveData = new l0_2();

    public static TransactionsDb getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TransactionsDb.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton does not hold on to a
                    // shorter-lived caller context.
                    INSTANCE = build(context.getApplicationContext());
                    if (INSTANCE != null) {
                        TransactionsDb db = INSTANCE;
                        context = context.getApplicationContext();

                        boolean exists = false;
                        try {
                            // A failure reading the path is logged and treated as the file not
                            // existing.
                            exists = context.getDatabasePath(DB_NAME).exists();
                        } catch (Exception e) {
                            LogChannel.CoreSvc.error("TransactionsDb", "Failed", e);
                        }
                        if (exists) {
                            db.existsLiveData.i(Boolean.TRUE);
                        }
                    }
                }
            }
        }
        return INSTANCE;
    }

    public abstract ViewModelStoreProvider getRequestDao();

    public abstract EventDao getEventDao();

    public static TransactionsDb build(Context context) {
        try {
            o0_2 builder = DatabaseBuilderHelper.databaseBuilder(context, TransactionsDb.class, DB_NAME);
            builder.a(MIGRATION);
            TransactionsCallback callback = new TransactionsCallback(context);
            // The builder's callback list may be null before the first callback is added, so it is
            // created here.
            if (builder.d == null) {
                builder.d = new ArrayList<>();
            }
            builder.d.add(callback);
            return (TransactionsDb) builder.b();
        } catch (Exception e) {
            LogChannel.CoreSvc.error("TransactionsDb", "Failed", e);
            return null;
        }
    }

}
