/*
 * Holds one automation draft in public mutable fields. The field constructor leaves sortOrder at
 * its default 0. The copy constructor carries sortOrder and every other field across. Both
 * constructors start isDirty at 0 rather than taking it from an argument or from the source draft.
 */
package com.samsung.android.bixby.agent.common.history;

public class AutomationDraft {
    public int sortOrder;
    public String capsuleId;
    public long updatedTime;
    public String goal;
    public String intent;
    public int repeatType;
    public String confirmType;
    public int isDirty;

    public AutomationDraft(String capsuleId, long updatedTime, String goal, String intent, int repeatType, String confirmType) {
        this.capsuleId = capsuleId;
        this.updatedTime = updatedTime;
        this.goal = goal;
        this.intent = intent;
        this.repeatType = repeatType;
        this.confirmType = confirmType;
        this.isDirty = 0;
    }

    public AutomationDraft(AutomationDraft draft) {
        this.sortOrder = draft.sortOrder;
        this.capsuleId = draft.capsuleId;
        this.goal = draft.goal;
        this.intent = draft.intent;
        this.confirmType = draft.confirmType;
        this.updatedTime = draft.updatedTime;
        this.repeatType = draft.repeatType;
        // A copy therefore never inherits the source's dirty flag, even when the source has
        // unsaved changes.
        this.isDirty = 0;
    }
}
