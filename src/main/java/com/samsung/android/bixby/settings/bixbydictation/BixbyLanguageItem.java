/*
 * Mutable row model for one dictation language: the language fixed at construction, an enabled
 * flag, a version, a size in bytes held as text, and a download status. A new item starts with an
 * empty version, size "0" and status CHECKING until setters replace them.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;

public final class BixbyLanguageItem {
    private BixbyLanguage language;
    private boolean enabled;

    private String version;
    /**
     * Kept as raw text and converted only when getSizeText is called.
     */
    private String sizeBytes;
    private Status status;

    public final BixbyLanguage getLanguage() {
        return language;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Text form of CommonUtils.convertByteToMb applied to the stored byte string. A fresh item
     * passes "0".
     */
    public final String getSizeText() {
        return String.valueOf(CommonUtils.convertByteToMb(sizeBytes));
    }

    public final void setSizeBytes(String sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public final Status getStatus() {
        return status;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    public BixbyLanguageItem(BixbyLanguage language, boolean enabled) {
        this.language = language;
        this.enabled = enabled;

        this.version = "";
        this.sizeBytes = "0";
        this.status = Status.CHECKING;
    }

    /**
     * Download state of the language's package; items start as CHECKING.
     */
    public enum Status {
        DOWNLOADABLE,
        DOWNLOADED,
        UPDATABLE,
        CHECKING,
        NOT_SUPPORTED,
        MIGRATABLE
    }
}
