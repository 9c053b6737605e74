/*
 * Keeps a local cache of sections grouped by locale and type; subclasses supply the raw insert,
 * delete and query operations, and replaceSections combines them to swap a locale's whole set for
 * a new list. Reads are filtered by locale and type and come back either once, as a Single, or
 * repeatedly, as an Observable.
 */
package com.samsung.android.bixby.companion.repository.local.dao;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionDao {
    /**
     * Inserts the given rows as they are; replaceSections sets locale and type on each row before
     * calling this.
     */
    public abstract void insertSections(List<Section> SectionList);

    public abstract Single<List<Section>> fetchSections(String bixbyLocale, int type);

    public abstract void deleteByLocale(String bixbyLocale);

    public abstract Observable<List<Section>> observeSections(String bixbyLocale, int type);

    /**
     * Deletes first, then inserts, so that rows missing from the new list do not survive; with
     * locale "en" and three incoming sections, every old "en" row is removed and three rows with
     * locale "en" and type 0 are written.
     */
    public void replaceSections(SectionList sectionList,
                                String locale) {
        List<Section> toInsert = new ArrayList<>();
        List<Section> sections = sectionList.getSectionList();
        // Remove all sections of the locale
        try {
            // Only SQLiteFullException is caught here, so any other delete error leaves the method
            // before anything is inserted.
            deleteByLocale(locale);
        } catch (SQLiteFullException e) {
            LogBridge.error("SectionDao", e.getMessage());
        }

        LogBridge.debug("SectionDao", "All sections in locale removed from local : " + locale);

        // A null list still leaves the locale emptied, and an empty list is passed on to
        // insertSections.
        if (sections != null) {
            for (Section section : sections) {
                section.setBixbyLocale(locale);
                // Every replaced section is stored with type 0, so only fetchSections or
                // observeSections called with type 0 returns these rows.
                section.setType(0);
                toInsert.add(section);
                LogBridge.debug("SectionDao", "To add SECTION : " + section.getSectionId());
            }
        }

        // Then insert all records
        try {
            // Any exception from the insert is logged and not rethrown, so callers cannot tell
            // from the return that the rows were not stored.
            insertSections(toInsert);
        } catch (Exception e) {
            LogBridge.error("SectionDao", e.getMessage());
        }
    }
}
