/*
 * Keeps a name and nickname as independent mutable strings, either of which stays null until its
 * setter runs.
 */
package com.samsung.bixby.grounding.model.contact;

/**
 * A contact's name and nickname.
 */
public class NameInfo {

    private String name;
    private String nickname;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
