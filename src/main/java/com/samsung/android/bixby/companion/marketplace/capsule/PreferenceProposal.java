/*
 * Holds a proposal to set a preference within a capsule: a proposal id, the capsule id, and the
 * preference and group names. All four must be non-null. equals and hashCode compare all four
 * fields.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceProposal {
    private final String capsuleId;
    private final String preferenceGroupName;
    private final String preferenceName;
    private final String proposalId;

    /**
     * The id parameter is stored as proposalId. Every argument is null-checked before any field is
     * assigned.
     */
    public PreferenceProposal(String id, String capsuleId, String preferenceName, String preferenceGroupName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(preferenceName, "preferenceName");
        Intrinsics.checkNotNullParameter(preferenceGroupName, "preferenceGroupName");
        this.proposalId = id;
        this.capsuleId = capsuleId;
        this.preferenceName = preferenceName;
        this.preferenceGroupName = preferenceGroupName;
    }

    public final String getCapsuleId() {
        return this.capsuleId;
    }

    public final String getProposalId() {
        return this.proposalId;
    }

    public final String getPreferenceGroupName() {
        return this.preferenceGroupName;
    }

    public final String getPreferenceName() {
        return this.preferenceName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceProposal)) {
            return false;
        }
        PreferenceProposal preferenceProposal = (PreferenceProposal) obj;
        // All four strings must match, so the same proposal id in a different capsule is a
        // different proposal.
        if (!Intrinsics.areEqual(this.proposalId, preferenceProposal.proposalId)
                || !Intrinsics.areEqual(this.capsuleId, preferenceProposal.capsuleId)
                || !Intrinsics.areEqual(this.preferenceName, preferenceProposal.preferenceName)
                || !Intrinsics.areEqual(this.preferenceGroupName, preferenceProposal.preferenceGroupName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the multiplier 31 over the fields in the same order equals checks them. No null
        // guards are needed because the constructor forbids nulls.
        return (((((this.proposalId.hashCode() * 31) + this.capsuleId.hashCode()) * 31)
                                + this.preferenceName.hashCode())
                        * 31)
                + this.preferenceGroupName.hashCode();
    }

    public String toString() {
        // The text labels proposalId as id.
        return "PreferenceProposal(id="
                + this.proposalId
                + ", capsuleId="
                + this.capsuleId
                + ", preferenceName="
                + this.preferenceName
                + ", preferenceGroupName="
                + this.preferenceGroupName
                + ")";
    }
}
