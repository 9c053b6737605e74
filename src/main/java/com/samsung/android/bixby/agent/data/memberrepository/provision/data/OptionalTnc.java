/*
 * Mutable record of one optional terms entry: its type, its version and whether it was agreed.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.data;

import java.util.function.Consumer;

public class OptionalTnc {

    /**
     * Makes a fresh instance, lets the consumer fill it, then returns it; create(t ->
     * t.setType(a).setAgreed(true)) works because each setter returns this. Fields the consumer
     * skips stay false or null.
     */
    public static OptionalTnc create(Consumer<OptionalTnc> consumer) {
        OptionalTnc tnc = new OptionalTnc();
        consumer.accept(tnc);
        return tnc;
    }

    private boolean mAgreed;
    private String mType;
    private String mVersion;

    public boolean getAgreed() {
        return mAgreed;
    }

    public String getType() {
        return mType;
    }

    public String getVersion() {
        return mVersion;
    }

    public OptionalTnc setAgreed(boolean agreed) {
        mAgreed = agreed;
        return this;
    }

    public OptionalTnc setType(String type) {
        mType = type;
        return this;
    }

    public OptionalTnc setVersion(String version) {
        mVersion = version;
        return this;
    }
}
