/*
 * Holds the fields of a version request and its answer, and converts them to and from a Bundle
 * under fixed string keys. The Bundle constructor and toBundle use the same keys, so a round trip
 * restores every field; a key changed on one side must be changed on the other. Per-service
 * version, status and state are kept in three maps keyed by service name and written as nested
 * Bundles of ints. clear() resets every field to its initializer's default.
 */
package app.mobileservice.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The version exchange with the mobile service agent: the request carries the SDK version, the
 * app id and the requested services; the agent's answer adds its own version and status and a
 * version, status and state per service. Read and written as a Bundle. Numbers not set read -1,
 * except the service state, which reads 0.
 */
public class VersionInfo {
    /**
     * -1 marks a number that was not received; the Bundle constructor and clear() use the same
     * default.
     */
    private int sdkVersion = -1;
    private String appId = "";
    private final ArrayList<String> requestedServices = new ArrayList<>();
    private int semsVersion = -1;
    private int agentStatus = -1;
    private int saAgentVersion = -1;
    private int saAgentStatus = -1;
    /**
     * It starts as an empty Bundle rather than null, so toBundle writes a Bundle here unless
     * setSaAgentExtra has stored null.
     */
    private Bundle saAgentExtra = new Bundle();
    private final HashMap<String, Integer> serviceVersions = new HashMap<>();
    private final HashMap<String, Integer> serviceStatuses = new HashMap<>();
    private final HashMap<String, Integer> serviceStates = new HashMap<>();

    public VersionInfo() {
    }

    public VersionInfo(Bundle bundle) {
        // A null bundle leaves every field at its default, the same as the no-argument
        // constructor.
        if (bundle == null) {
            return;
        }
        sdkVersion = bundle.getInt("sdk_version", -1);
        appId = bundle.getString("app_id", "");
        ArrayList<String> services = bundle.getStringArrayList("requested_services");
        if (services != null) {
            requestedServices.addAll(services);
        }
        semsVersion = bundle.getInt("sems_version", -1);
        agentStatus = bundle.getInt("agent_status", -1);
        saAgentVersion = bundle.getInt("sa_agent_version", -1);
        saAgentStatus = bundle.getInt("sa_agent_status", -1);
        // A missing extra keeps the empty default Bundle.
        Bundle extra = bundle.getBundle("sa_agent_extra");
        if (extra != null) {
            saAgentExtra = extra;
        }
        readMap(bundle.getBundle("service_versions"), serviceVersions);
        readMap(bundle.getBundle("service_statuses"), serviceStatuses);
        readMap(bundle.getBundle("service_states"), serviceStates);
    }

    /**
     * Copies each key's int into the map; Bundle.getInt returns 0 for a key whose value is not an
     * int.
     */
    private static void readMap(Bundle from, HashMap<String, Integer> to) {
        if (from == null) {
            return;
        }
        for (String key : from.keySet()) {
            to.put(key, from.getInt(key));
        }
    }

    /**
     * A fresh Bundle is built on each call, so later changes to the map do not reach a Bundle
     * already returned.
     */
    private static Bundle writeMap(HashMap<String, Integer> from) {
        Bundle to = new Bundle();
        for (String key : from.keySet()) {
            to.putInt(key, from.get(key));
        }
        return to;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("sdk_version", sdkVersion);
        bundle.putString("app_id", appId);
        // A copy of the list is written, so services added after toBundle do not appear in the
        // returned Bundle.
        bundle.putStringArrayList("requested_services", new ArrayList<>(requestedServices));
        bundle.putInt("sems_version", semsVersion);
        bundle.putInt("agent_status", agentStatus);
        bundle.putInt("sa_agent_version", saAgentVersion);
        bundle.putInt("sa_agent_status", saAgentStatus);
        bundle.putBundle("sa_agent_extra", saAgentExtra);
        bundle.putBundle("service_versions", writeMap(serviceVersions));
        bundle.putBundle("service_statuses", writeMap(serviceStatuses));
        bundle.putBundle("service_states", writeMap(serviceStates));
        return bundle;
    }

    public void clear() {
        sdkVersion = -1;
        appId = "";
        requestedServices.clear();
        semsVersion = -1;
        agentStatus = -1;
        saAgentVersion = -1;
        saAgentStatus = -1;
        saAgentExtra = new Bundle();
        serviceVersions.clear();
        serviceStatuses.clear();
        serviceStates.clear();
    }

    public void addRequestedService(String service) {
        requestedServices.add(service);
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getSemsVersion() {
        return semsVersion;
    }

    public int getAgentStatus() {
        return agentStatus;
    }

    public int getSaAgentVersion() {
        return saAgentVersion;
    }

    public void setSaAgentVersion(int saAgentVersion) {
        this.saAgentVersion = saAgentVersion;
    }

    public int getSaAgentStatus() {
        return saAgentStatus;
    }

    public void setSaAgentStatus(int saAgentStatus) {
        this.saAgentStatus = saAgentStatus;
    }

    public Bundle getSaAgentExtra() {
        return saAgentExtra;
    }

    public void setSaAgentExtra(Bundle saAgentExtra) {
        this.saAgentExtra = saAgentExtra;
    }

    /**
     * Returns the live map: changes made through it change this object and what toBundle writes.
     */
    public HashMap<String, Integer> getServiceVersions() {
        return serviceVersions;
    }

    /**
     * A service that was never set reads -1; getServiceStatus does the same.
     */
    public int getServiceVersion(String service) {
        Integer version = serviceVersions.get(service);
        return version != null ? version : -1;
    }

    public void setServiceVersion(String service, int version) {
        serviceVersions.put(service, version);
    }

    public HashMap<String, Integer> getServiceStatuses() {
        return serviceStatuses;
    }

    public int getServiceStatus(String service) {
        Integer status = serviceStatuses.get(service);
        return status != null ? status : -1;
    }

    public void setServiceStatus(String service, int status) {
        serviceStatuses.put(service, status);
    }

    public HashMap<String, Integer> getServiceStates() {
        return serviceStates;
    }

    /**
     * Unlike version and status, an unknown service's state reads 0, not -1.
     */
    public int getServiceState(String service) {
        Integer state = serviceStates.get(service);
        return state != null ? state : 0;
    }

    public void setServiceState(String service, int state) {
        serviceStates.put(service, state);
    }
}
