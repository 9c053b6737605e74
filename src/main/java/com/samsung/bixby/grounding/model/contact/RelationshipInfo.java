/*
 * Links a contact to another person through the related contact's InnerContactInfo, a
 * RelationshipType and a free-text name.
 */
package com.samsung.bixby.grounding.model.contact;

public class RelationshipInfo {

    /**
     * InnerContactInfo has no relationship list of its own, so a relationship can nest only one
     * contact deep.
     */
    private InnerContactInfo contactInformation;
    private String relationshipName;
    private RelationshipType relationshipType;

    public InnerContactInfo getContactInformation() {
        return contactInformation;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    public void setContactInformation(InnerContactInfo contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public void setRelationshipType(RelationshipType relationshipType) {
        this.relationshipType = relationshipType;
    }
}
