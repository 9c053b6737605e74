/*
 * Builds a MessageInfo from name/value column rows and returns it as a Gson JSON string. Rows are
 * read in order and handled by name. Rows with a null name are skipped, and names with no case are
 * ignored.
 */
package com.samsung.bixby.grounding.converter.impl;

import com.samsung.bixby.grounding.converter.DataConverter;
import com.samsung.bixby.grounding.model.datetime.DateTime;
import com.samsung.bixby.grounding.model.message.ChatParticipant;
import com.samsung.bixby.grounding.model.message.MessageInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageDataConverter implements DataConverter {
    @Override
    public String convert(List<Map<String, String>> targetColumnInfo) {
        MessageInfo messageInfo = new MessageInfo();

        // The participant list is created first so each recipients row can append to it, and the
        // output carries a list even when there are no recipients.
        messageInfo.setChatParticipants(new ArrayList<>());

        for (Map<String, String> item : targetColumnInfo) {
            String name = item.get("name");
            String value = item.get("value");

            if (name != null) {
                switch (name) {
                    // Integer.parseInt throws NumberFormatException on a null or non-integer
                    // value. The same raw value is appended to a fixed prefix to form the message
                    // URI.
                    case "message_id":
                        messageInfo.setMessageId(Integer.parseInt(value));
                        messageInfo.setMessageUri("http://example.com/messages/" + value);
                        break;
                    case "part_search_text":
                        messageInfo.setText(value);
                        break;
                    case "created_timestamp":
                        long timestamp = Long.parseLong(value);
                        DateTime timeStamp = new DateTime();
                        timeStamp.setDateAndTime(timestamp);
                        messageInfo.setTimeStamp(timeStamp);
                        break;
                    // Code "101" maps to "Inbox" and "102" to "Outbox". Any other code, and a null
                    // value, give the four-letter string "null" rather than a Java null.
                    case "message_box_type":
                        if (item.get("value") != null) {
                            switch (item.get("value")) {
                                case "101":
                                    messageInfo.setBoxType("Inbox");
                                    break;
                                case "102":
                                    messageInfo.setBoxType("Outbox");
                                    break;
                                default:
                                    messageInfo.setBoxType("null");
                                    break;
                            }
                        } else {
                            messageInfo.setBoxType("null");
                        }
                        break;
                    // Every recipients row adds its own participant, so a number that is repeated
                    // appears twice in the list.
                    case "recipients":
                        ChatParticipant chatParticipant = new ChatParticipant();
                        chatParticipant.setPhoneNumber(value);
                        messageInfo.getChatParticipants().add(chatParticipant);
                        break;
                }
            }
        }

        String jsonString = (new Gson()).toJson(messageInfo);
        return jsonString;
    }
}
