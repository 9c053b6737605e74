package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.contact.NameInfo;
import com.samsung.bixby.grounding.model.contact.PhoneInfo;
import com.samsung.bixby.grounding.model.datetime.DateTime;
import com.samsung.bixby.grounding.model.phone.CallLogInfo;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class PhoneDataConverter implements DataConverter {

    /**
     * Converts row data into a CallLogInfo object.
     *
     * @param rowData List of key-value pairs containing row data.
     * @return A JSON string representation of the CallLogInfo object.
     */
    @Override
    public String convert(List<Map<String, String>> rowData) {
        CallLogInfo callLogInfo = new CallLogInfo();
        PhoneInfo phoneInfo = new PhoneInfo();
        NameInfo nameInfo = new NameInfo();

        // Iterate over row data to populate CallLogInfo
        for (Map<String, String> item : rowData) {
            String fieldName = item.get("name");
            String fieldValue = item.get("value");

            // A null field name throws NullPointerException. Unknown names fall through to the
            // default and are ignored.
            switch (fieldName) {
                case "_id":
                    callLogInfo.setCallId(fieldValue);
                    break;
                case "number":
                    phoneInfo.setPhoneNumber(fieldValue);
                    break;
                case "name":
                    nameInfo.setName(fieldValue);
                    break;
                case "type":
                    callLogInfo.setCallType(convertCallType(fieldValue));
                    break;
                case "date":
                    // The value is parsed before convertTimestamp is called, so a non-numeric date
                    // throws NumberFormatException. The DateTime returned is blank, and only
                    // setDateAndTime fills it.
                    long timestamp = Long.parseLong(fieldValue);
                    DateTime timestampInfo = convertTimestamp(fieldValue);
                    timestampInfo.setDateAndTime(timestamp);
                    callLogInfo.setTimestampInformation(timestampInfo);
                    break;
                default:
                    break;
            }
        }

        // Set phone and name information
        callLogInfo.setPhoneInformation(phoneInfo);
        // Phone and name holders are always attached, even when no "number" or "name" column was
        // present, so they are never null in the result.
        callLogInfo.setNameInformation(nameInfo);

        return serializeCallLogInfo(callLogInfo);
    }

    /**
     * Converts call type value to a string representation.
     *
     * @param callType Call type value.
     * @return String representation of the call type.
     */
    private String convertCallType(String callType) {
        // Codes "1" to "6" map to names. Anything else, such as "0" or "7", gives "UNKNOWN", while
        // a null code throws NullPointerException.
        switch (callType) {
            case "1":
                return "INCOMING";
            case "2":
                return "OUTGOING";
            case "3":
                return "MISSED";
            case "4":
                return "VOICEMAIL";
            case "5":
                return "REJECTED";
            case "6":
                return "BLOCKED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Creates a new, unset DateTime object; the timestamp is not used.
     *
     * @param timestamp Timestamp value.
     * @return A new DateTime object.
     */
    private DateTime convertTimestamp(String timestamp) {
        return new DateTime();
    }

    /**
     * Serializes CallLogInfo object to JSON string.
     *
     * @param callLogInfo CallLogInfo object to serialize.
     * @return JSON string representation of the CallLogInfo object.
     */
    private String serializeCallLogInfo(CallLogInfo callLogInfo) {
        return new Gson().toJson(callLogInfo);
    }
}
