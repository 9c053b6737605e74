/*
 * Holds a channel that Gson parses from JSON: a plain string, a list of Component objects and
 * untyped template metadata. The accessors only read or replace these fields.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextSpeeechChannel {

    @SerializedName("string")
    public String string;
    @SerializedName("components")
    public List<Component> components = null;
    /**
     * Declared as Object, so Gson fills it with a generic structure that mirrors the JSON, and
     * callers must cast it.
     */
    @SerializedName("templateMetadata")
    public Object templateMetadata;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Object getTemplateMetadata() {
        return templateMetadata;
    }

    public void setTemplateMetadata(Object templateMetadata) {
        this.templateMetadata = templateMetadata;
    }

    public List<Component> getComponents() {
        return components;
    }


    public void setComponents(List<Component> components) {
        this.components = components;
    }
}
