/*
 * Sends user reports about one capsule to the storage service and returns RxJava Completables for
 * the caller to subscribe to. The capsule id and version are fixed at construction. Both public
 * methods build a CapsuleReportRequestBody that carries the stored version, and both send it
 * through postReport under the stored capsule id.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleReportRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.ContactInformation;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CopyRightInfo;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleReporter {
    private final String capsuleId;
    private final String capsuleVersion;

    public CapsuleReporter(String capsuleId, String capsuleVersion) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(capsuleVersion, "capsuleVersion");
        this.capsuleId = capsuleId;
        this.capsuleVersion = capsuleVersion;
    }

    /**
     * Every report goes through this one call, so both report kinds target the same capsule id.
     */
    private final Completable postReport(CapsuleReportRequestBody capsuleReportRequestBody) {
        Completable result =
                ServiceAccessor.getStorageService().reportCapsule(this.capsuleId, capsuleReportRequestBody);
        // Throws if the service hands back null instead of a Completable. The message text only
        // labels that failure.
        Intrinsics.checkNotNullExpressionValue(
                result,
                "provideServiceRepository()\n            .postCapsuleReportByCapsuleId(capsuleId, body)");
        return result;
    }

    public final Completable reportCopyrightInfringement(CopyrightInfringementReport copyrightInfringementReport) {
        Intrinsics.checkNotNullParameter(copyrightInfringementReport, "report");
        return postReport(
                new CapsuleReportRequestBody(
                        copyrightInfringementReport.getInfringedContent(),
                        "COPYRIGHT_INFRINGEMENT",
                        this.capsuleVersion,
                        new CopyRightInfo(
                                new ContactInformation(
                                        copyrightInfringementReport.getAddress(),
                                        copyrightInfringementReport.getEmail(),
                                        copyrightInfringementReport.getName(),
                                        copyrightInfringementReport.getPhone()),
                                copyrightInfringementReport.getInfringedCopyright())));
    }

    public final Completable reportContent(String type, String content) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        return postReport(new CapsuleReportRequestBody(content, type, this.capsuleVersion));
    }
}
