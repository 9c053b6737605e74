/*
 * Records one terms-and-conditions item the user accepted: its code, version, presentation type,
 * agreed flag and an optional legal representative. Every setter returns the same instance, so
 * values are assembled by chaining, and both static factories build that way. One factory copies a
 * latest-terms entry, always marks it agreed and attaches the given representative. The other
 * copies a reconsent entry, keeps that entry's own agreed flag and leaves the representative null.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.onboarding.model.entity.headless.ReconsentTnc;

public class AgreedTnc {
    private boolean mAgreed;
    private String mClientPresentType;
    private String mCode;
    private LegalRep mLegalRep;
    private String mVersion;

    public boolean getAgreed() {
        return mAgreed;
    }
    public String getClientPresentType() {
        return mClientPresentType;
    }
    public String getCode() {
        return mCode;
    }
    public LegalRep getLegalRep() {
        return mLegalRep;
    }
    public String getVersion() {
        return mVersion;
    }

    public AgreedTnc setAgreed(boolean agreed) {
        mAgreed = agreed;
        return this;
    }
    public AgreedTnc setClientPresentType(String type) {
        mClientPresentType = type;
        return this;
    }
    public AgreedTnc setCode(String code) {
        mCode = code;
        return this;
    }
    public AgreedTnc setLegalRep(LegalRep legalRep) {
        mLegalRep = legalRep;
        return this;
    }
    public AgreedTnc setVersion(String version) {
        mVersion = version;
        return this;
    }

    /**
     * The agreed flag is forced to true whatever the source says, and legalRep is stored as
     * passed, so it may be null.
     */
    public static AgreedTnc create(LatestTnc tnc, LegalRep legalRep) {
        return new AgreedTnc()
            .setClientPresentType(tnc.getClientPresentType())
            .setCode(tnc.getCode())
            .setAgreed(true)
            .setVersion(tnc.getVersion())
            .setLegalRep(legalRep);
    }

    /**
     * The result may be not agreed, because the flag comes from tnc.isAgreed(); mLegalRep is never
     * set here and stays null.
     */
    public static AgreedTnc create(ReconsentTnc tnc) {
        return new AgreedTnc()
            .setClientPresentType(tnc.getClientPresentType())
            .setCode(tnc.getCode())
            .setAgreed(tnc.isAgreed())
            .setVersion(tnc.getVersion());
    }

    /**
     * The fields are final and set only by the constructor, so a representative cannot change
     * after it is built.
     */
    public static class LegalRep {
        private final String mName;
        private final String mBirthdate;
        private final String mCi;

        public LegalRep(final String name, final String birthdate, final String ci) {
            mName = name;
            mBirthdate = birthdate;
            mCi = ci;
        }
        public String getBirthdate() {
            return mBirthdate;
        }
        public String getCi() {
            return mCi;
        }
        public String getName() {
            return mName;
        }
    }
}
