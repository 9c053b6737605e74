/*
 * Detail of an endpoint configuration reply, carried by EndpointsResponseV2. It holds the decided
 * country code, update and next-call timing, the blocked state and its source, user-existence and
 * whitelist flags, and two lists of server URL groups, each group tied to a destination. The
 * fields have no SerializedName annotations, so any field-based mapping uses the Java field names
 * as keys. Lists stay null until set, and the boolean flags default to false.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import com.samsung.android.bixby.agent.common.util.provisiondata.ServerUrl;

import java.util.List;

public class EndpointsDetail {
    private String decidedCountryCode;
    private long lastUpdateTime;
    private boolean blocked;
    private String blockedBy;
    /**
     * An int, while lastUpdateTime is a long; the getter and setter keep the int type.
     */
    private int nextCallableTime;
    /**
     * The explicit null equals the default; callers must handle a null list when nothing was set.
     */
    private List<ConfigurationDestinationData<ServerUrl>> endpointUrlList = null;
    private List<ConfigurationDestinationData<ServerUrl>> bixbyEngineUrlList = null;
    private boolean notExistUser;
    private boolean whiteList;

    public List<ConfigurationDestinationData<ServerUrl>> getBixbyEngineUrlList() {
        return bixbyEngineUrlList;
    }

    public String getBlockedBy() {
        return blockedBy;
    }

    public String getDecidedCountryCode() {
        return decidedCountryCode;
    }

    public List<ConfigurationDestinationData<ServerUrl>> getEndpointUrlList() {
        return endpointUrlList;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getNextCallableTime() {
        return nextCallableTime;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isNotExistUser() {
        return notExistUser;
    }

    public boolean isWhiteList() {
        return whiteList;
    }

    /**
     * Despite the parameter name, this replaces bixbyEngineUrlList, not endpointUrlList.
     */
    public void setBixbyEngineUrlList(List<ConfigurationDestinationData<ServerUrl>> endPointList) {
        bixbyEngineUrlList = endPointList;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setBlockedBy(String blockedBy) {
        this.blockedBy = blockedBy;
    }

    public void setEndpointUrlList(List<ConfigurationDestinationData<ServerUrl>> serverUrlList) {
        endpointUrlList = serverUrlList;
    }

    public void setLastUpdateTime(long updateTime) {
        lastUpdateTime = updateTime;
    }

    public void setNextCallableTime(int callableTime) {
        nextCallableTime = callableTime;
    }

    public void setNotExistUser(boolean notExistUser) {
        this.notExistUser = notExistUser;
    }

    public void setWhiteList(boolean bool) {
        whiteList = bool;
    }
}
