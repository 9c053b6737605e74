/*
 * Declares suggested-automation storage operations beyond BaseDao: a lookup by intent, a
 * confirmType update keyed by suggestedTime, and a single-row insert.
 */
package com.samsung.android.bixby.agent.common.history;

import java.util.List;

public abstract class SuggestedAutomationDao implements BaseDao<SuggestedAutomation> {

    public abstract List<SuggestedAutomation> getByIntent(String intent);

    public abstract void updateConfirmType(long suggestedTime, String confirmCase, long updatedTime);

    public abstract Long insert(SuggestedAutomation suggestedAutomation);
}
