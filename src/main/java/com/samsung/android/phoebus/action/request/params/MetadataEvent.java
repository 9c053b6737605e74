/*
 * Holds the request metadata for one event as mutable fields, filled through chained setters that
 * each return this and read back through getters. Call order matters only for type: it stays null
 * until setIntentRequest runs, and no other setter writes it. Several fields have a setter but no
 * getter in this class: clientVersion, customerServiceCode, DeniedGoals, deviceState,
 * oauthCallbackUrl, rampcode, deviceSubtype, listeningMode, previousConversationId, mdeContext and
 * waitForAppContext. Unset booleans read false, numbers read 0 and objects read null.
 */
package com.samsung.android.phoebus.action.request.params;

import java.util.List;

public class MetadataEvent {

    private Can                 can;
    private Capabilities        capabilities;
    private String              clientVersion;
    private String              conversationId;
    private String              customerServiceCode;
    /**
     * Holds the list reference passed to setDeniedGoals, not a copy, so the caller's later edits
     * to that list show up here.
     */
    private List<String>        DeniedGoals;
    private DetailsRequest      DetailsRequest;
    private IntentRequest       IntentRequest;
    private LayoutRequest       LayoutRequest;
    private DeviceState         deviceState;
    private String              deviceContext;
    private String              deviceModel;
    private ExecutionContext    executionContext;
    private Geo                 geo;
    private boolean             is24HourFormat;
    private boolean             isPrompt;
    private boolean             isResultLock;
    private String              oauthCallbackUrl;
    /**
     * Stays 0 until setPreviousEnvironment is called, so a 0 from getPreviousEnvironment cannot
     * tell an unset value from a real 0.
     */
    private long                previousEnvironment;
    private String              previousGoal;
    private String              priorRequestId;
    private int                 inputSourceType;
    private String              requestId;
    private String              storeCountry;
    private String              timezone;
    /**
     * Written only by setIntentRequest, which sets it to "IntentRequest", so it stays null on the
     * detail or layout paths.
     */
    private String              type;

    private String rampcode;
    private String deviceSubtype;
    private int    listeningMode;
    private String previousConversationId;
    private MdeContext mdeContext;
    private boolean waitForAppContext;

    public Can getCan() {
        return can;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Returns the same field as getConversationId, so the two getters always agree.
     */
    public String getConversationID() {
        return conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public DetailsRequest getDetailsRequest() {
        return DetailsRequest;
    }

    public String getDeviceContext() {
        return deviceContext;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public Geo getGeo() {
        return geo;
    }

    /**
     * Widens the int field to long, so a caller that passed 3 to setInputSourceType reads back 3L.
     */
    public long getInputSourceType() {
        return inputSourceType;
    }

    public IntentRequest getIntentRequest() {
        return IntentRequest;
    }

    public boolean getIs24HourFormat() {
        return is24HourFormat;
    }

    public LayoutRequest getLayoutRequest() {
        return LayoutRequest;
    }

    public long getPreviousEnvironment() {
        return previousEnvironment;
    }

    public String getPreviousGoal() {
        return previousGoal;
    }

    public String getPriorRequestId() {
        return priorRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStoreCountry() {
        return storeCountry;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isPrompt() {
        return isPrompt;
    }

    public boolean isResultLock() {
        return isResultLock;
    }

    public MetadataEvent setCan(Can can) {
        this.can = can;
        return this;
    }

    public MetadataEvent setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
        return this;
    }

    public MetadataEvent setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public MetadataEvent setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public MetadataEvent setCustomerServiceCode(String customerServiceCode) {
        this.customerServiceCode = customerServiceCode;
        return this;
    }

    public MetadataEvent setDeniedGoals(List<String> deniedGoals) {
        this.DeniedGoals = deniedGoals;
        return this;
    }

    public MetadataEvent setDetailsRequest(DetailsRequest detailsRequest) {
        this.DetailsRequest = detailsRequest;
        return this;
    }

    public MetadataEvent setDeviceContext(String deviceContext) {
        this.deviceContext = deviceContext;
        return this;
    }

    public MetadataEvent setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public MetadataEvent setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        return this;
    }

    /**
     * Writes the deviceSubtype field; note the case difference between the method name and the
     * field.
     */
    public MetadataEvent setDeviceSubType(String subType) {
        this.deviceSubtype = subType;
        return this;
    }

    public MetadataEvent setExecutionContext(ExecutionContext context) {
        this.executionContext = context;
        return this;
    }

    public MetadataEvent setGeo(Geo geo) {
        this.geo = geo;
        return this;
    }

    public MetadataEvent setInputSourceType(int inputSourceType) {
        this.inputSourceType = inputSourceType;
        return this;
    }

    /**
     * Besides storing the request, sets type to "IntentRequest" even when intentRequest is null.
     * Setting a details or layout request afterwards does not reset type.
     */
    public MetadataEvent setIntentRequest(IntentRequest intentRequest) {
        this.IntentRequest = intentRequest;
        this.type = "IntentRequest";
        return this;
    }

    public MetadataEvent setIs24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
        return this;
    }

    public MetadataEvent setIsPrompt(boolean prompt) {
        this.isPrompt = prompt;
        return this;
    }

    public MetadataEvent setIsResultLock(boolean resultLock) {
        this.isResultLock = resultLock;
        return this;
    }

    public MetadataEvent setLayoutRequest(LayoutRequest layoutRequest) {
        this.LayoutRequest = layoutRequest;
        return this;
    }

    public MetadataEvent setListeningMode(int listeningMode) {
        this.listeningMode = listeningMode;
        return this;
    }

    public MetadataEvent setMdeContext(MdeContext mdeContext) {
        this.mdeContext = mdeContext;
        return this;
    }

    public MetadataEvent setOauthCallbackUrl(String oauthCallbackUrl) {
        this.oauthCallbackUrl = oauthCallbackUrl;
        return this;
    }

    /**
     * Writes previousConversationId and leaves conversationId untouched, despite the parameter's
     * name.
     */
    public MetadataEvent setPreviousConversationId(String conversationId) {
        this.previousConversationId = conversationId;
        return this;
    }

    public MetadataEvent setPreviousEnvironment(long previousEnvironment) {
        this.previousEnvironment = previousEnvironment;
        return this;
    }

    public MetadataEvent setPreviousGoal(String previousGoal) {
        this.previousGoal = previousGoal;
        return this;
    }

    public MetadataEvent setPriorRequestId(String priorRequestId) {
        this.priorRequestId = priorRequestId;
        return this;
    }

    public MetadataEvent setRampcode(String rampcode) {
        this.rampcode = rampcode;
        return this;
    }

    public MetadataEvent setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public MetadataEvent setStoreCountry(String storeCountry) {
        this.storeCountry = storeCountry;
        return this;
    }

    public MetadataEvent setTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    public MetadataEvent setWaitForAppContext(boolean waitForAppContext) {
        this.waitForAppContext = waitForAppContext;
        return this;
    }
}
