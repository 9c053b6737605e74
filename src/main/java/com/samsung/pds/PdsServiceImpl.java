package com.samsung.pds;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.samsung.pds.arpa.ArpaFile;
import com.samsung.pds.func.PdssServiceManager;
import com.samsung.pds.sync2.SyncSource;
import com.samsung.phoebus.utils.Logger2;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Personal-data sync of one locale over the "pdss.db" database: sync hands changed contacts,
 * apps, IoT names and commands to PLM generation, update installs the newest generated PDSS into
 * a recognizer's model folder, and updateClm asks for class language model pairs.
 */
class PdsServiceImpl implements PdsService {
    private static final String TAG = "PdsService";
    private static final String PDSS_NAME = "pdss.bin";

    private final SyncManager syncManager;
    private final SyncedDataManager syncedData;
    private final PdssServiceManager pdssService;

    PdsServiceImpl(Context context, Locale locale, boolean debugMode) {
        SQLiteDatabase database = context.openOrCreateDatabase("pdss.db", 0, null);
        this.syncManager = new SyncManager(context, locale, EnumSet.allOf(SyncSource.class), database, debugMode);
        this.syncedData = new SyncedDataManager(context, locale, database);
        this.pdssService = new PdssServiceManager(context, locale);
    }

    @Override
    public CompletableFuture<Boolean> supplySync(boolean force) {
        return CompletableFuture.supplyAsync(() -> {
            sync(force);
            return true;
        });
    }

    @Override
    public String getLastSyncInfo() {
        return createSyncLog(syncManager.getLastSyncTime());
    }

    @Override
    public void sync(boolean force) {
        syncManager.sync(force);
    }

    /** 1 when a newer PDSS was installed into the folder, 0 when it is up to date, -1 when none or the install failed. */
    @Override
    public int updatePdss(Path modelPath) {
        ArpaFile pdss = syncedData.getPdss();
        if (pdss == null) {
            Logger2.debug(TAG, "update : no pdss");
            return -1;
        }
        if (!pdss.isNewerThan(modelPath)) {
            return 0;
        }
        return pdss.installArpa(modelPath, PDSS_NAME) ? 1 : -1;
    }

    @Override
    public int updateClm(List<String> vocabs) {
        return pdssService.generateClmPair(vocabs);
    }

    @Override
    public void reset() {
        syncManager.dropAllTables();
    }

    @Override
    public Map<String, Set<String>> getDeviceDispatcherInfo() {
        return syncedData.getSyncedIotInfo();
    }
}
