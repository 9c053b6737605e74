/*
 * Parses a response that nests the list of server ids under two idList keys, so the expected JSON
 * shape is {"idList":{"idList":[...]}}.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatedQuickCommandServerIds {

    /**
     * This uses the same key as the inner list, but it holds the wrapping object rather than the
     * array.
     */
    @SerializedName("idList")
    private ServerIds mServerIds;

    public ServerIds getServerIds() {
        return mServerIds;
    }

    public void setServerIds(
            ServerIds serverIds) {
        mServerIds = serverIds;
    }

    public static class ServerIds {
        @SerializedName("idList")
        private List<String> mIdList;


        public List<String> getIdList() {
            return mIdList;
        }

        public void setIdList(List<String> idList) {
            mIdList = idList;
        }
    }
}
