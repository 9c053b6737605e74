/*
 * Gson wrapper around the histories array, with a toString for logging.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryList {

    @SerializedName("histories")
    private List<History> mHistoryList;

    public List<History> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(List<History> histories) {
        this.mHistoryList = histories;
    }

    @Override
    public String toString() {
        // A missing list prints as empty text instead of throwing.
        if (this.mHistoryList == null) {
            return "";
        }

        // A separator header, then each History's three-field toString on its own line; an empty
        // list yields only the header.
        StringBuilder message = new StringBuilder();
        message.append("\n=========\n");

        for (History history : this.mHistoryList) {
            message.append(history.toString());
            message.append("\n");
        }

        return message.toString();
    }
}
