/*
 * Keeps the state of one rendered view in public fields, each with a matching accessor. It holds a
 * content-type string that starts as "EMPTY_CONTENT", the ClickResultItem used to wire item
 * clicks, three boolean flags, and the ResultDetails that ClickResultItem.getResultType reads to
 * pick a selection mode.
 */
package com.samsung.android.bixby.agent.bixbyview;

import com.samsung.android.bixby.agent.bixbyview.action.ClickResultItem;
import com.samsung.android.bixby.agent.bixbyview.data.ResultDetails;

/**
 * Class to keep the state of bixby view. This is the path of communications between
 * BixbyViewInflater and sub-views.
 */
public class State {

    public String mContentType = "EMPTY_CONTENT";

    public ClickResultItem mClickResultItem = null;

    public boolean mHasConversationalDriver;

    public boolean mHasDeferredLayout;

    /**
     * The public field and the isFormType() accessor share one flag, so writing the field directly
     * and calling setFormType have the same effect.
     */
    public boolean isFormType = false;
    /**
     * This field has no initial value and stays null until setResultDetails is called, and both
     * getContentTitle and ClickResultItem.getResultType dereference it.
     */
    public ResultDetails resultDetails;

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    /**
     * Returns the form title only when the result type is "ValuePrompt" and null for any other
     * type.
     */
    public String getContentTitle() {
        return "ValuePrompt".equals(resultDetails.getType()) ? this.resultDetails.getForm().getTitle() : null;
    }

    public boolean isFormType() {
        return isFormType;
    }

    public void setFormType(boolean formType) {
        isFormType = formType;
    }

    public void setHasDialogMessage(boolean hasDialogMessage) {
        // Intentionally does nothing.
    }

    public boolean hasConversationalDriver() {
        return mHasConversationalDriver;
    }

    public void setHasConversationalDriver(boolean mHasConversationalDriver) {
        this.mHasConversationalDriver = mHasConversationalDriver;
    }

    public boolean hasDeferredLayout() {
        return mHasDeferredLayout;
    }

    public void setHasDeferredLayout(boolean hasDeferredLayout) {
        this.mHasDeferredLayout = hasDeferredLayout;
    }

    public ResultDetails getResultDetails() {
        return this.resultDetails;
    }

    public void setResultDetails(ResultDetails resultDetails) {
        this.resultDetails = resultDetails;
    }

    public ClickResultItem getClickResultItem() {
        return mClickResultItem;
    }

    public void setClickResultItem(ClickResultItem clickResultItem) {
        mClickResultItem = clickResultItem;
    }
}
