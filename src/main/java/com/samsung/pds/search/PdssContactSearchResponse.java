/*
 * Result of one search term: request id, the term, its phoneme text and the matched contacts,
 * filled through package-private fields by ContactSearch.mapToContactSearchResponse. In
 * ContactInfo only contactId, nameInfo and phoneInfos are set by that mapper; the other fields
 * keep their defaults of 0, false, null or empty lists. Instances are turned into JSON by
 * ContactSearch.parseJsonResult with Gson, which uses the field names as keys, so renaming a field
 * changes the JSON output. Both toString methods print ids directly and send contact details and
 * the search term through the PrivateInfo helpers getPrivateLog and getPrivateTxt.
 */
package com.samsung.pds.search;

import androidx.annotation.Keep;

import com.samsung.bixby.epdss.search.model.contact.AddressInfo;
import com.samsung.bixby.epdss.search.model.contact.EmailInfo;
import com.samsung.bixby.epdss.search.model.contact.NameInfo;
import com.samsung.bixby.epdss.search.model.contact.PhoneInfo;
import com.samsung.bixby.epdss.search.model.contact.RelationshipInfo;
import com.samsung.bixby.epdss.search.model.contact.WorkInfo;
import com.samsung.pds.data.PrivateInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PdssContactSearchResponse implements PrivateInfo {
    public static class ContactInfo implements PrivateInfo {
        int contactId;
        NameInfo nameInfo;
        boolean isFavorite;
        PhoneInfo phoneInfo;
        WorkInfo workInfo;
        List<AddressInfo> addressInfos = new ArrayList<>();
        List<PhoneInfo> phoneInfos = new ArrayList<>();
        List<EmailInfo> emailInfos = new ArrayList<>();
        List<RelationshipInfo> relationshipInfos = new ArrayList<>();
        String matchType;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ContactInfo{");
            sb.append("contactId=").append(contactId);
            // Everything except contactId is built into one string and passed through
            // getPrivateLog.
            sb.append(getPrivateLog(
                    ", matchType='" + matchType + '\'' +
                    ", nameInfo=" + nameInfo +
                    ", isFavorite=" + isFavorite +
                    ", phoneInfo=" + phoneInfo +
                    ", workInfo=" + workInfo +
                    ", addressInfos=" + addressInfos +
                    ", phoneInfos=" + phoneInfos +
                    ", emailInfos=" + emailInfos +
                    ", relationshipInfos=" + relationshipInfos));
            sb.append('}');
            return sb.toString();
        }
    }

    int requestId;
    String searchTerm;
    String searchTermPhoneme;
    List<ContactInfo> contactInfo;

    /**
     * Set by mapToContactSearchResponse to a list that may be empty; null on an instance that
     * mapper did not fill.
     */
    public List<ContactInfo> getResultList() {
        return contactInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PdssContactSearchResponse{");
        sb.append("requestId=").append(requestId);
        // The search term goes through getPrivateTxt, while the phoneme on the next line is
        // appended as is.
        sb.append(", searchTerm='").append(getPrivateTxt(searchTerm)).append("'");
        sb.append(", searchTermPhoneme='").append(searchTermPhoneme).append("'");
        sb.append(", contactInfo=");
        sb.append(contactInfo).append('}');
        return sb.toString();
    }
}
