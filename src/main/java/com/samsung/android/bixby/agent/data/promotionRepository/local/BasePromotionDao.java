/*
 * Keeps promotion rows and their read flags per language on top of storage primitives that a
 * subclass supplies. The ID helpers loop over single-row lookups. setRead and replaceAll combine
 * reads and writes so that a user's read state survives a full refresh of the promotion list.
 * Disk-full errors from these writes are logged and not rethrown.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.local;

import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;

import java.util.List;
import java.util.Optional;

public abstract class BasePromotionDao {

    /**
     * Returns true at the first ID that has no stored row for the language; an empty ID list gives
     * false.
     */
    public boolean hasMissing(List<String> promotionIds, String languageCode) {
        for (String id : promotionIds) {
            Promotion data = findByIdAndLanguage(id, languageCode);
            if (data == null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNew(String languageCode) {
        // A null result from findUnread counts as nothing new; otherwise each unread promotion is
        // tested against one timestamp taken once per call.
        return Optional.ofNullable(findUnread(languageCode))
                .map(list -> {
                    long now = System.currentTimeMillis();
                    for (Promotion data : list) {
                        if (data.isNew(now)) {
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                })
                .orElse(Boolean.FALSE);
    }

    /**
     * An ID with no stored row counts as unread here, because isRead returns false for a missing
     * row as well.
     */
    public boolean hasUnread(List<String> promotionIds, String languageCode) {
        for (String id : promotionIds) {
            if (!isRead(id, languageCode)) {
                return true;
            }
        }
        return false;
    }

    public void setRead(String promotionId, boolean isRead, String languageCode) {
        if (TextUtils.isEmpty(promotionId) || TextUtils.isEmpty(languageCode)) {
            return;
        }
        try {
            final Promotion promotion = findByIdAndLanguage(promotionId, languageCode);
            if (promotion != null) {
                // Writes only when the flag actually changes, so repeating the same call costs
                // just one lookup.
                if (isRead != promotion.getRead()) {
                    updateRead(promotionId, isRead, languageCode);
                }
            } else {
                // Storing a bare row for an unknown ID keeps its read flag, so a later replaceAll
                // carrying that ID picks the flag up through markRead.
                Promotion item = new Promotion();
                item.setLanguageCode(languageCode);
                item.setId(promotionId);
                // 없는 값이면 일단 display N 으로
                item.setDisplayYN("N");
                item.setRead(isRead);
                insert(item);
            }
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("PromotionDao", e.getMessage());
        }
    }

    // Copies the stored read state onto each promotion.
    public List<Promotion> markRead(List<Promotion> dataList, String languageCode) {
        for (Promotion data : dataList) {
            data.setRead(isRead(data.getId(), languageCode));
        }
        return dataList;
    }

    public void replaceAll(List<Promotion> dataList, String languageCode) {
        if (dataList == null) {
            return;
        }
        // Read flags must be copied before deleteByLanguage runs; after the delete every isRead
        // lookup finds no row and returns false, so every promotion would come back unread. The
        // given objects are changed in place.
        List<Promotion> markedList = markRead(dataList, languageCode);
        try {
            deleteByLanguage(languageCode);
            insertAll(markedList);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("PromotionDao", e.getMessage());
        }
    }

    public abstract void clearAll();

    public abstract void deleteByLanguage(String languageCode);

    public abstract Promotion findByIdAndLanguage(String id, String languageCode);

    public abstract LiveData<List<Promotion>> observeDisplayed(String languageCode);

    public abstract boolean isRead(String id, String languageCode);

    public abstract List<Promotion> findUnread(String languageCode);

    public abstract void insert(Promotion promotion);

    public abstract void insertAll(List<Promotion> promotion);

    public abstract void updateRead(String id, boolean isRead, String languageCode);

}
