/*
 * Groups one contact's id, name, address, phone, email, relationship, photo, work and favourite
 * data; no field carries a null check, so a contact may have any of them missing.
 */
package com.samsung.bixby.epdss.search.model;

import com.samsung.bixby.epdss.search.model.contact.AddressInfo;
import com.samsung.bixby.epdss.search.model.contact.EmailInfo;
import com.samsung.bixby.epdss.search.model.contact.NameInfo;
import com.samsung.bixby.epdss.search.model.contact.PhoneInfo;
import com.samsung.bixby.epdss.search.model.contact.PhotoInfo;
import com.samsung.bixby.epdss.search.model.contact.RelationshipInfo;
import com.samsung.bixby.epdss.search.model.contact.WorkInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Contact {
    private String id;

    private NameInfo nameInfo;

    private List<AddressInfo> addressInfos;

    private List<PhoneInfo> phoneInfos;

    private List<EmailInfo> emailInfos;

    private List<RelationshipInfo> relationInfos;

    private PhotoInfo photoInfo;

    private WorkInfo workInfo;

    /**
     * Because this is a boxed Boolean, Lombok generates getIsFavorite and setIsFavorite rather
     * than isIsFavorite, and the value may be null.
     */
    private Boolean isFavorite;
}
