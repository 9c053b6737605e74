/*
 * Holds one optional terms-and-conditions entry: whether it was agreed, its type and its version.
 * Values are set through chained setters that each return the same instance, or through create.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.data;

import com.samsung.android.bixby.callback.ValueConsumer;

public class OptionalTnc {
    private boolean mAgreed;
    private String mType;
    private String mVersion;

    /**
     * The consumer runs once on the new object before it is returned, so it starts from false and
     * two nulls.
     */
    public static OptionalTnc create(ValueConsumer<OptionalTnc> optionalTncValueConsumer) {
        OptionalTnc optionalTnc = new OptionalTnc();
        optionalTncValueConsumer.accept(optionalTnc);
        return optionalTnc;
    }

    public boolean getAgreed() {
        return this.mAgreed;
    }

    public String getType() {
        return this.mType;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public OptionalTnc setAgreed(boolean agreed) {
        this.mAgreed = agreed;
        return this;
    }

    public OptionalTnc setType(String type) {
        this.mType = type;
        return this;
    }

    public OptionalTnc setVersion(String version) {
        this.mVersion = version;
        return this;
    }
}
