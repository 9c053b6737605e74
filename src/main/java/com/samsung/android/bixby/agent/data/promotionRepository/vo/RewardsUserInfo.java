/*
 * Gson-mapped rewards profile with given and family name, profile image URL, email and a nested
 * Points balance; the JSON key "headImageUrl" fills mProfileImageUrl. toString joins the names,
 * image URL and balance into three lines of text.
 */
package com.samsung.android.bixby.agent.data.promotionRepository.vo;

import com.google.gson.annotations.Expose;

public class RewardsUserInfo {
    @Expose
    @com.google.gson.annotations.SerializedName("givenName")
    private String mGivenName;

    @Expose
    @com.google.gson.annotations.SerializedName("familyName")
    private String mFamilyName;

    @Expose
    @com.google.gson.annotations.SerializedName("headImageUrl")
    private String mProfileImageUrl;

    @Expose
    @com.google.gson.annotations.SerializedName("email")
    private String mEmail;

    @Expose
    @com.google.gson.annotations.SerializedName("points")
    private Points mPoints;

    /**
     * Leaves out the email. Null names or a null URL print as "null", but a null points object or
     * a null balance throws NullPointerException through getPoints().getBalance(). Example: given
     * "G", family "F", image "u", balance 50 gives "Name : G F", "Profile Image : u" and "Rewards
     * balance : 50" on three lines.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Name : ");
        builder.append(getGivenName());
        builder.append(" ");
        builder.append(getFamilyName());
        builder.append("\n");
        builder.append("Profile Image : ");
        builder.append(getProfileImageUrl());
        builder.append("\n");
        builder.append("Rewards balance : ");
        builder.append(getPoints().getBalance());

        return builder.toString();
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public String getProfileImageUrl() {
        return mProfileImageUrl;
    }

    public String getEmail() {
        return mEmail;
    }

    public Points getPoints() {
        return mPoints;
    }

    public void setGivenName(String givenName) {
        mGivenName = givenName;
    }

    public void setFamilyName(String familyName) {
        mFamilyName = familyName;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        mProfileImageUrl = profileImageUrl;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPoints(Points points) {
        mPoints = points;
    }

    public static class Points {
        @Expose
        @com.google.gson.annotations.SerializedName("balance")
        private Integer mBalance;

        /**
         * Returns the Integer as decimal text, so 1200 becomes "1200"; a missing "balance" key
         * leaves mBalance null, and this call then throws NullPointerException.
         */
        public String getBalance() {
            return mBalance.toString();
        }


    }
}
