/*
 * Holds one alias of an app together with its phoneme strings. Every field except phonemePost is
 * fixed at construction.
 */
package com.samsung.pds.data;

/**
 * Information of applications
 */
public class AppPhonemeInfo {

    /**
     * app id
     */
    public final String appId;

    /**
     * name of the application
     */
    public final String name;

    /**
     * package name
     */
    public final String packageName;

    /**
     * used alias
     */
    public final String alias;

    /**
     * phoneme of the alias
     */
    public final String phoneme;

    /**
     * post phoneme
     */
    public String phonemePost;

    /**
     * The parameter order differs from the field order: packageName comes last, after phonemePost.
     */
    public AppPhonemeInfo(String appId, String name, String alias,
                          String phoneme, String phonemePost, String packageName) {
        this.appId = appId;
        this.name = name;
        this.packageName = packageName;
        this.alias = alias;
        this.phoneme = phoneme;
        this.phonemePost = phonemePost;
    }

    @Override
    public String toString() {
        // Prints every field as is, including the package name, because this class does not go
        // through PrivateInfo.
        return "AppPhonemeInfo{" + "appId='" + appId + '\'' + ", name='" + name + '\''
                + ", packageName='" + packageName + '\'' + ", alias='" + alias + '\''
                + ", phoneme='" + phoneme + '\'' + ", phonemePost='" + phonemePost
                + '\'' + '}';
    }
}
