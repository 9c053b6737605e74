/*
 * Holds everything a capsule screen shows: a header fixed at construction, plus optional parts
 * filled in by package-private setters. Getters return null for any part whose setter was never
 * called, so readers must expect missing sections. Only code in this package can fill the model.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import java.util.List;

public class CapsuleModel {
    /**
     * The header is the only part required at construction and cannot be replaced afterwards;
     * getSummary returns it.
     */
    private final CapsuleHeader details;
    private CapsuleState status;
    /**
     * Holds the about section; getDetails returns this field, not the header stored in details.
     */
    private CapsuleAbout details2;
    private List<CompanionDevice> devices;
    private HintInfo hintInfo;
    private CapsuleItem legal;
    private CapsuleManageInfo permission;
    private PreferenceProposal options;
    private String capsuleId;
    private ReviewSummary ratingSummary;

    CapsuleModel(CapsuleHeader details) {
        this.details = details;
    }

    public CapsuleAbout getDetails() { return details2; }

    public List<CompanionDevice> getDevices() { return devices; }

    public CapsuleState getStatus() { return status; }

    public CapsuleHeader getSummary() { return details; }

    public HintInfo getHintInfo() { return hintInfo; }

    public CapsuleItem getLegal() { return legal; }

    public CapsuleManageInfo getPermission() { return permission; }

    public PreferenceProposal getOptions() { return options; }

    public String getCapsuleId() { return capsuleId; }

    public ReviewSummary getRatingSummary() { return ratingSummary; }

    /**
     * The setters are package-private, so only code in this package, such as CapsuleModelBuilder,
     * can fill the model. Setting a part to null makes its getter return null again.
     */
    void setDetails(CapsuleAbout details2) { this.details2 = details2; }

    void setDevices(List<CompanionDevice> models) { this.devices = models; }

    void setStatus(CapsuleState status) { this.status = status; }

    void setHintInfo(HintInfo hintInfo) { this.hintInfo = hintInfo; }

    void setLegal(CapsuleItem legal) { this.legal = legal; }

    void setPermission(CapsuleManageInfo permission) { this.permission = permission; }

    void setOptions(PreferenceProposal options) { this.options = options; }

    void setCapsuleId(String capsuleId) { this.capsuleId = capsuleId; }

    void setRatingSummary(ReviewSummary ratingSummary) { this.ratingSummary = ratingSummary; }
}
