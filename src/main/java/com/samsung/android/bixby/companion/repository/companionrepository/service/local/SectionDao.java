/*
 * Replaces the stored sections of one locale with a freshly fetched list. The locale's old rows
 * are deleted, each incoming section is stamped with the locale and type 0, and the batch is
 * inserted. Subclasses supply the four storage operations. The loaders read sections back by
 * locale and type, so rows written here are found with type 0.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service.local;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionDao {
    private static final String TAG = "SectionDao";

    /**
     * Failures are logged, not thrown. A full database during the delete is logged and the insert
     * still runs, and any insert exception is logged too. A null section list becomes an empty
     * insert.
     */
    public void updateWithNewSectionList(SectionList servicesSectionList, String targetLocale) {
        ArrayList<Section> sectionArrayList = new ArrayList<>();
        List<Section> sectionList = servicesSectionList.getSectionList();
        try {
            deleteSectionListInLocale(targetLocale);
        } catch (SQLiteFullException e) {
            LogBridge.error(TAG, e.getMessage());
        }
        LogBridge.debug(TAG, "All sections in locale removed from local : " + targetLocale);
        if (sectionList != null) {
            for (Section section : sectionList) {
                // Changes the caller's Section objects in place. The stamped locale is what later
                // lets deleteSectionListInLocale and the loaders match these rows.
                section.setBixbyLocale(targetLocale);
                section.setType(0);
                sectionArrayList.add(section);
                LogBridge.debug(TAG, "To add SECTION : " + section.getSectionId());
            }
        }
        try {
            insertSectionList(sectionArrayList);
        } catch (Exception e) {
            LogBridge.error(TAG, e.getMessage());
        }
    }

    public abstract void insertSectionList(List<Section> sectionList);

    public abstract void deleteSectionListInLocale(String bixbyLocale);

    public abstract Observable<List<Section>> loadSectionListByType(String bixbyLocale, int type);

    public abstract Single<List<Section>> loadSectionListByTypeSingle(String bixbyLocale, int type);

}
