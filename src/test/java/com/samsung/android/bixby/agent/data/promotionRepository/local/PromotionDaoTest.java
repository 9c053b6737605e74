/*
 * Each test gets a fresh in-memory Room database that is opened before it and closed after it, so
 * no rows carry over. allowMainThreadQueries lets the DAO calls run directly on the test thread.
 * The displayed helper builds a displayed en-US promotion whose dates are epoch-millisecond
 * strings, starting a given number of days ago and ending 30 days ahead.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Promotions keep their read state across a refresh; only displayed, unread, recent ones count as new. */
@RunWith(RobolectricTestRunner.class)
public class PromotionDaoTest {

    private PromotionDatabase database;
    private BasePromotionDao dao;

    @Before
    public void openDatabase() {
        // In-memory means nothing is written to disk and the data is gone once the database is
        // closed.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PromotionDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.promotionDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    /**
     * startedDaysAgo sets how recent the promotion is; for example 10 gives a start date ten days
     * before now.
     */
    private static Promotion displayed(String id, long startedDaysAgo) {
        long now = System.currentTimeMillis();
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setLanguageCode("en-US");
        promotion.setDisplayYN("Y");
        promotion.setStartDate(String.valueOf(now - TimeUnit.DAYS.toMillis(startedDaysAgo)));
        promotion.setEndDate(String.valueOf(now + TimeUnit.DAYS.toMillis(30)));
        return promotion;
    }

    @Test
    public void aReadMarkOutlivesTheRefreshAndOnlyRecentUnreadOnesAreNew() {
        // The read mark is stored before any promotion with this id exists, and findUnread stays
        // empty because there are still no promotion rows.
        dao.setRead("read-early", true, "en-US");
        assertTrue(dao.isRead("read-early", "en-US"));
        assertTrue(dao.findUnread("en-US").isEmpty());

        // Stores three promotions: read-early and fresh started 1 day ago, old started 10 days
        // ago.
        dao.replaceAll(List.of(displayed("read-early", 1), displayed("old", 10), displayed("fresh", 1)), "en-US");

        assertTrue(dao.isRead("read-early", "en-US"));
        // The two unread ones are old and fresh; read-early kept its earlier mark through
        // replaceAll.
        assertEquals(2, dao.findUnread("en-US").size());
        assertTrue(dao.hasNew("en-US"));
        // read-early is read, so the true result comes from never-stored, an id with no row.
        assertTrue(dao.hasUnread(List.of("read-early", "never-stored"), "en-US"));
        // never-stored has no row, so it counts as missing; when both ids are stored the next
        // check is false.
        assertTrue(dao.hasMissing(List.of("fresh", "never-stored"), "en-US"));
        assertFalse(dao.hasMissing(List.of("fresh", "old"), "en-US"));

        dao.setRead("fresh", true, "en-US");
        // old is still unread, yet hasNew turns false once fresh is read, so a promotion that
        // started 10 days ago does not count as new.
        assertFalse(dao.hasNew("en-US"));
        // The read mark is kept per language code: fresh is read under en-US but not under ko-KR.
        assertFalse(dao.isRead("fresh", "ko-KR"));
    }
}
