/*
 * Request payload that Gson writes as an object whose single key "docs" holds a list of documents
 * of any type. Both static builders return a body made only of PdssDeleteCommon markers, built
 * either from a list of integer ids or from one marker already made.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PdssUpdateRequestBody<T> {
    @SerializedName("docs")
    private List<T> docs;

    public List<T> getDocs() {
        return docs;
    }

    public void setDocs(List<T> docs) {
        this.docs = docs;
    }

    /**
     * Makes one marker per id, in list order, so [3, 7] gives docs with _id "3" and "7". Duplicate
     * ids give duplicate docs, an empty list gives an empty docs list, and each element is unboxed
     * to int, so a null element throws.
     */
    public static PdssUpdateRequestBody<PdssCommon.PdssDeleteCommon>
        buildFromDeleteCommon(List<Integer> list) {
        PdssUpdateRequestBody<PdssCommon.PdssDeleteCommon> pdssUpdateRequestBody
                = new PdssUpdateRequestBody<>();
        List<PdssCommon.PdssDeleteCommon> docs = new ArrayList<>();
        for (int i : list) {
            docs.add(PdssCommon.PdssDeleteCommon.createDeleteCommon(i));
        }
        pdssUpdateRequestBody.setDocs(docs);
        return pdssUpdateRequestBody;
    }

    /**
     * Puts the given marker, as passed, into a new one-element list.
     */
    public static PdssUpdateRequestBody<PdssCommon.PdssDeleteCommon>
        buildFromDeleteCommon(PdssCommon.PdssDeleteCommon pdssDeleteCommon) {
        PdssUpdateRequestBody<PdssCommon.PdssDeleteCommon> pdssUpdateRequestBody
                = new PdssUpdateRequestBody<>();
        List<PdssCommon.PdssDeleteCommon> docs = new ArrayList<>();
        docs.add(pdssDeleteCommon);
        pdssUpdateRequestBody.setDocs(docs);
        return pdssUpdateRequestBody;
    }


}
