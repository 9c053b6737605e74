/*
 * A unit of work identified by a numeric code that can be written into a Bundle and read back from
 * one. toBundle stores the resolved id and the optional data bundle, and fromBundle reads them
 * back, building a plain task for codes below BASIC and a MarketingTask otherwise. Two enums
 * supply the codes. System tasks have exact codes, while each marketing type owns a block of 1000,
 * so an id that carries a per-message offset still maps back to its type.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.Bundle;

import java.util.EnumSet;

public class Task {
    public interface TaskId {
        int getCode();
    }

    private final TaskId taskId;
    private final Bundle data;

    public Task(TaskId taskId, Bundle data) {
        this.taskId = taskId;
        this.data = data;
    }

    /**
     * An id written by MarketingTask.resolveId, such as 9001234, is at or above BASIC, so it
     * becomes a MarketingTask whose type is found by range. A code that matches no constant leaves
     * the task id null. A missing EXTRA_TASKID reads as 0, which takes the system branch and also
     * yields null.
     */
    public static Task fromBundle(Bundle bundle) {
        int code = bundle.getInt("EXTRA_TASKID");
        Bundle data = bundle.getBundle("EXTRA_DATA");
        if (code < TaskType.BASIC.getCode()) {
            return new Task(SystemTaskType.fromCode(code), data);
        }

        String mid = bundle.getString("EXTRA_MID");
        return new MarketingTask(TaskType.fromCode(code), data, mid);
    }

    public TaskId getTaskId() {
        return taskId;
    }

    public Bundle getData() {
        return data;
    }

    /**
     * Whatever this returns is what toBundle stores as EXTRA_TASKID, so an override must still map
     * back to a type through fromBundle.
     */
    public int resolveId(Context context) {
        return taskId != null ? taskId.getCode() : 9000000;
    }

    protected Bundle toBundle(Context context) {
        Bundle data = new Bundle();
        data.putInt("EXTRA_TASKID", resolveId(context));

        if (this.data != null) {
            data.putBundle("EXTRA_DATA", this.data);
        }
        return data;
    }

    @Override
    public String toString() {
        return taskId != null ? taskId.toString() : "";
    }

    public enum SystemTaskType implements TaskId {
        UPLOAD_CLIENTS(9000002),
        SET_APPFILTER(9000003),
        CLEAR_ALL_APPFILTER(9000004),
        SEND_ACK(9000005),
        HANDLE_APP_UPDATE_EVENT(9000007),
        HANDLE_INCOMP_MARKETING_REQUESTS(9000008),
        SAVE_APP_USAGE(9000009),
        INITIALIZE(9000010),
        GDPR(9000011),
        HANDLE_BOOT_COMPLETED_EVENT(9000012),
        DEACTIVATE(9000013),
        FCM_SERVICE_COMPLEMENTARY_EVENT(9000014),
        UPLOAD_EXTERNAL_FEEDBACK(9000015);

        private final int id;

        SystemTaskType(int id) {
            this.id = id;
        }

        @Override
        public int getCode() {
            return id;
        }

        /**
         * Matches exact codes only and returns null for any unknown code.
         */
        private static SystemTaskType fromCode(int code) {
            EnumSet<SystemTaskType> allTaskSet = EnumSet.allOf(SystemTaskType.class);
            for (SystemTaskType taskType : allTaskSet) {
                if (taskType.getCode() == code) {
                    return taskType;
                }
            }

            return null;
        }
    }

    public enum TaskType implements TaskId {
        BASIC(9001000),
        CLEAR(9002000),
        CUSTOM_FEEDBACK(9004000),
        SCREEN_ON(9005000),
        CHECK_NOTIFICATION_CLEARED(9006000);

        private final int id;

        TaskType(int id) {
            this.id = id;
        }

        @Override
        public int getCode() {
            return id;
        }

        /**
         * Picks the type whose range from its code up to its code plus 1000 holds the value; for
         * example, 9005042 gives SCREEN_ON. Codes in a block no type owns, such as 9003000 to
         * 9003999, give null.
         */
        private static TaskType fromCode(int code) {
            EnumSet<TaskType> allTaskSet = EnumSet.allOf(TaskType.class);
            for (TaskType taskType : allTaskSet) {
                if (taskType.getCode() <= code && code < taskType.getCode() + 1000) {
                    return taskType;
                }
            }

            return null;
        }
    }
}
