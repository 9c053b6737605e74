/*
 * Names one group of contacts and holds its ContactInfo list.
 */
package com.samsung.bixby.grounding.model.contact;

import java.util.List;

public class GroupInfo {

    private String contactGroupName;
    private List<ContactInfo> contactInformation;

    /**
     * The only constructor needs both values; the list is kept by reference, so changes the caller
     * makes to it show through getContactInformation.
     */
    public GroupInfo(String contactGroupName, List<ContactInfo> contactInformation) {
        this.contactGroupName = contactGroupName;
        this.contactInformation = contactInformation;
    }

    public String getContactGroupName() {
        return contactGroupName;
    }

    public List<ContactInfo> getContactInformation() {
        return contactInformation;
    }

    public void setContactGroupName(String contactGroupName) {
        this.contactGroupName = contactGroupName;
    }

    public void setContactInformation(List<ContactInfo> contactInformation) {
        this.contactInformation = contactInformation;
    }
}
