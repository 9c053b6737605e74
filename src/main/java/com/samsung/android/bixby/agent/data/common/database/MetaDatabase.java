/*
 * Gives the app one shared Room database stored in the file meta.db, with six DAOs over its hint,
 * notice, feature, tip, banner and device type tables. Callers reach it only through
 * getDatabase(), which returns the same instance every time. Room supplies the concrete subclass
 * that creates the tables and builds each DAO.
 */
package com.samsung.android.bixby.agent.data.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;
import com.samsung.android.bixby.agent.data.companionrepository.configuration.local.DeviceTypeDao;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.FeatureDao;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;

/**
 * Holds the hint, notice, feature, tip, banner deck and device type tables in the meta.db file.
 */
public abstract class MetaDatabase extends RoomDatabase {

    private static class InstanceHolder {

        /**
         * Built on the first getDatabase() call, when this holder class is initialised, so
         * NetUtils.getAppContext() must already return a context by then. With destructive
         * fallback, a schema version change with no migration drops the stored rows.
         */
        private static final MetaDatabase INSTANCE = Room.databaseBuilder(NetUtils.getAppContext(), MetaDatabase.class, "meta.db").fallbackToDestructiveMigration().build();
    }

    public static MetaDatabase getDatabase() {
        return InstanceHolder.INSTANCE;
    }

    public abstract HintDao hintDao();

    public abstract NoticeDao noticeDao();

    public abstract FeatureDao featureDao();

    public abstract TipDao tipDao();

    public abstract BannerDeckDao bannerDeckDao();

    public abstract DeviceTypeDao deviceTypeDao();
}
