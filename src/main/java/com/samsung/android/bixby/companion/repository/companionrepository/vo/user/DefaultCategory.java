/*
 * Holds one category's id, display name and utterances, together with a growable list of
 * CapsuleSimple entries and an optional default capsule id. It carries no Gson annotations.
 * Callers fill the capsule list through the returned reference, because the class has no setter
 * for it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import java.util.ArrayList;
import java.util.List;

public class DefaultCategory {
    /**
     * Stays null until setDefaultCapsuleId is called, because the constructor does not set it.
     */
    private String defaultCapsuleId;

    private String categoryId;
    private String categoryName;
    private List<String> utterance;

    private List<CapsuleSimple> mCapsuleSimpleList;

    public DefaultCategory(String categoryId, String categoryName, List<String> utterance) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.utterance = utterance;
        // Created empty here and never reassigned, so getCapsuleSimpleList never returns null.
        // Callers add to this live list directly.
        mCapsuleSimpleList = new ArrayList<>();
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return mCapsuleSimpleList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDefaultCapsuleId() {
        return defaultCapsuleId;
    }

    public List<String> getUtterance() {
        return utterance;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDefaultCapsuleId(String defaultCapsuleId) {
        this.defaultCapsuleId = defaultCapsuleId;
    }

    public void setUtterance(List<String> utterance) {
        this.utterance = utterance;
    }
}
