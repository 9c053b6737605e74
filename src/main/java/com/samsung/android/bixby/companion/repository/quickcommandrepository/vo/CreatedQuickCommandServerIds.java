/*
 * Parses a reply whose ids sit two levels deep: the outer field and the nested ServerIds field
 * both use the key idList, so the expected shape is {"idList":{"idList":["a","b"]}}.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatedQuickCommandServerIds {
    @SerializedName("idList")
    private ServerIds mServerIds;

    public static class ServerIds {
        @SerializedName("idList")
        private List<String> mIdList;

        public List<String> getIdList() {
            return mIdList;
        }

        public void setIdList(List<String> list) {
            mIdList = list;
        }
    }

    public ServerIds getServerIds() {
        return mServerIds;
    }

    public void setServerIds(ServerIds ids) {
        mServerIds = ids;
    }
}
