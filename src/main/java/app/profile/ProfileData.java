/*
 * Models a contact-style profile with names, phonetic names, image, account and organization
 * strings, plus three lists of detail entries, on top of the fields from ProfileBase. Values go in
 * through setters and come out through getters. The list setters store the caller's list itself,
 * so later changes to that list show up here. equals walks the string fields in a fixed order and
 * then the three lists through ListUtils.areEqual, logging through SyncLogger which field first
 * differed and stopping there. hashCode folds the same fields, so neither method looks at the
 * inherited ProfileBase fields.
 */
package app.profile;

import app.device.ListUtils;
import app.device.SyncLogger;

import java.util.ArrayList;

public class ProfileData extends ProfileBase {

    /**
     * Logging tag for every SyncLogger call in equals; because it names ProfileData.class
     * explicitly, it reads "ProfileData".
     */
    private final String tag = ProfileData.class.getSimpleName();

    /**
     * The strings below start null and stay null until their setters run; equals and hashCode
     * treat null as a value of its own.
     */
    private String birthday;
    private String prefix;
    private String suffix;
    private String nickName;
    private String nameFirst;
    private String nameMiddle;
    private String nameLast;
    private String phNameFirst;
    private String phNameMiddle;
    private String phNameLast;
    private String imageSrc;
    private String imageMimeType;
    private String accProvider;
    private String imageIdInCnt;
    private String imageDataIdInCnt;
    private String gender;
    private String accBday;
    private String accFirstName;
    private String accLastName;
    private String orgCompany;
    private String orgDepartment;
    private String orgTitle;
    /**
     * The three lists start empty rather than null, so the getters return a usable list until a
     * setter replaces it. A setter may install null, which hashCode counts as 0.
     */
    private ArrayList<ProfileDetail> phoneNumberList = new ArrayList<>();
    private ArrayList<ProfileDetail> emailList = new ArrayList<>();
    private ArrayList<ProfileDetail> eventList = new ArrayList<>();

    /**
     * One entry in a detail list: a value with its type and label. Its fields are package-private,
     * so code in app.profile can read them directly as well as through the accessors.
     */
    public static class ProfileDetail {
        String value;
        String type;
        String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Two details are equal when value, type and label are each equal or both null. Example:
         * ("555", "home", null) equals ("555", "home", null) but not ("555", "home", "").
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Null and any other type fail here, since instanceof is false for null.
            if (!(o instanceof ProfileDetail)) return false;

            ProfileDetail that = (ProfileDetail) o;

