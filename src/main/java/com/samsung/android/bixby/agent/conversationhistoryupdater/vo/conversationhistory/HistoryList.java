/*
 * Wraps the histories array from JSON and renders it as text: formatHistories writes a separator
 * line, then each History's toString followed by a newline.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public class HistoryList {
    @SerializedName("histories")
    private List<History> mHistoryList;

    /**
     * An empty list yields only the separator; two entries yield "\n=========\n" + first + "\n" +
     * second + "\n". A null list throws here, which toString avoids by checking for null first.
     */
    public static String formatHistories(List<History> histories) {
        StringBuilder builder = new StringBuilder("\n=========\n");
        histories.forEach((Consumer<? super History>) (it -> appendHistory(builder, it)));
        return builder.toString();
    }

    public static void appendHistory(StringBuilder builder, History it) {
        builder.append(it.toString() + "\n");
    }

    public List<History> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(List<History> list) {
        mHistoryList = list;
    }

    @Override
    public String toString() {
        // A null list gives an empty string instead of the separator.
        return Optional.ofNullable(mHistoryList)
                .map((Function<List<History>, String>) HistoryList::formatHistories)
                .orElseGet(String::new);
    }
}
