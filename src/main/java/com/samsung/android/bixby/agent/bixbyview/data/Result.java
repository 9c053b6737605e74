/*
 * Gson model for one result entry. It maps JSON keys such as conceptId, ref, selectButtonText,
 * selected and layouts onto fields with plain getters and setters.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("conceptId")
    @Expose
    public String conceptId;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Stays null, not an empty list, when the JSON has no providers key.
     */
    @SerializedName("providers")
    @Expose
    public List<String> providers = null;
    @SerializedName("ref")
    @Expose
    public String ref;
    @SerializedName("selectButtonText")
    @Expose
    public SelectButtonText selectButtonText;
    /**
     * Boxed Boolean, so getSelected returns null when the key is absent, and unboxing that result
     * throws.
     */
    @SerializedName("selected")
    @Expose
    public Boolean selected;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: a string gives String, a
     * number gives Double, and an object gives a map.
     */
    @SerializedName("storeId")
    @Expose
    public Object storeId;
    @SerializedName("layouts")
    @Expose
    public Layouts layouts;

    public String getConceptId() {
        return conceptId;
    }

    public void setConceptId(String conceptId) {
        this.conceptId = conceptId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getProviders() {
        return providers;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public SelectButtonText getSelectButtonText() {
        return selectButtonText;
    }

    public void setSelectButtonText(SelectButtonText selectButtonText) {
        this.selectButtonText = selectButtonText;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public Layouts getLayouts() {
        return layouts;
    }

    public void setLayouts(Layouts layouts) {
        this.layouts = layouts;
    }
}
