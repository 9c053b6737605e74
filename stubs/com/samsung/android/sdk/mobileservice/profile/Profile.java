// Stand-in for the maker's mobile service SDK profile, which no registry serves: only the members
// this app reads. Each part is empty until the setters fill it.
package com.samsung.android.sdk.mobileservice.profile;

import java.util.ArrayList;
import java.util.List;

public class Profile {
    private Name name = new Name();
    private Gender gender = new Gender();
    private Nickname nickname = new Nickname();
    private Photo photo = new Photo();
    private Organization organization = new Organization();
    private Birthday birthday = new Birthday();
    private AccountBirthday accountBirthday = new AccountBirthday();
    private AccountName accountName = new AccountName();
    private PhoneNumber phoneNumber = new PhoneNumber();
    private EmailAddress emailAddress = new EmailAddress();
    private Event event = new Event();

    public Name getNameInstance() {
        return name;
    }

    public Gender getGenderInstance() {
        return gender;
    }

    public Nickname getNicknameInstance() {
        return nickname;
    }

    public Photo getPhotoInstance() {
        return photo;
    }

    public Organization getOrganizationInstance() {
        return organization;
    }

    public Birthday getBirthdayInstance() {
        return birthday;
    }

    public AccountBirthday getAccountBirthdayInstance() {
        return accountBirthday;
    }

    public AccountName getAccountNameInstance() {
        return accountName;
    }

    public PhoneNumber getPhoneNumberInstance() {
        return phoneNumber;
    }

    public EmailAddress getEmailAddressInstance() {
        return emailAddress;
    }

    public Event getEventInstance() {
        return event;
    }

    public static class Name {
        private String prefixName;
        private String givenName;
        private String middleName;
        private String familyName;
        private String suffixName;
        private String phoneticGivenName;
        private String phoneticMiddleName;
        private String phoneticFamilyName;

        public String getPrefixName() {
            return prefixName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getSuffixName() {
            return suffixName;
        }

        public String getPhoneticGivenName() {
            return phoneticGivenName;
        }

        public String getPhoneticMiddleName() {
            return phoneticMiddleName;
        }

        public String getPhoneticFamilyName() {
            return phoneticFamilyName;
        }

        public void setNames(String prefixName, String givenName, String middleName, String familyName,
                String suffixName) {
            this.prefixName = prefixName;
            this.givenName = givenName;
            this.middleName = middleName;
            this.familyName = familyName;
            this.suffixName = suffixName;
        }

        public void setPhoneticNames(String givenName, String middleName, String familyName) {
            this.phoneticGivenName = givenName;
            this.phoneticMiddleName = middleName;
            this.phoneticFamilyName = familyName;
        }
    }

    public static class Gender {
        private String gender;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }

    public static class Nickname {
        private String nickname;
        private String userId;
        private int userIdType;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdType(int userIdType) {
            this.userIdType = userIdType;
        }
    }

    public static class Photo {
        private String photoType;

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }
    }

    public static class Organization {
        private String company;
        private String department;
        private String title;

        public String getCompany() {
            return company;
        }

        public String getDepartment() {
            return department;
        }

        public String getTitle() {
            return title;
        }

        public void setOrganization(String company, String department, String title) {
            this.company = company;
            this.department = department;
            this.title = title;
        }
    }

    public static class Birthday {
        private String day;
        private String month;
        private String year;

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        public void setDate(String day, String month, String year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }

    public static class AccountBirthday extends Birthday {
    }

    public static class AccountName {
        private String givenName;
        private String familyName;

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setName(String givenName, String familyName) {
            this.givenName = givenName;
            this.familyName = familyName;
        }
    }

    public static class PhoneNumber {
        private final List<PhoneNumberData> phoneNumberData = new ArrayList<>();

        public List<PhoneNumberData> getPhoneNumberData() {
            return phoneNumberData;
        }
    }

    public static class EmailAddress {
        private final List<EmailAddressData> emailAddressData = new ArrayList<>();

        public List<EmailAddressData> getEmailAddressData() {
            return emailAddressData;
        }
    }

    public static class Event {
        private final List<EventData> eventData = new ArrayList<>();

        public List<EventData> getEventData() {
            return eventData;
        }
    }

    public static class PhoneNumberData {
        private final String phoneNumber;
        private final String type;

        public PhoneNumberData(String phoneNumber, String type) {
            this.phoneNumber = phoneNumber;
            this.type = type;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getType() {
            return type;
        }
    }

    public static class EmailAddressData {
        private final String emailAddress;
        private final String type;
        private final String label;

        public EmailAddressData(String emailAddress, String type, String label) {
            this.emailAddress = emailAddress;
            this.type = type;
            this.label = label;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class EventData {
        private final String event;
        private final String type;
        private final String label;

        public EventData(String event, String type, String label) {
            this.event = event;
            this.type = type;
            this.label = label;
        }

        public String getEvent() {
            return event;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }
    }
}
