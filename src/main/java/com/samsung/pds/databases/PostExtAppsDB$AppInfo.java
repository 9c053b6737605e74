/*
 * Carries the id, name, alias and two phoneme strings of one app, and every field except
 * phonemePost is fixed once constructed; toString shows all five.
 */
package com.samsung.pds.databases;

public class PostExtAppsDB$AppInfo {
    public final String alias;
    public final String appId;
    public final String name;
    public final String phoneme;
    /**
     * This is the only field that can be reassigned after construction.
     */
    public String phonemePost;

    public PostExtAppsDB$AppInfo(String app_id, String name, String alias, String phoneme, String phoneme_post) {
        super();
        this.appId = app_id;
        this.name = name;
        this.alias = alias;
        this.phoneme = phoneme;
        this.phonemePost = phoneme_post;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as the text null because
     * StringBuilder.append writes "null" for a null String; for example, an unset alias gives
     * alias='null'.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppInfo{appId=\'");
        builder.append(this.appId);
        builder.append('\'');
        builder.append(", name");
        builder.append("=\'");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", alias");
        builder.append("=\'");
        builder.append(this.alias);
        builder.append('\'');
        builder.append(", phoneme");
        builder.append("=\'");
        builder.append(this.phoneme);
        builder.append('\'');
        builder.append(", phonemePost");
        builder.append("=\'");
        builder.append(this.phonemePost);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
