/*
 * Models a contact-style profile on top of CommonItem's bookkeeping, made of nullable string
 * fields plus three lists of ProfileDetailInfo entries for phone numbers, emails and events.
 * Values go in and out through getters and setters. equals and hashCode define identity by the
 * profile content alone, walking the string fields in one fixed order and then the three lists.
 * equals logs through PlmLog which field differed first, so a failed comparison can be traced from
 * the log. The nested ProfileDetailInfo holds a value, a type and a label for each list entry and
 * has its own content-based equals and hashCode.
 */
package com.velrinor.upload.datatype.item;

import app.device.ListUtils;
import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

public class ProfileDataItem extends CommonItem {

    /**
     * Log tag passed to every PlmLog call in equals.
     */
    private final String TAG = "ProfileDataItem";

    /**
     * Every string field below starts as null, unlike the empty-string defaults in CommonItem.
     * equals and hashCode treat null as a distinct value that matches only another null.
     */
    private String accBday;
    private String accFirstName;
    private String accLastName;
    private String accProvider;
    private String birthday;

    private String gender;
    private String imageDataIdInCnt;

    private String imageIdInCnt;
    private String imageMimeType;
    private String imageSrc;

    private String nameFirst;

    private String nameLast;

    private String nameMiddle;

    private String nickName;

    private String orgCompany;

    private String orgDepartment;

    private String orgTitle;

    private String phNameFirst;

    private String phNameMiddle;

    private String phNamelast;

    private String prefix;

    private String suffix;

    /**
     * The three lists start empty rather than null, but their setters accept any reference, null
     * included, and keep it as given.
     */
    private ArrayList<ProfileDetailInfo> phoneNumberList = new ArrayList<>();

    private ArrayList<ProfileDetailInfo> emailList = new ArrayList<>();

    private ArrayList<ProfileDetailInfo> eventList = new ArrayList<>();

