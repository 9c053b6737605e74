/*
 * Request body that carries a list of documents under the JSON key "docs". The two static
 * factories build bodies of PdssDeleteCommon markers. One wraps a marker the caller supplies, and
 * the other makes one marker for each entry of a type list.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.profile;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.profile.PdssCommon.PdssDeleteCommon;

import java.util.ArrayList;
import java.util.List;

public class PdssUpdateRequestBody<T> {

    @SerializedName("docs")
    private List<T> docs;

    /**
     * Wraps the given marker in a new one-element ArrayList, so callers can still add to docs
     * afterwards.
     */
    public static PdssUpdateRequestBody<PdssDeleteCommon> buildFromDeleteCommon(PdssDeleteCommon pdssDeleteCommon) {
        PdssUpdateRequestBody<PdssDeleteCommon> pdssUpdateRequestBody = new PdssUpdateRequestBody<>();
        List<PdssDeleteCommon> pdssDeleteCommonList = new ArrayList<>();
        pdssDeleteCommonList.add(pdssDeleteCommon);
        pdssUpdateRequestBody.setDocs(pdssDeleteCommonList);

        return pdssUpdateRequestBody;
    }

    public List<T> getDocs() {
        return docs;
    }

    public void setDocs(List<T> docs) {
        this.docs = docs;
    }

    public static PdssUpdateRequestBody<PdssDeleteCommon> buildFromDeleteCommon(List<Integer> types) {
        PdssUpdateRequestBody<PdssDeleteCommon> pdssUpdateRequestBody = new PdssUpdateRequestBody<>();
        List<PdssDeleteCommon> pdssDeleteCommonList = new ArrayList<>();
        // Each Integer is unboxed here, so a null element or a null list throws
        // NullPointerException. An empty list gives a body with an empty docs list. Markers keep
        // the order of the input list.
        for (int type : types) {
            PdssDeleteCommon pdssDeleteCommon = PdssDeleteCommon.createDeleteCommon(type);
            pdssDeleteCommonList.add(pdssDeleteCommon);
        }

        pdssUpdateRequestBody.setDocs(pdssDeleteCommonList);

        return pdssUpdateRequestBody;
    }
}
