package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import com.samsung.android.bixby.companion.repository.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

import l.a.a.b.i.h_2;

public class Category {
    @a
    @c_2("capsuleDisplayList")
    private List<CapsuleDisplayItem> capsuleDisplayList;
    @a
    @c_2("capsuleSimpleList")
    private List<CapsuleSimple> capsuleSimpleList;
    @a
    @c_2("categoryId")
    private String categoryId;
    @a
    @c_2("name")
    private String name;
    @a
    @c_2("utteranceList")
    private List<String> utteranceList;

    public Category() {
    }

    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        return capsuleDisplayList;
    }

    public List<CapsuleSimple> getCapsuleSimpleList() {
        return capsuleSimpleList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<String> getUtteranceList() {
        return utteranceList;
    }

    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        this.capsuleDisplayList = capsuleDisplayList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtteranceList(List<String> utteranceList) {
        this.utteranceList = utteranceList;
    }

    /**
     * Prints only categoryId and name, each on a new line with its label and a tab. The lists are
     * left out.
     */
    @Override
    public String toString() {
        return new h_2(this)
                .a("\ncategoryId:\t").a(categoryId)
                .a("\nname:\t").a(name)
                .toString();
    }
}
