/*
 * Pairs a language with its download status. A package starts as DOWNLOADABLE, and the package
 * manager resets its status from whether its language and voice are installed each time the
 * packages are listed.
 */
package com.samsung.android.bixby.agent.common.util.g1;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

public class LanguagePackage {
    public enum PackageStatus {DOWNLOADABLE, UPDATABLE, DOWNLOADED}

    private BixbyLanguage language;
    private PackageStatus status;

    LanguagePackage(BixbyLanguage language) {
        this.language = language;
        this.status = PackageStatus.DOWNLOADABLE;
    }

    public BixbyLanguage getLanguage() {
        return language;
    }

    public void setStatus(PackageStatus status) {
        this.status = status;
    }
}
