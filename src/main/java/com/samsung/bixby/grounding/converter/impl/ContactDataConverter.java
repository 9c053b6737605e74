/*
 * Builds one ContactInfo from a list of maps, each holding a column "name" and its "value", and
 * serializes it as JSON with Gson. Scalar columns go straight into the contact or its name and
 * photo parts, while email, phone, address and relationship values are handed to
 * JsonUtils.parseJsonData together with a target list and a factory that builds one entry from a
 * string. The lists, work and photo parts are created empty up front, filled across all rows, and
 * attached to the contact only after the loop.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.contact.AddressInfo;
import com.samsung.bixby.grounding.model.contact.ContactInfo;
import com.samsung.bixby.grounding.model.contact.EmailInfo;
import com.samsung.bixby.grounding.model.contact.EmailType;
import com.samsung.bixby.grounding.model.contact.NameInfo;
import com.samsung.bixby.grounding.model.contact.PhoneInfo;
import com.samsung.bixby.grounding.model.contact.PhoneType;
import com.samsung.bixby.grounding.model.contact.PhotoInfo;
import com.samsung.bixby.grounding.model.contact.RelationshipInfo;
import com.samsung.bixby.grounding.model.contact.RelationshipType;
import com.samsung.bixby.grounding.model.contact.WorkInfo;
import com.samsung.bixby.grounding.utils.JsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactDataConverter implements DataConverter {
    /**
     * Builds one email entry from a string; every entry made here is typed HOME regardless of its
     * source.
     */
    private static EmailInfo createEmailInfo(String email) {
        EmailInfo emailInfo = new EmailInfo();
        emailInfo.setEmailAddress(email);
        emailInfo.setEmailType(EmailType.HOME);
        return emailInfo;
    }

    // Parsed entries need no further handling
    private static void onEmailParsed(Object current) {
    }

    /**
     * Builds one phone entry from a string; every entry made here is typed MOBILE.
     */
    private static PhoneInfo createPhoneInfo(String phone) {
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setPhoneNumber(phone);
        phoneInfo.setPhoneType(PhoneType.MOBILE);
        return phoneInfo;
    }

    /**
     * Like onEmailParsed, takes the parsed entry and does nothing with it.
     */
    private static void onPhoneParsed(Object current) {
    }

    /**
     * Builds one address entry from a string, always with address type "Home".
     */
    private static AddressInfo createAddressInfo(String address) {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setAddress(address);
        addressInfo.setAddressType("Home");
        return addressInfo;
    }

    /**
     * Takes a parsed address entry and does nothing with it.
     */
    private static void onAddressParsed(Object current) {
    }

    /**
     * Builds one relationship entry from a string; the upper-cased name must exactly match a
     * RelationshipType constant, or valueOf throws IllegalArgumentException, e.g. "x" must match a
     * constant named "X". The entry keeps the name in its original case.
     */
    private static RelationshipInfo createRelationshipInfo(String name) {
        RelationshipInfo relationshipInfo = new RelationshipInfo();
        relationshipInfo.setRelationshipType(RelationshipType.valueOf(name.toUpperCase()));
        relationshipInfo.setRelationshipName(name);
        return relationshipInfo;
    }

    /**
     * Takes a parsed relationship entry and does nothing with it.
     */
    private static void onRelationshipParsed(Object current) {
    }

    @Override
    public String convert(List<Map<String, String>> data) {
        Gson jsonConverter = new Gson();
        ContactInfo contactInfo = new ContactInfo();
        NameInfo nameInfo = new NameInfo();
        List<AddressInfo> addressList = new ArrayList<>();
        List<PhoneInfo> phoneList = new ArrayList<>();
        List<EmailInfo> emailList = new ArrayList<>();
        WorkInfo workInfo = new WorkInfo();
        List<RelationshipInfo> relationshipList = new ArrayList<>();
        PhotoInfo photoInfo = new PhotoInfo();
        for (Map<String, String> map : data) {
            String name = map.get("name");
            String value = map.get("value");
            switch (name) {
                case "_id":
                    // The contact id is parsed as an int, so a null or non-numeric value throws
                    // NumberFormatException and aborts the conversion.
                    contactInfo.setContactId(Integer.parseInt(value));
                    break;
                case "display_name":
                    nameInfo.setName(value);
                    break;
                case "phonetic_name":
                    // Both "phonetic_name" and "nickname" rows write the nickname, so whichever of
                    // them comes later in the list wins.
                    nameInfo.setNickname(value);
                    break;
                case "email_address":
                    // The value, key "email", target list and createEmailInfo factory go to
                    // JsonUtils.parseJsonData, the same pattern used for phones, addresses and
                    // relationships.
                    JsonUtils.parseJsonData(value, "email", emailList, ContactDataConverter::createEmailInfo, ContactDataConverter::onEmailParsed);
                    break;
                case "phone_number":
                    JsonUtils.parseJsonData(value, "phone", phoneList, ContactDataConverter::createPhoneInfo, ContactDataConverter::onPhoneParsed);
                    break;
                case "address":
                    JsonUtils.parseJsonData(value, "address", addressList, ContactDataConverter::createAddressInfo, ContactDataConverter::onAddressParsed);
                    break;
                case "organizations":
                    // A null or empty organizations value is skipped instead of being handed to
                    // Gson.
                    if (value != null && !value.isEmpty()) {
                        // The first entry is the job title, the next one the company
                        for (String s : jsonConverter.fromJson(value, String[].class)) {
                            // Entries after the first two are dropped, and an empty title lets the
                            // next entry replace it; e.g. ["", "Lead", "Org"] sets title "", then
                            // "Lead" replaces it, then "Org" becomes the company.
                            if (workInfo.getWorkTitle() == null || workInfo.getWorkTitle().isEmpty()) {
                                workInfo.setWorkTitle(s);
                            } else if (workInfo.getWorkCompany() == null || workInfo.getWorkCompany().isEmpty()) {
                                workInfo.setWorkCompany(s);
                            }
                        }
                    }
                    break;
                case "relations":
                    JsonUtils.parseJsonData(value, "relationship", relationshipList, ContactDataConverter::createRelationshipInfo, ContactDataConverter::onRelationshipParsed);
                    break;
                case "nickname":
                    nameInfo.setNickname(value);
                    break;
                case "photo_uri":
                    photoInfo.setUrl(value);
                    break;
                case "starred":
                    // starred is true only for the exact string "1"; any other value, including
                    // null, gives false.
                    contactInfo.setIsFavorite("1".equals(map.get("value")));
                    break;
                default:
                    break;
            }
        }
        // The lists and parts are attached after the loop, so the contact always carries them,
        // empty when no matching row was seen.
        contactInfo.setPhoneInformation(phoneList);
        contactInfo.setEmailInformation(emailList);
        contactInfo.setWorkInformation(workInfo);
        contactInfo.setRelationshipInformation(relationshipList);
        contactInfo.setAddressInformation(addressList);
        contactInfo.setNameInformation(nameInfo);
        contactInfo.setPhotoInformation(photoInfo);
        return jsonConverter.toJson(contactInfo);
    }
}
