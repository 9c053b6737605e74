/*
 * Gson wrapper for the histories array of a conversation-history response.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;

/**
 * 다수의 대화 정보를 담는다.
 */
public class HistoryList {
    @SerializedName("histories")
    private List<History> mHistoryList;

    public List<History> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(List<History> mHistoryList) {
        this.mHistoryList = mHistoryList;
    }

    /**
     * Returns an empty string when the list is null. Otherwise it returns a separator line
     * followed by each entry's toString on its own line, so an empty list yields only the
     * separator. A null element throws NullPointerException.
     */
    @Override
    public String toString() {
        return Optional.ofNullable(mHistoryList)
                .map(h -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append("\n=========\n");
                    h.forEach(i -> {
                        sb.append(i.toString() + "\n");
                    });
                    return sb.toString();
                })
                .orElseGet(String::new);
    }
}
