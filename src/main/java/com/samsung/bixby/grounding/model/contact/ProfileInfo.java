/*
 * Holds the same set of contact data as ContactInfo, with a single WorkInfo and a relationship
 * list, but starts with every field unset rather than pre-filled. It can be built empty and filled
 * through setters, or built whole with the nine-argument constructor. Getters return the stored
 * lists themselves, so callers share and may change them.
 */
package com.samsung.bixby.grounding.model.contact;

import java.util.List;

public class ProfileInfo {

    private int contactId;
    private NameInfo nameInformation;
    private List<PhoneInfo> phoneInformation;
    private List<EmailInfo> emailInformation;
    /**
     * A single WorkInfo, matching ContactInfo, unlike the list in InnerContactInfo.
     */
    private WorkInfo workInformation;
    private List<RelationshipInfo> relationshipInformation;
    private List<AddressInfo> addressInformation;
    private PhotoInfo photoInformation;
    private boolean isFavorite;

    /**
     * Leaves every object field null and the flag false, so getters return null until the matching
     * setter runs.
     */
    public ProfileInfo() {
    }

    /**
     * Stores each argument as given with no null checks.
     */
    public ProfileInfo(int contactId, NameInfo nameInformation, List<PhoneInfo> phoneInformation,
                       List<EmailInfo> emailInformation, WorkInfo workInformation,
                       List<RelationshipInfo> relationshipInformation, List<AddressInfo> addressInformation,
                       PhotoInfo photoInformation, boolean isFavorite) {
        this.contactId = contactId;
        this.nameInformation = nameInformation;
        this.phoneInformation = phoneInformation;
        this.emailInformation = emailInformation;
        this.workInformation = workInformation;
        this.relationshipInformation = relationshipInformation;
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

    public List<RelationshipInfo> getRelationshipInformation() {
        return relationshipInformation;
    }

    public WorkInfo getWorkInformation() {
        return workInformation;
    }

    /**
     * Named isIsFavorite, not isFavorite as in the other contact classes, so code reading the flag
     * must use this exact name.
     */
    public boolean isIsFavorite() {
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

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setNameInformation(NameInfo nameInformation) {
        this.nameInformation = nameInformation;
    }

    public void setPhoneInformation(List<PhoneInfo> phoneInformation) {
        this.phoneInformation = phoneInformation;
    }

    public void setPhotoInformation(PhotoInfo photoInformation) {
        this.photoInformation = photoInformation;
    }

    public void setRelationshipInformation(List<RelationshipInfo> relationshipInformation) {
        this.relationshipInformation = relationshipInformation;
    }

    public void setWorkInformation(WorkInfo workInformation) {
        this.workInformation = workInformation;
    }
}
