/*
 * Holds one stored request: its id, label, page type, page options as JSON text and the serialized
 * VivRequest. The BixbyRequest constructor fills all five fields at once for writing. The
 * no-argument constructor with setters is what the DAO uses when it reads rows back.
 */
package com.samsung.android.bixby.agent.db.entity;

import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.tellerix.protos.viv.VivRequest;

public class RequestEntity {

    private long requestId;

    private String fetchId;

    private String pageType;

    private String pageOptionsJsonStr;

    private byte[] requestBytes;

    public String getFetchId() {
        return fetchId;
    }

    public String getPageOptionsJsonStr() {
        return pageOptionsJsonStr;
    }

    public String getPageType() {
        return pageType;
    }

    public VivRequest getRequest() {
        // Re-parses the stored bytes on every call; bytes that do not parse give the default
        // VivRequest.
        return ProtoHelper.toVivRequest(ProtoHelper.toByteList(requestBytes));
    }

    public byte[] getRequestBytes() {
        return requestBytes;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setFetchId(String fetchId) {
        this.fetchId = fetchId;
    }

    public void setPageOptionsJsonStr(String pageOptionsJsonStr) {
        this.pageOptionsJsonStr = pageOptionsJsonStr;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setRequestBytes(byte[] requestBytes) {
        this.requestBytes = requestBytes;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {

        return super.toString();
    }

    public RequestEntity(BixbyRequest request) {

        requestBytes = ProtoHelper.toByteArray(ProtoHelper.requestToByteList(request.getVivRequest()));
        // The id text must be a decimal long: "1024" gives 1024, while other text makes
        // Long.parseLong throw NumberFormatException.
        requestId = Long.parseLong(request.getRequestIdText());
        pageType = request.getType().toString();
        // Page options are stored in their JSON string form.
        pageOptionsJsonStr = request.getPageOptions(PageOptions::new).toJsonString();
        fetchId = request.getLabel();
    }

    public RequestEntity() {
    }
}
