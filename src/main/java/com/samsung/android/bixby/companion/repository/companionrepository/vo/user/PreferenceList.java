package com.samsung.android.bixby.companion.repository.companionrepository.vo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of the capsule preference response: the user's stored preferences for one capsule.
 */
public class PreferenceList {

    @Expose
    @SerializedName(value = "preferenceList")
    private List<Preference> preferenceList = null;

    public List<Preference> getPreferenceList() {
        return this.preferenceList;
    }
}
