/*
 * Holds a contact as it appears nested inside another record, such as the related person in a
 * RelationshipInfo. Unlike ContactInfo it has no relationship list and keeps work details as a
 * list, and its fields start unset because the one constructor assigns whatever it is given. Only
 * setNameInformation validates its input; every other accessor reads or writes the field directly.
 */
package com.samsung.bixby.grounding.model.contact;

import java.util.List;

public class InnerContactInfo {

    private int contactId;
    private NameInfo nameInformation;
    private List<PhoneInfo> phoneInformation;
    private List<EmailInfo> emailInformation;
    /**
     * A list of WorkInfo, where ContactInfo and ProfileInfo hold a single one.
     */
    private List<WorkInfo> workInformation;
    private List<AddressInfo> addressInformation;
    private PhotoInfo photoInformation;
    private boolean isFavorite;

    /**
     * Every field must be supplied here; none is checked, so null name information gets in this
     * way even though the setter refuses it.
     */
    public InnerContactInfo(int contactId, NameInfo nameInformation, List<PhoneInfo> phoneInformation,
                            List<EmailInfo> emailInformation, List<WorkInfo> workInformation,
                            List<AddressInfo> addressInformation, PhotoInfo photoInformation, boolean isFavorite) {
        this.contactId = contactId;
        this.nameInformation = nameInformation;
        this.phoneInformation = phoneInformation;
        this.emailInformation = emailInformation;
        this.workInformation = workInformation;
        this.addressInformation = addressInformation;
        this.photoInformation = photoInformation;
        this.isFavorite = isFavorite;
    }

    public List<AddressInfo> getAddressInformation() {
        return addressInformation;
    }

    public int getContactId() {
        return contactId;
    }

    public List<EmailInfo> getEmailInformation() {
        return emailInformation;
    }

    public NameInfo getNameInformation() {
        return nameInformation;
    }

    public List<PhoneInfo> getPhoneInformation() {
        return phoneInformation;
    }

    public PhotoInfo getPhotoInformation() {
        return photoInformation;
    }

    public List<WorkInfo> getWorkInformation() {
        return workInformation;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setAddressInformation(List<AddressInfo> addressInformation) {
        this.addressInformation = addressInformation;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setEmailInformation(List<EmailInfo> emailInformation) {
        this.emailInformation = emailInformation;
    }

    /**
     * Named setFavorite, unlike setIsFavorite in ContactInfo and ProfileInfo, though it sets the
     * same kind of flag.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setNameInformation(NameInfo nameInformation) {
        // Throws IllegalArgumentException on null, so once built with a name, the setter cannot
        // later clear it.
        if (nameInformation == null) {
            throw new IllegalArgumentException("Name information cannot be null");
        }

        this.nameInformation = nameInformation;
    }

    public void setPhoneInformation(List<PhoneInfo> phoneInformation) {
        this.phoneInformation = phoneInformation;
    }

    public void setPhotoInformation(PhotoInfo photoInformation) {
        this.photoInformation = photoInformation;
    }

    public void setWorkInformation(List<WorkInfo> workInformation) {
        this.workInformation = workInformation;
    }
}
