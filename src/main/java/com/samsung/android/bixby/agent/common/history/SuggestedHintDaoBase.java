/*
 * Adds filtered deletion on top of the abstract suggested_hint queries and writes. deleteByFilter
 * picks one of three find queries from the card type and the category flag, then deletes each
 * matching draft one at a time through delete.
 */
package com.samsung.android.bixby.agent.common.history;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.Maybe;

import java.util.List;

public abstract class SuggestedHintDaoBase implements BaseDao<AutomationDraft> {
    @Override
    public abstract List<Long> insertAndReturnIds(List<AutomationDraft> items);

    public abstract List<AutomationDraft> getAll();

    public abstract List<AutomationDraft> findByEngineAndCardTypeWithCategory(String engineType, String cardType);

    public abstract List<AutomationDraft> findByEngineWithoutCardType(String engineType);

    public abstract Maybe<List<AutomationDraft>> observeByEngineWithoutCategory(String engineType);

    public abstract List<AutomationDraft> findByEngineAndCardTypeWithoutCategory(String engineType, String cardType);

    public abstract Maybe<List<AutomationDraft>> observeByEngineAndCategory(String engineType, String categoryId);

    public abstract void updateAll(List<AutomationDraft> items);

    public abstract void update(AutomationDraft item);

    /**
     * Deletes the hints of the given engine; without a card type only those without one,
     * otherwise those of that card type with or without a category.
     */
    public void deleteByFilter(String engineType, String cardType, boolean hasCategoryInfo) {
        List<AutomationDraft> automationDraftList;
        // A null cardType takes precedence over hasCategoryInfo, so the flag is ignored then; for
        // example (engine, null, true) still uses findByEngineWithoutCardType.
        if (cardType == null) {
            automationDraftList = findByEngineWithoutCardType(engineType);
        } else if (hasCategoryInfo) {
            automationDraftList = findByEngineAndCardTypeWithCategory(engineType, cardType);
        } else {
            automationDraftList = findByEngineAndCardTypeWithoutCategory(engineType, cardType);
        }
        // Each delete call runs its own transaction. If the disk fills midway, the drafts already
        // deleted stay deleted and the rest remain; the error is only logged and never reaches the
        // caller.
        try {
            for (AutomationDraft draft : automationDraftList) {
                delete(draft);
            }
        } catch (SQLiteFullException e) {
            LogModule.Common.error("SuggestedHintDao", e.getMessage());
        }
    }
}
