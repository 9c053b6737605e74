/*
 * Extends the generic task with a message id, which it folds into the scheduling id, writes into
 * the serialized bundle under EXTRA_MID and appends to the log label.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.database.MarketingDatabase;

public class MarketingTask extends Task {
    private final String mid;

    public MarketingTask(TaskType taskId, Bundle data, String mid) {
        super(taskId, data);
        this.mid = mid;
    }

    /**
     * True only for codes from BASIC's code up to but not including CLEAR's, that is 9001000 to
     * 9001999.
     */
    public static boolean isMarketing(int taskCode) {
        return TaskType.BASIC.getCode() <= taskCode && TaskType.CLEAR.getCode() > taskCode;
    }

    /**
     * Adds this mid's stored sequence, reduced modulo 1000, to the type's code, so each message
     * gets its own slot in its type's block of 1000. For example, BASIC with sequence 1234 gives
     * 9001000 + 234 = 9001234. A null type, an unavailable database or a sequence of -1 all fall
     * back to 9000000.
     */
    @Override
    public int resolveId(Context context) {
        if (getTaskId() != null) {
            MarketingDatabase database = MarketingDatabase.getInstance(context);
            if (database != null) {
                int seq = database.getMarketingId(mid);
                database.close();
                if (seq != -1) {
                    return getTaskId().getCode() + seq % 1000;
                }
            }
        }

        return 9000000;
    }

    @Override
    protected Bundle toBundle(Context context) {
        Bundle bundle = super.toBundle(context);

        if (mid != null) {
            bundle.putString("EXTRA_MID", mid);
        }
        return bundle;
    }

    public String getMid() {
        return mid;
    }

    /**
     * Gives labels such as BASIC-m1, or BASIC:s-m1 when the data holds a non-empty
     * marketing_sub_action.
     */
    @Override
    public String toString() {
        Bundle data = getData();

        String subAction = null;
        if (data != null) {
            subAction = data.getString("marketing_sub_action");
        }

        if (TextUtils.isEmpty(subAction)) {
            return super.toString() + "-" + mid;
        } else {
            return super.toString() + ":" + subAction + "-" + mid;
        }
    }
}
