package com.samsung.android.phoebus.assets.data.response;

/**
 * A data class that defines the response data of asset info
 * <p>
 * {@code
 *  {
 *      "data": {
 *          "deploymentSet": {
 *              "rollout": "string",
 *              "throttlingKey": "string",
 *              "id": "string",
 *              "version": "string",
 *              "currentRouting": "string"
 *          },
 *          "artifacts": [...]
 *      },
 *      "meta": {
 *          "nextRequestTime": "string",
 *          "requestId": "string",
 *          "traceId": "string"
 *      }
 *  }
 * }
 */

public class AssetInfoResponse {

    private Data data;
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Setters are package-private, so only this package can fill a response; getters return null
     * for parts never set.
     */
    void setData(Data data) {
        this.data = data;
    }

    void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "AssetInfoResponse{" +
                "data=" + data +
                ", meta=" + meta +
                '}';
    }
}
