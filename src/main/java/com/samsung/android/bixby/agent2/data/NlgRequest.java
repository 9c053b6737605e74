/*
 * Mutable request that groups a language, a parameter mode, a confirm mode, a next rule id, two
 * flags and a list of NlgIntent entries. Lombok's @Setter generates a setter for each field, while
 * the getters are written by hand. The three constructors fill different subsets of the fields.
 */
package com.samsung.android.bixby.agent2.data;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

@Setter
public class NlgRequest {
    private String language;
    private String nlgParamMode;
    private String confirmMode;
    private String nextRuleId;
    private boolean needResultCallback;
    private boolean isTpfBroker;
    private List<NlgIntent> nlgIntents = new ArrayList<>();


    public String getConfirmMode() {
        return this.confirmMode;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getNextRuleId() {
        return this.nextRuleId;
    }

    public List<NlgIntent> getNlgIntents() {
        return this.nlgIntents;
    }

    public String getNlgParamMode() {
        return this.nlgParamMode;
    }

    public boolean isTpfBroker() {
        return this.isTpfBroker;
    }

    /**
     * The accessor takes the field's own name, without a get or is prefix.
     */
    public boolean needResultCallback() {
        return this.needResultCallback;
    }

    public NlgRequest() {
    }

    public NlgRequest(String language, String nlgParamMode, String confirmMode, String nextRuleId,
                      boolean needResultCallback, boolean isTpfBroker, List<NlgIntent> nlgIntents) {
        this.language = language;
        this.nlgParamMode = nlgParamMode;
        this.confirmMode = confirmMode;
        this.nextRuleId = nextRuleId;
        this.needResultCallback = needResultCallback;
        this.nlgIntents = nlgIntents;
        this.isTpfBroker = isTpfBroker;
    }

    /**
     * Delegates to the full constructor with nextRuleId null and both flags false.
     */
    public NlgRequest(String language, String nlgParamMode, String confirmMode, List<NlgIntent> nlgIntents) {
        this(language, nlgParamMode, confirmMode, null, false, false, nlgIntents);
    }

    /**
     * Sets only language and the list, so both modes and nextRuleId stay null and both flags stay
     * false. A null list passed here replaces the empty default.
     */
    public NlgRequest(String language, List<NlgIntent> nlgIntents) {
        this.language = language;
        this.nlgIntents = nlgIntents;
    }
}