    /**
     * Returns false at the first field that differs and logs that field's name at warn level, so
     * each call reports at most one difference; a full match is logged at info level. Only fields
     * declared in this class are compared, so two profiles whose CommonItem ids, revision ids or
     * versions differ still count as equal. Each string comparison is null-safe in both
     * directions: two nulls match, and one null does not match a value.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            PlmLog.warn(TAG, "This is same instance");
            return true;
        }

        // A null argument fails the instanceof test and ends here, so equals(null) returns false
        // without throwing.
        if (!(o instanceof ProfileDataItem)) {
            PlmLog.warn(TAG, "This is not profile data");
            return false;
        }

        final ProfileDataItem item = (ProfileDataItem)o;

        if (item == null) {
            PlmLog.warn(TAG, "This is not valid compare");
            return false;
        }

        // This pattern repeats for each string field: if this side is non-null, String.equals
        // decides; otherwise the other side must be null too. For example, a birthday of "1990"
        // against null fails here, while null against null passes on to the prefix check.
        if (getBirthday() != null ? !getBirthday().equals(item.getBirthday()) : item.getBirthday() != null) {
            PlmLog.warn(TAG, "Birthday is different");
            return false;
        }

        if (getPrefix() != null ? !getPrefix().equals(item.getPrefix()) : item.getPrefix() != null) {
            PlmLog.warn(TAG, "Prefix is different");
            return false;
        }

        if (getSuffix() != null ? !getSuffix().equals(item.getSuffix()) : item.getSuffix() != null) {
            PlmLog.warn(TAG, "Suffix is different");
            return false;
        }

        if (getNickName() != null ? !getNickName().equals(item.getNickName()) : item.getNickName() != null) {
            PlmLog.warn(TAG, "Nick name is different");
            return false;
        }

        if (getNameFirst() != null ? !getNameFirst().equals(item.getNameFirst()) : item.getNameFirst() != null) {
            PlmLog.warn(TAG, "Name first is different");
            return false;
        }

        if (getNameMiddle() != null ? !getNameMiddle().equals(item.getNameMiddle()) : item.getNameMiddle() != null) {
            PlmLog.warn(TAG, "Name middle is different");
            return false;
        }

        if (getNameLast() != null ? !getNameLast().equals(item.getNameLast()) : item.getNameLast() != null) {
            PlmLog.warn(TAG, "Name last is different");
            return false;
        }

        if (getPhNameFirst() != null ? !getPhNameFirst().equals(item.getPhNameFirst()) : item.getPhNameFirst() != null) {
            PlmLog.warn(TAG, "PhName first is different");
            return false;
        }

        if (getPhNameMiddle() != null ? !getPhNameMiddle().equals(item.getPhNameMiddle()) : item.getPhNameMiddle() != null) {
            PlmLog.warn(TAG, "PhName middle is different");
            return false;
        }

        if (getPhNamelast() != null ? !getPhNamelast().equals(item.getPhNamelast()) : item.getPhNamelast() != null) {
            PlmLog.warn(TAG, "PhName last is different");
            return false;
        }

        if (getImageSrc() != null ? !getImageSrc().equals(item.getImageSrc()) : item.getImageSrc() != null) {
            PlmLog.warn(TAG, "Image src is different");
            return false;
        }

        if (getImageMimeType() != null ? !getImageMimeType().equals(item.getImageMimeType()) : item.getImageMimeType() != null) {
            PlmLog.warn(TAG, "Image mime type is different");
            return false;
        }

        if (getAccProvider() != null ? !getAccProvider().equals(item.getAccProvider()) : item.getAccProvider() != null) {
            PlmLog.warn(TAG, "Acc Provider is different");
            return false;
        }

        if (getImageIdInCnt() != null ? !getImageIdInCnt().equals(item.getImageIdInCnt()) : item.getImageIdInCnt() != null) {
            PlmLog.warn(TAG, "ImageIdCnt is different");
            return false;
        }

        if (getImageDataIdInCnt() != null ? !getImageDataIdInCnt().equals(item.getImageDataIdInCnt()) : item.getImageDataIdInCnt() != null) {
            PlmLog.warn(TAG, "ImageDataIdCnt is different");
            return false;
        }

        if (getGender() != null ? !getGender().equals(item.getGender()) : item.getGender() != null) {
            PlmLog.warn(TAG, "Gender is different");
            return false;
        }

        // accBday is checked on its own, separately from birthday, so the two must each match.
        if (getAccBday() != null ? !getAccBday().equals(item.getAccBday()) : item.getAccBday() != null) {
            PlmLog.warn(TAG, "Acc body is different");
            return false;
        }

        if (getAccFirstName() != null ? !getAccFirstName().equals(item.getAccFirstName()) : item.getAccFirstName() != null) {
            PlmLog.warn(TAG, "Acc first name is different");
            return false;
        }

        if (getAccLastName() != null ? !getAccLastName().equals(item.getAccLastName()) : item.getAccLastName() != null) {
            PlmLog.warn(TAG, "Acc last name is different");
            return false;
        }

        if (getOrgCompany() != null ? !getOrgCompany().equals(item.getOrgCompany()) : item.getOrgCompany() != null) {
            PlmLog.warn(TAG, "Org company is different");
            return false;
        }

        if (getOrgDepartment() != null ? !getOrgDepartment().equals(item.getOrgDepartment()) : item.getOrgDepartment() != null) {
            PlmLog.warn(TAG, "Org department is different");
            return false;
        }

        if (getOrgTitle() != null ? !getOrgTitle().equals(item.getOrgTitle()) : item.getOrgTitle() != null) {
            PlmLog.warn(TAG, "Org title is different");
            return false;
        }

        // Lists go through ListUtils.areEqual rather than ArrayList.equals. Lists that this method
        // treats as equal must also hash equal in hashCode, or the equals/hashCode contract no
        // longer holds.
        if (!ListUtils.areEqual(getPhoneNumberList(), item.getPhoneNumberList())) {
            PlmLog.warn(TAG, "Phone number list is different");
            return false;
        }

        // The email and event lists go through the same ListUtils.areEqual check as the phone
        // numbers, in that order.
        if (!ListUtils.areEqual(getEmailList(), item.getEmailList())) {
            PlmLog.warn(TAG, "Email list is different");
            return false;
        }

        if (!ListUtils.areEqual(getEventList(), item.getEventList())) {
            PlmLog.warn(TAG, "Event list is different");
            return false;
        }

        // Reached only after every string field and all three lists have matched.
        PlmLog.info(TAG, "It's same profile data");
        return true;
    }

    public String getAccBday() {
        return accBday;
    }

    public String getAccFirstName() {
        return accFirstName;
    }

    public String getAccLastName() {
        return accLastName;
    }

    public String getAccProvider() {
        return accProvider;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes what
     * equals and hashCode see for this object. An item already used as a key in a hash-based
     * collection should not have its lists changed this way.
     */
    public ArrayList<ProfileDetailInfo> getEmailList() {
        return emailList;
    }

    public ArrayList<ProfileDetailInfo> getEventList() {
        return eventList;
    }

    public String getGender() {
        return gender;
    }

    public String getImageDataIdInCnt() {
        return imageDataIdInCnt;
    }

    public String getImageIdInCnt() {
        return imageIdInCnt;
    }