            if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) return false;
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
            return getLabel() != null ? getLabel().equals(that.getLabel()) : that.getLabel() == null;

        }

        /**
         * Combines the same three fields as equals with the 31 multiplier and 0 for null, so equal
         * details always hash alike. Example: value "a" (hash 97) with null type and label gives
         * 97, then 3007, then 93217.
         */
        @Override
        public int hashCode() {
            int result = getValue() != null ? getValue().hashCode() : 0;
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
            return result;
        }

        /**
         * Appends the raw fields, so nulls print as null. The outer toString depends on this when
         * it prints its lists.
         */
        public String toString() {

            StringBuffer sb = new StringBuffer();

            sb.append("ProfileDetailInfo{");
            sb.append("value='").append(this.value).append('\'');
            sb.append(", type='").append(this.type).append('\'');
            sb.append(", label='").append(this.label).append('\'');
            sb.append('}');

            return sb.toString();
        }
    }

    /**
     * Leaves every string null; only the three lists and the ProfileBase defaults have starting
     * values.
     */
    public ProfileData() {

    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAccFirstName(String accFirstName) {
        this.accFirstName = accFirstName;
    }

    public void setAccLastName(String accLastName) {
        this.accLastName = accLastName;
    }

    public void setOrgCompany(String orgCompany) {
        this.orgCompany = orgCompany;
    }

    public void setOrgDepartment(String orgDepartment) {
        this.orgDepartment = orgDepartment;
    }

    public void setOrgTitle(String orgTitle) {
        this.orgTitle = orgTitle;
    }

    public void setAccBday(String accountBirthDay) {
        this.accBday = accountBirthDay;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNameFirst(String nameFirst) {
        this.nameFirst = nameFirst;
    }

    public void setNameMiddle(String nameMiddle) {
        this.nameMiddle = nameMiddle;
    }

    public void setNameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    public void setPhNameFirst(String phNameFirst) {
        this.phNameFirst = phNameFirst;
    }

    public void setPhNameMiddle(String phNameMiddle) {
        this.phNameMiddle = phNameMiddle;
    }

    public void setPhNameLast(String phNamelast) {
        this.phNameLast = phNamelast;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setImageMimeType(String imageMimeType) {
        this.imageMimeType = imageMimeType;
    }

    public void setAccProvider(String accProvider) {
        this.accProvider = accProvider;
    }

    public String getImageIdInCnt() {
        return imageIdInCnt;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and this object share the
     * list afterwards; the email and event setters behave the same way.
     */
    public void setPhoneNumberList(ArrayList<ProfileDetail> phoneNumberArray) {
        this.phoneNumberList = phoneNumberArray;
    }

    public void setEmailList(ArrayList<ProfileDetail> emailArray) {
        this.emailList = emailArray;
    }

    public void setEventList(ArrayList<ProfileDetail> eventArray) {
        this.eventList = eventArray;
    }

    /**
     * Returns at the first differing field, after logging which one it was. The order of the
     * checks only decides which message is logged, not the result.
     */
    @Override
    public boolean equals(Object obj) {

        ProfileData compare;

        // The same instance short-circuits to true, still logging a warning.
        if (this == obj) {
            SyncLogger.warn(tag, "This is same instance");
            return true;
        }

        // Any object that is not a ProfileData, null included, fails here because instanceof is
        // false for null.
        if (!(obj instanceof ProfileData) ) {
            SyncLogger.warn(tag, "This is not profile data");
            return false;
        }

        compare = (ProfileData) obj;

        if (compare == null) {
            SyncLogger.warn(tag, "This is not valid compare");
            return false;
        }

        // Every string check below uses this null-safe pattern. When the left value is null, the
        // fields match only if the right one is null too; otherwise String.equals decides.
        if (getBirthday() != null ? !getBirthday().equals(compare.getBirthday()) : compare.getBirthday() != null) {
            SyncLogger.warn(tag, "Birthday is different");
            return false;
        }

        if (getPrefix() != null ? !getPrefix().equals(compare.getPrefix()) : compare.getPrefix() != null) {
            SyncLogger.warn(tag, "Prefix is different");
            return false;
        }

        if (getSuffix() != null ? !getSuffix().equals(compare.getSuffix()) : compare.getSuffix() != null) {
            SyncLogger.warn(tag, "Suffix is different");
            return false;
        }

        if (getNickName() != null ? !getNickName().equals(compare.getNickName()) : compare.getNickName() != null) {
            SyncLogger.warn(tag, "Nick name is different");
            return false;
        }

        if (getNameFirst() != null ? !getNameFirst().equals(compare.getNameFirst()) : compare.getNameFirst() != null) {
            SyncLogger.warn(tag, "Name first is different");
            return false;
        }

        if (getNameMiddle() != null ? !getNameMiddle().equals(compare.getNameMiddle()) : compare.getNameMiddle() != null) {
            SyncLogger.warn(tag, "Name middle is different");
            return false;
        }

        if (getNameLast() != null ? !getNameLast().equals(compare.getNameLast()) : compare.getNameLast() != null) {
            SyncLogger.warn(tag, "Name last is different");
            return false;
        }

        if (getPhNameFirst() != null ? !getPhNameFirst().equals(compare.getPhNameFirst()) : compare.getPhNameFirst() != null) {
            SyncLogger.warn(tag, "PhName first is different");
            return false;
        }

        if (getPhNameMiddle() != null ? !getPhNameMiddle().equals(compare.getPhNameMiddle()) : compare.getPhNameMiddle() != null) {
            SyncLogger.warn(tag, "PhName middle is different");
            return false;
        }

        if (getPhNameLast() != null ? !getPhNameLast().equals(compare.getPhNameLast()) : compare.getPhNameLast() != null) {
            SyncLogger.warn(tag, "PhName last is different");
            return false;
        }

        if (getImageSrc() != null ? !getImageSrc().equals(compare.getImageSrc()) : compare.getImageSrc() != null) {
            SyncLogger.warn(tag, "Image src is different");
            return false;
        }

        if (getImageMimeType() != null ? !getImageMimeType().equals(compare.getImageMimeType()) : compare.getImageMimeType() != null) {
            SyncLogger.warn(tag, "Image mime type is different");
            return false;
        }

        if (getAccProvider() != null ? !getAccProvider().equals(compare.getAccProvider()) : compare.getAccProvider() != null) {
            SyncLogger.warn(tag, "Acc Provider is different");
            return false;
        }

        if (getImageIdInCnt() != null ? !getImageIdInCnt().equals(compare.getImageIdInCnt()) : compare.getImageIdInCnt() != null) {
            SyncLogger.warn(tag, "ImageIdCnt is different");
            return false;
        }

        if (getImageDataIdInCnt() != null ? !getImageDataIdInCnt().equals(compare.getImageDataIdInCnt()) : compare.getImageDataIdInCnt() != null) {
            SyncLogger.warn(tag, "ImageDataIdCnt is different");
            return false;
        }

        if (getGender() != null ? !getGender().equals(compare.getGender()) : compare.getGender() != null) {
            SyncLogger.warn(tag, "Gender is different");
            return false;
        }

        if (getAccBday() != null ? !getAccBday().equals(compare.getAccBday()) : compare.getAccBday() != null) {
            SyncLogger.warn(tag, "Acc body is different");
            return false;
        }

        if (getAccFirstName() != null ? !getAccFirstName().equals(compare.getAccFirstName()) : compare.getAccFirstName() != null) {
            SyncLogger.warn(tag, "Acc first name is different");
            return false;
        }

        if (getAccLastName() != null ? !getAccLastName().equals(compare.getAccLastName()) : compare.getAccLastName() != null) {
            SyncLogger.warn(tag, "Acc last name is different");
            return false;
        }

        if (getOrgCompany() != null ? !getOrgCompany().equals(compare.getOrgCompany()) : compare.getOrgCompany() != null) {
            SyncLogger.warn(tag, "Org company is different");
            return false;
        }

        if (getOrgDepartment() != null ? !getOrgDepartment().equals(compare.getOrgDepartment()) : compare.getOrgDepartment() != null) {
            SyncLogger.warn(tag, "Org department is different");
            return false;
        }

        if (getOrgTitle() != null ? !getOrgTitle().equals(compare.getOrgTitle()) : compare.getOrgTitle() != null) {
            SyncLogger.warn(tag, "Org title is different");
            return false;
        }


        // The three detail lists are compared last, each through ListUtils.areEqual, whose own
        // rules on order and null decide the outcome.
        if (!(ListUtils.areEqual(getPhoneNumberList(), compare.getPhoneNumberList()))) {
            SyncLogger.warn(tag, "Phone number list is different");
            return false;
        }

        if (!(ListUtils.areEqual(getEmailList(), compare.getEmailList()))) {
            SyncLogger.warn(tag, "Email list is different");
            return false;
        }

        if (!(ListUtils.areEqual(getEventList(), compare.getEventList()))) {
            SyncLogger.warn(tag, "Event list is different");
            return false;
        }

        // Reached only when every string and list check passed. Inherited fields such as label,
        // type and updatedTime play no part in the result.
        SyncLogger.debugInfo(tag, "It's same profile data");
        return true;
    }

    /**
     * Folds the same 22 strings and 3 lists as equals, in the same order, with the 31 multiplier
     * and 0 for null. The lists use ArrayList.hashCode, which depends on element order and on
     * ProfileDetail.hashCode. Example: with all strings null and all three lists empty (each list
     * hashing to 1), the running value goes 0, then 1, then 31*1+1 = 32, then 31*32+1 = 993.
     */
    @Override
    public int hashCode() {
        int tmpResult = getBirthday() != null ? getBirthday().hashCode() : 0;
        tmpResult = 31 * tmpResult + (getPrefix() != null ? getPrefix().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getSuffix() != null ? getSuffix().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getNickName() != null ? getNickName().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getNameFirst() != null ? getNameFirst().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getNameMiddle() != null ? getNameMiddle().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getNameLast() != null ? getNameLast().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getPhNameFirst() != null ? getPhNameFirst().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getPhNameMiddle() != null ? getPhNameMiddle().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getPhNameLast() != null ? getPhNameLast().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getImageSrc() != null ? getImageSrc().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getImageMimeType() != null ? getImageMimeType().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getAccProvider() != null ? getAccProvider().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getImageIdInCnt() != null ? getImageIdInCnt().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getImageDataIdInCnt() != null ? getImageDataIdInCnt().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getGender() != null ? getGender().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getAccBday() != null ? getAccBday().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getAccFirstName() != null ? getAccFirstName().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getAccLastName() != null ? getAccLastName().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getOrgCompany() != null ? getOrgCompany().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getOrgDepartment() != null ? getOrgDepartment().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getOrgTitle() != null ? getOrgTitle().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getPhoneNumberList() != null ? getPhoneNumberList().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getEmailList() != null ? getEmailList().hashCode() : 0);
        tmpResult = 31 * tmpResult + (getEventList() != null ? getEventList().hashCode() : 0);

        return tmpResult;
    }

    public String getAccBday() {
        return this.accBday;
    }

    public String getAccFirstName() {
        return this.accFirstName;
    }

    public String getAccLastName() {
        return this.accLastName;
    }

    public String getAccProvider() {
        return this.accProvider;
    }

    public String getBirthday() {
        return this.birthday;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what equals and hashCode compute
     * for this object.
     */
    public ArrayList<ProfileDetail> getEmailList() {
        return this.emailList;
    }

    public ArrayList<ProfileDetail> getEventList() {
        return this.eventList;
    }

    public String getGender() {
        return gender;
    }

    public String getImageDataIdInCnt() {
        return imageDataIdInCnt;
    }

    public String getImageMimeType() {
        return this.imageMimeType;
    }

    public String getImageSrc() {
        return this.imageSrc;
    }

    public String getNameFirst() {
        return this.nameFirst;
    }

    public String getNameLast() {
        return this.nameLast;
    }

    public String getNameMiddle() {
        return this.nameMiddle;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getOrgCompany() {
        return this.orgCompany;
    }

    public String getOrgDepartment() {
        return this.orgDepartment;
    }

    public String getOrgTitle() {
        return this.orgTitle;
    }

    public String getPhNameFirst() {
        return this.phNameFirst;
    }

    public String getPhNameMiddle() {
        return this.phNameMiddle;
    }

    public String getPhNameLast() {
        return this.phNameLast;
    }

    /**
     * Also the live list; equals and hashCode read it through this getter, so any entry added here
     * is seen by both.
     */
    public ArrayList<ProfileDetail> getPhoneNumberList() {
        return this.phoneNumberList;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    /**
     * Prints every field declared in this class, with nulls showing as null. The lists print
     * through ArrayList.toString, which calls ProfileDetail.toString for each entry. Inherited
     * ProfileBase fields are left out.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("ProfileDataItem{");
        sb.append("birthday='").append(birthday).append('\'');
        sb.append(", prefix='").append(prefix).append('\'');
        sb.append(", suffix='").append(suffix).append('\'');
        sb.append(", nickName='").append(nickName).append('\'');
        sb.append(", nameFirst='").append(nameFirst).append('\'');
        sb.append(", nameMiddle='").append(nameMiddle).append('\'');
        sb.append(", nameLast='").append(nameLast).append('\'');
        sb.append(", phNameFirst='").append(phNameFirst).append('\'');
        sb.append(", phNameMiddle='").append(phNameMiddle).append('\'');
        sb.append(", phNamelast='").append(phNameLast).append('\'');
        sb.append(", imageSrc='").append(imageSrc).append('\'');
        sb.append(", imageMimeType='").append(imageMimeType).append('\'');
        sb.append(", accProvider='").append(accProvider).append('\'');
        sb.append(", imageIdInCnt='").append(imageIdInCnt).append('\'');
        sb.append(", imageDataIdInCnt='").append(imageDataIdInCnt).append('\'');
        sb.append(", gender='").append(gender).append('\'');
        sb.append(", accBday='").append(accBday).append('\'');
        sb.append(", accFirstName='").append(accFirstName).append('\'');
        sb.append(", accLastName='").append(accLastName).append('\'');
        sb.append(", orgCompany='").append(orgCompany).append('\'');
        sb.append(", orgDepartment='").append(orgDepartment).append('\'');
        sb.append(", orgTitle='").append(orgTitle).append('\'');
        sb.append(", phoneNumberList=").append(phoneNumberList);
        sb.append(", emailList=").append(emailList);
        sb.append(", eventList=").append(eventList);
        sb.append('}');
        return sb.toString();
    }
}
