/*
 * Holds the values read from an on-device testing QR code: revision, workspace, account subject,
 * capsule, server and host value. Each field has a plain getter and setter and stays null until it
 * is set. toString puts the fields into one line for logging.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import androidx.annotation.Keep;

@Keep
public class QrCodeData {

    private String revisionId;
    private String workspaceId;
    private String accountSubject;
    private String capsuleId;
    private String server;
    private String vivHostValue;

    public String getAccountSubject() {
        return accountSubject;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public String getServer() {
        return server;
    }

    public String getVivHostValue() {
        return vivHostValue;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public void setAccountSubject(String accountSubject) {
        this.accountSubject = accountSubject;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setVivHostValue(String vivHostValue) {
        this.vivHostValue = vivHostValue;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    @Override
    public String toString() {
        // Fields that were never set appear as "null" in this text.
        return "{" +
                "revisionId: " + revisionId +
                " workspaceId: " + workspaceId +
                " accountSubject: " + accountSubject +
                " capsuleId: " + capsuleId +
                " server: " + server +
                " vivHostValue: " + "}";
    }
}