    public String getImageMimeType() {
        return imageMimeType;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getNameFirst() {
        return nameFirst;
    }

    public String getNameLast() {
        return nameLast;
    }

    public String getNameMiddle() {
        return nameMiddle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrgCompany() {
        return orgCompany;
    }

    public String getOrgDepartment() {
        return orgDepartment;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public String getPhNameFirst() {
        return phNameFirst;
    }

    public String getPhNameMiddle() {
        return phNameMiddle;
    }

    public String getPhNamelast() {
        return phNamelast;
    }

    public ArrayList<ProfileDetailInfo> getPhoneNumberList() {
        return phoneNumberList;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Folds the same fields, in the same order as equals, with the multiply-by-31-and-add scheme,
     * so equal profiles produce equal hashes. CommonItem fields are left out, just as equals
     * leaves them out. The int arithmetic wraps on overflow, which is expected for a hash.
     */
    @Override
    public int hashCode() {
        // The seed is the birthday's hash, or 0 when birthday is null. Each later line multiplies
        // the running result by 31 before adding the next field, so the order of fields changes
        // the outcome.
        int result = getBirthday() != null ? getBirthday().hashCode() : 0;
        result = 31 * result + (getPrefix() != null ? getPrefix().hashCode() : 0);
        result = 31 * result + (getSuffix() != null ? getSuffix().hashCode() : 0);
        result = 31 * result + (getNickName() != null ? getNickName().hashCode() : 0);
        result = 31 * result + (getNameFirst() != null ? getNameFirst().hashCode() : 0);
        result = 31 * result + (getNameMiddle() != null ? getNameMiddle().hashCode() : 0);
        result = 31 * result + (getNameLast() != null ? getNameLast().hashCode() : 0);
        result = 31 * result + (getPhNameFirst() != null ? getPhNameFirst().hashCode() : 0);
        result = 31 * result + (getPhNameMiddle() != null ? getPhNameMiddle().hashCode() : 0);
        result = 31 * result + (getPhNamelast() != null ? getPhNamelast().hashCode() : 0);
        result = 31 * result + (getImageSrc() != null ? getImageSrc().hashCode() : 0);
        result = 31 * result + (getImageMimeType() != null ? getImageMimeType().hashCode() : 0);
        result = 31 * result + (getAccProvider() != null ? getAccProvider().hashCode() : 0);
        result = 31 * result + (getImageIdInCnt() != null ? getImageIdInCnt().hashCode() : 0);
        result = 31 * result + (getImageDataIdInCnt() != null ? getImageDataIdInCnt().hashCode() : 0);
        result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
        result = 31 * result + (getAccBday() != null ? getAccBday().hashCode() : 0);
        result = 31 * result + (getAccFirstName() != null ? getAccFirstName().hashCode() : 0);
        result = 31 * result + (getAccLastName() != null ? getAccLastName().hashCode() : 0);
        result = 31 * result + (getOrgCompany() != null ? getOrgCompany().hashCode() : 0);
        result = 31 * result + (getOrgDepartment() != null ? getOrgDepartment().hashCode() : 0);
        result = 31 * result + (getOrgTitle() != null ? getOrgTitle().hashCode() : 0);
        // The lists hash through ArrayList.hashCode, which combines each ProfileDetailInfo hash in
        // list order, and a null list adds 0. An empty list hashes to 1, so an empty list and a
        // null list give different results.
        result = 31 * result + (getPhoneNumberList() != null ? getPhoneNumberList().hashCode() : 0);
        result = 31 * result + (getEmailList() != null ? getEmailList().hashCode() : 0);
        result = 31 * result + (getEventList() != null ? getEventList().hashCode() : 0);
        return result;
    }

    public void setAccBday(final String accBday) {
        this.accBday = accBday;
    }

    public void setAccFirstName(final String accFirstName) {
        this.accFirstName = accFirstName;
    }

    public void setAccLastName(final String accLastName) {
        this.accLastName = accLastName;
    }

    public void setAccProvider(final String accProvider) {
        this.accProvider = accProvider;
    }

    public void setBirthday(final String birthday) {
        this.birthday = birthday;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes the caller makes to
     * that list show up in this item.
     */
    public void setEmailList(final ArrayList<ProfileDetailInfo> emailList) {
        this.emailList = emailList;
    }

    public void setEventList(final ArrayList<ProfileDetailInfo> eventList) {
        this.eventList = eventList;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setImageDataIdInCnt(final String imageDataIdInCnt) {
        this.imageDataIdInCnt = imageDataIdInCnt;
    }

    public void setImageIdInCnt(final String imageIdInCnt) {
        this.imageIdInCnt = imageIdInCnt;
    }

    public void setImageMimeType(final String imageMimeType) {
        this.imageMimeType = imageMimeType;
    }

    public void setImageSrc(final String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setNameFirst(final String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public void setNameLast(final String nameLast) {
        this.nameLast = nameLast;
    }

    public void setNameMiddle(final String nameMiddle) {
        this.nameMiddle = nameMiddle;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setOrgCompany(final String orgCompany) {
        this.orgCompany = orgCompany;
    }

    public void setOrgDepartment(final String orgDepartment) {
        this.orgDepartment = orgDepartment;
    }

    public void setOrgTitle(final String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public void setPhNameFirst(final String phNameFirst) {
        this.phNameFirst = phNameFirst;
    }

    public void setPhNameMiddle(final String phNameMiddle) {
        this.phNameMiddle = phNameMiddle;
    }

    public void setPhNamelast(final String phNamelast) {
        this.phNamelast = phNamelast;
    }

    public void setPhoneNumberList(final ArrayList<ProfileDetailInfo> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public void setPrefix(final String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(final String suffix) {
        this.suffix = suffix;
    }

    /**
     * Prints every field in the same order as equals. A null string appears as the text null
     * inside quotes, and each list prints through ArrayList.toString, which calls
     * ProfileDetailInfo.toString for every entry.
     */
    @Override
    public String toString() {
        return "ProfileDataItem{" +
                "birthday='" + birthday + '\'' +
                ", prefix='" + prefix + '\'' +
                ", suffix='" + suffix + '\'' +
                ", nickName='" + nickName + '\'' +
                ", nameFirst='" + nameFirst + '\'' +
                ", nameMiddle='" + nameMiddle + '\'' +
                ", nameLast='" + nameLast + '\'' +
                ", phNameFirst='" + phNameFirst + '\'' +
                ", phNameMiddle='" + phNameMiddle + '\'' +
                ", phNamelast='" + phNamelast + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", imageMimeType='" + imageMimeType + '\'' +
                ", accProvider='" + accProvider + '\'' +
                ", imageIdInCnt='" + imageIdInCnt + '\'' +
                ", imageDataIdInCnt='" + imageDataIdInCnt + '\'' +
                ", gender='" + gender + '\'' +
                ", accBday='" + accBday + '\'' +
                ", accFirstName='" + accFirstName + '\'' +
                ", accLastName='" + accLastName + '\'' +
                ", orgCompany='" + orgCompany + '\'' +
                ", orgDepartment='" + orgDepartment + '\'' +
                ", orgTitle='" + orgTitle + '\'' +
                ", phoneNumberList=" + phoneNumberList +
                ", emailList=" + emailList +
                ", eventList=" + eventList +
                '}';
    }

    /**
     * One entry of a phone, email or event list, made of a value, a type and a label, all nullable
     * strings that are compared by content.
     */
    public static class ProfileDetailInfo {

        /**
         * These fields are package-private, so code in this package can read or write them
         * directly without going through the setters.
         */
        String label;

        String type;

        String value;

        /**
         * Checks value, then type, then label, each null-safe in the same way as the outer equals,
         * and returns false at the first mismatch. Unlike the outer equals, nothing is logged
         * here.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof ProfileDetailInfo)) {
                return false;
            }

            final ProfileDetailInfo info = (ProfileDetailInfo)o;

            if (getValue() != null ? !getValue().equals(info.getValue()) : info.getValue() != null) {
                return false;
            }

            if (getType() != null ? !getType().equals(info.getType()) : info.getType() != null) {
                return false;
            }

            // The last field decides the result directly: equal labels, or two null labels, give
            // true.
            return getLabel() != null ? getLabel().equals(info.getLabel()) : info.getLabel() == null;

        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Combines value, type and label with the multiply-by-31 scheme, counting null as 0, over
         * the same fields that equals compares. For a value of "a" (hash 97) with type and label
         * null, the result goes 97, then 97*31 = 3007, then 3007*31 = 93217.
         */
        @Override
        public int hashCode() {
            int result = getValue() != null ? getValue().hashCode() : 0;
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
            return result;
        }

        /**
         * Each setter stores its value as given, null included. Changing a field changes both
         * equals and hashCode for the entry, so an entry should not be changed while it sits in a
         * hash-based collection.
         */
        public void setLabel(final String label) {
            this.label = label;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public void setValue(final String value) {
            this.value = value;
        }

        /**
         * The output order is value, type, label, which follows equals rather than the order the
         * fields are declared in.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ProfileDetailInfo{");
            sb.append("value='").append(value).append('\'');
            sb.append(", type='").append(type).append('\'');
            sb.append(", label='").append(label).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
