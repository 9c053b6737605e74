/*
 * Holds one contact's id, name variants and phonetic transcriptions, and prints them in toString,
 * where the name-like fields go through getPrivateTxt from PrivateInfo. The id, nameExt and g2p
 * fields are printed as they are.
 */
package com.samsung.pds.databases;

import android.text.TextUtils;

import com.samsung.pds.data.PrivateInfo;

import java.util.Optional;

public class ContactInfo implements PrivateInfo {
    public final String g2p;
    public final String g2pPost;
    public final String id;
    public final String name;
    public final String search_name;
    public final String nameExt;
    public final String alias;
    /**
     * These name parts are mutable and the constructor does not set them, so they stay null until
     * assigned from outside.
     */
    public String firstName;
    public String firstNameAlias;
    public String middleName;
    public String lastName;
    public String lastNameAlias;

    public ContactInfo(String id, String name, String search_name, String nameExt, String alias, String g2p, String g2pPost) {
        this.id = id;
        this.name = name;
        // A null or empty search_name falls back to name: ("Ann", "") gives search_name "Ann". If
        // both are null, search_name stays null.
        this.search_name = Optional.ofNullable(search_name).filter(ContactInfo::isNotEmpty).orElse(name);
        this.nameExt = nameExt;
        this.alias = alias;
        this.g2p = g2p;
        this.g2pPost = g2pPost;
    }

    private static boolean isNotEmpty(String input) {
        return !TextUtils.isEmpty(input);
    }

    @Override
    public String toString() {
        // Only id, nameExt, g2p and g2pPost are appended raw. Every other field, including the
        // split name parts, goes through getPrivateTxt.
        final StringBuilder sb = new StringBuilder("ContactInfo{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(getPrivateTxt(name)).append('\'');
        sb.append(", search_name='").append(getPrivateTxt(search_name)).append('\'');
        sb.append(", nameExt='").append(nameExt).append('\'');
        sb.append(", alias='").append(getPrivateTxt(alias)).append('\'');
        sb.append(", g2p='").append(g2p).append('\'');
        sb.append(", g2pPost='").append(g2pPost).append('\'');
        sb.append(", firstName='").append(getPrivateTxt(firstName)).append('\'');
        sb.append(", firstNameAlias='").append(getPrivateTxt(firstNameAlias)).append('\'');
        sb.append(", middleName='").append(getPrivateTxt(middleName)).append('\'');
        sb.append(", lastName='").append(getPrivateTxt(lastName)).append('\'');
        sb.append(", lastNameAlias='").append(getPrivateTxt(lastNameAlias)).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
