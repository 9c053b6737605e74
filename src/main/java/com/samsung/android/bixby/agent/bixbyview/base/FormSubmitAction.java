package com.samsung.android.bixby.agent.bixbyview.base;

/**
 * Base of the form inputs that submit a value. The form type set from the form names the
 * concept in the intent that createActionIntent builds.
 */
public abstract class FormSubmitAction {

    protected String mType;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public abstract String createActionIntent();
}
