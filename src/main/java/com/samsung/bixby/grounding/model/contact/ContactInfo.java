/*
 * Holds one full contact record: id, name, phones, emails, work, relationships, addresses, photo
 * and a favorite flag. Every object field starts as an empty list or a new empty object, so a
 * fresh instance returns no null from its getters until a setter stores null. Getters hand out the
 * stored lists themselves, so callers may add entries in place instead of calling a setter.
 */
package com.samsung.bixby.grounding.model.contact;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {

    private int contactId;
    /**
     * Starts as an empty NameInfo rather than null, so name fields can be filled on a fresh
     * contact without first creating one.
     */
    private NameInfo nameInformation = new NameInfo();
    /**
     * Each list starts empty; setters replace the whole list reference, dropping whatever was
     * added before.
     */
    private List<PhoneInfo> phoneInformation = new ArrayList<>();
    private List<EmailInfo> emailInformation = new ArrayList<>();
    private WorkInfo workInformation = new WorkInfo();
    private List<RelationshipInfo> relationshipInformation = new ArrayList<>();
    private List<AddressInfo> addressInformation = new ArrayList<>();
    private PhotoInfo photoInformation = new PhotoInfo();
    /**
     * Defaults to false; the setter for it is named setIsFavorite.
     */
    private boolean isFavorite;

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
     * Named setIsFavorite while the getter is isFavorite, so tools that pair accessors by name
     * will not link the two.
     */
    public void setIsFavorite(boolean favorite) {
        isFavorite = favorite;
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
