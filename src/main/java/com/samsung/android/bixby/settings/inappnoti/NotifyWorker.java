/*
 * Background job that reads the stored Content from InAppNotiStore and, when there is any, passes
 * it to InAppNotifier. It reports success in both cases, so having no stored content is not
 * treated as an error.
 */
package com.samsung.android.bixby.settings.inappnoti;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.settings.inappnoti.data.Content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyWorker extends Worker {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NotifyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public Result doWork() {
        LogModule.Settings.info("NotifyWorker", "doWork");
        // If the stored JSON fails to decode, getContent throws, and the exception propagates out
        // of doWork.
        Content content = InAppNotiStore.COMPANION.getContent();
        if (content != null) {
            InAppNotifier.companion.notify(content);
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
