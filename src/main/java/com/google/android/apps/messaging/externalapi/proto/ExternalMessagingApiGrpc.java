/*
 * Defines a unary RPC service of fourteen methods, the client stubs that call it and a server base
 * class that answers it. Each method has a MethodDescriptor that is built lazily and cached in a
 * volatile static field. The stubs fetch these descriptors on every call, while
 * getServiceDescriptor and bindService gather all fourteen into one service description. Clients
 * get a blocking, future or async stub from the three factory methods, each wrapping a Channel and
 * its call options. Servers subclass ExternalMessagingApiImplBase and override the methods they
 * serve, and MethodHandlers maps integer method ids back to those base-class methods.
 */
package com.google.android.apps.messaging.externalapi.proto;

import methods.Callback;

import services.ConfigRequestBuilder;

import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.StubFactory;
import io.grpc.stub.UnaryServerCallHandler;

import rpc.Channel;
import rpc.MessageSupplier;
import rpc.MethodDescriptor;
import rpc.MethodType;
import rpc.ServerServiceDefinition;
import rpc.ServiceDescriptor;

import server.DebugMode;

import futures.ListenerNotifyTask;

import definitions.ExecutorHolder;

/**
 * Holds only static members and nested types. Descriptor state lives in static fields shared by
 * every stub and server built from this class.
 */
public final class ExternalMessagingApiGrpc {
    /**
     * Method ids 0 to 13 select a branch in MethodHandlers.invoke. Each value must stay unique and
     * must match the case that calls the same-named ImplBase method, and bindService passes the
     * same numbers. The constants are listed by name, not by value: CREATE_MMS_GROUP_CONVERSATION
     * is 9, while MARK_CONVERSATION_AS_READ has the lowest value, 0.
     */
    private static final int METHODID_CREATE_MMS_GROUP_CONVERSATION = 9;
    private static final int METHODID_CREATE_ONE_ON_ONE_CONVERSATION = 4;
    private static final int METHODID_DELETE_MESSAGE = 6;
    private static final int METHODID_GET_APP_SETTINGS = 8;
    private static final int METHODID_GET_RCS_GROUP_METADATA = 11;
    private static final int METHODID_GET_SERVICE_CAPABILITIES = 13;
    private static final int METHODID_GET_THREAD_IDS_FOR_ALL_RCS_GROUPS = 10;
    private static final int METHODID_GET_USER_CONSENT_SETTING = 7;
    private static final int METHODID_GET_XMS_CONFIGS = 5;
    /**
     * Ids 0 to 3 also appear as bare literals in bindService and in the invoke switch, so
     * renumbering them means editing those literals as well.
     */
    private static final int METHODID_MARK_CONVERSATION_AS_READ = 0;
    private static final int METHODID_MARK_MESSAGES_AS_READ = 1;
    private static final int METHODID_SCHEDULE_MESSAGE = 3;
    private static final int METHODID_SEARCH_MESSAGE = 12;
    private static final int METHODID_SEND_MESSAGE = 2;
    /**
     * Every descriptor getter combines this name with its own method name to form the full method
     * name, and getServiceDescriptor uses it as the service name. Clients and servers built from
     * this class therefore address methods by the same strings.
     */
    public static final String SERVICE_NAME = "com.google.android.apps.messaging.externalapi.proto.ExternalMessagingApi";
    /**
     * Per-method descriptor caches. Each is null until its getter first runs and is not reassigned
     * after that. They are volatile, so a descriptor written inside the class lock is seen fully
     * built by threads that read it without locking.
     */
    private static volatile MethodDescriptor getCreateMmsGroupConversationMethod;
    private static volatile MethodDescriptor getCreateOneOnOneConversationMethod;
    private static volatile MethodDescriptor getDeleteMessageMethod;
    private static volatile MethodDescriptor getGetAppSettingsMethod;
    private static volatile MethodDescriptor getGetRcsGroupMetadataMethod;
    private static volatile MethodDescriptor getGetServiceCapabilitiesMethod;
    private static volatile MethodDescriptor getGetThreadIdsForAllRcsGroupsMethod;
    private static volatile MethodDescriptor getGetUserConsentSettingMethod;
    private static volatile MethodDescriptor getGetXmsConfigsMethod;
    private static volatile MethodDescriptor getMarkConversationAsReadMethod;
    private static volatile MethodDescriptor getMarkMessagesAsReadMethod;
    private static volatile MethodDescriptor getScheduleMessageMethod;
    private static volatile MethodDescriptor getSearchMessageMethod;
    private static volatile MethodDescriptor getSendMessageMethod;
    /**
     * Service description built once by getServiceDescriptor from all fourteen method descriptors,
     * and reused by every later call, including each bindService.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Client stub whose methods block the calling thread until the single response of a unary call
     * arrives, then return it cast to that method's response type.
     */
    public static final class ExternalMessagingApiBlockingStub extends AbstractBlockingStub {
        // Overload used by the stub factory.
        public ExternalMessagingApiBlockingStub(Channel channel, MessageSupplier callOptions, byte[] unused) {
            // Forwards to the private constructor and drops the byte[] argument. All three stub
            // factories pass null for it.
            this(channel, callOptions);
        }

        /**
         * The base stub calls this when it needs a copy bound to different call options, so each
         * copy keeps the concrete blocking type and its typed methods.
         */
        @Override
        public ExternalMessagingApiBlockingStub build(Channel channel, MessageSupplier callOptions) {
            return new ExternalMessagingApiBlockingStub(channel, callOptions);
        }

        /**
         * Private; code outside the class reaches it only through the public overload, which
         * forwards the same channel and options unchanged.
         */
        private ExternalMessagingApiBlockingStub(Channel channel, MessageSupplier callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns CreateConversationResponse, the same type createOneOnOneConversation returns.
         * The descriptor is fetched on every call; after the first call this is just a volatile
         * read of the cached value.
         */
        public CreateConversationResponse createMmsGroupConversation(CreateMmsGroupConversationRequest request) {
            return (CreateConversationResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod(), getCallOptions(), request);
        }

        /**
         * blockingUnaryCall sends the request over getChannel() with getCallOptions() and waits
         * for the reply. A failed call surfaces as an exception thrown from here, not as a null
         * return.
         */
        public CreateConversationResponse createOneOnOneConversation(CreateOneOnOneConversationRequest request) {
            return (CreateConversationResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod(), getCallOptions(), request);
        }

        /**
         * The cast holds only because getDeleteMessageMethod sets its response marshaller for
         * DeleteMessageResponse. Both places must change together.
         */
        public DeleteMessageResponse deleteMessage(DeleteMessageRequest request) {
            return (DeleteMessageResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getDeleteMessageMethod(), getCallOptions(), request);
        }

        /**
         * Takes AppSettingsRequest, whose name lacks the Get prefix the method has; the
         * descriptor's marshallers use the same pair of types.
         */
        public AppSettingsResponse getAppSettings(AppSettingsRequest request) {
            return (AppSettingsResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetAppSettingsMethod(), getCallOptions(), request);
        }

        /**
         * Works like the other blocking calls: one request in, one GetRcsGroupMetadataResponse
         * out, with the thread held until the call completes.
         */
        public GetRcsGroupMetadataResponse getRcsGroupMetadata(GetRcsGroupMetadataRequest request) {
            return (GetRcsGroupMetadataResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod(), getCallOptions(), request);
        }

        /**
         * Uses the GetServiceCapabilities descriptor, the last one (id 13) registered by
         * getServiceDescriptor.
         */
        public GetServiceCapabilitiesResponse getServiceCapabilities(GetServiceCapabilitiesRequest request) {
            return (GetServiceCapabilitiesResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod(), getCallOptions(), request);
        }

        /**
         * The request message is passed through as is. Any content it needs is set by the caller
         * before this call.
         */
        public GetThreadIdsForAllRcsGroupsResponse getThreadIdsForAllRcsGroups(GetThreadIdsForAllRcsGroupsRequest request) {
            return (GetThreadIdsForAllRcsGroupsResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod(), getCallOptions(), request);
        }

        /**
         * Returns CmcUserConsentSettingResponse, the type named by the response marshaller in
         * getGetUserConsentSettingMethod. Changing one without the other makes this cast fail at
         * run time.
         */
        public CmcUserConsentSettingResponse getUserConsentSetting(GetUserConsentSettingRequest request) {
            return (CmcUserConsentSettingResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetUserConsentSettingMethod(), getCallOptions(), request);
        }

        /**
         * Sends XmsConfigsRequest and casts the decoded reply to XmsConfigsResponse, matching the
         * two marshallers built in getGetXmsConfigsMethod.
         */
        public XmsConfigsResponse getXmsConfigs(XmsConfigsRequest request) {
            return (XmsConfigsResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getGetXmsConfigsMethod(), getCallOptions(), request);
        }

        /**
         * Carries method id 0 on the server side. The descriptor it fetches is the first one added
         * to the service description.
         */
        public MarkConversationAsReadResponse markConversationAsRead(MarkConversationAsReadRequest request) {
            return (MarkConversationAsReadResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getMarkConversationAsReadMethod(), getCallOptions(), request);
        }

        /**
         * Each invocation starts a fresh call with this stub's current call options. Options
         * changed on a copy made by build do not affect this instance.
         */
        public MarkMessagesAsReadResponse markMessagesAsRead(MarkMessagesAsReadRequest request) {
            return (MarkMessagesAsReadResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod(), getCallOptions(), request);
        }

        /**
         * The blocking wait ends only when the server replies or the call fails, under whatever
         * the call options allow.
         */
        public ScheduleMessageResponse scheduleMessage(ScheduleMessageRequest request) {
            return (ScheduleMessageResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getScheduleMessageMethod(), getCallOptions(), request);
        }

        /**
         * Returns SearchMessageResponse as decoded by the response marshaller of
         * getSearchMessageMethod.
         */
        public SearchMessageResponse searchMessage(SearchMessageRequest request) {
            return (SearchMessageResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getSearchMessageMethod(), getCallOptions(), request);
        }

        /**
         * Sends SendMessageRequest through the SendMessage descriptor and returns the decoded
         * SendMessageResponse once the call completes.
         */
        public SendMessageResponse sendMessage(SendMessageRequest request) {
            return (SendMessageResponse) ClientCalls.blockingUnaryCall(getChannel(), ExternalMessagingApiGrpc.getSendMessageMethod(), getCallOptions(), request);
        }
    }

    /**
     * Client stub whose methods start a unary call and return at once with the ListenerNotifyTask
     * that ClientCalls.futureUnaryCall gives back, which later carries the response or the
     * failure.
     */
    public static final class ExternalMessagingApiFutureStub extends AbstractFutureStub {
        // Overload used by the stub factory.
        public ExternalMessagingApiFutureStub(Channel channel, MessageSupplier callOptions, byte[] unused) {
            // Forwards to the private constructor; the ignored byte[] is null when called from
            // newFutureStub.
            this(channel, callOptions);
        }

        /**
         * Lets the base stub build a new future stub of this same type around different call
         * options.
         */
        @Override
        public ExternalMessagingApiFutureStub build(Channel channel, MessageSupplier callOptions) {
            return new ExternalMessagingApiFutureStub(channel, callOptions);
        }

        /**
         * Private; creation from outside goes through the public overload or build.
         */
        private ExternalMessagingApiFutureStub(Channel channel, MessageSupplier callOptions) {
            super(channel, callOptions);
        }

        /**
         * Unlike the blocking stub, this one builds the call object itself with
         * getChannel().newCall and hands it to futureUnaryCall, which sends the request and
         * returns without waiting.
         */
        public ListenerNotifyTask createMmsGroupConversation(CreateMmsGroupConversationRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod(), getCallOptions()), request);
        }

        /**
         * A new call object is created for every invocation, so no call state is shared between
         * two requests made through this stub.
         */
        public ListenerNotifyTask createOneOnOneConversation(CreateOneOnOneConversationRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod(), getCallOptions()), request);
        }

        /**
         * The result is returned untyped; the value it later yields is the DeleteMessageResponse
         * decoded by the method's response marshaller.
         */
        public ListenerNotifyTask deleteMessage(DeleteMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getDeleteMessageMethod(), getCallOptions()), request);
        }

        /**
         * Same pattern for GetAppSettings: descriptor from the cached getter, options from this
         * stub, then one request sent.
         */
        public ListenerNotifyTask getAppSettings(AppSettingsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetAppSettingsMethod(), getCallOptions()), request);
        }

        /**
         * Errors from the call are not thrown here; they are reported through the returned
         * ListenerNotifyTask.
         */
        public ListenerNotifyTask getRcsGroupMetadata(GetRcsGroupMetadataRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod(), getCallOptions()), request);
        }

        /**
         * Fetches the capabilities descriptor on each call, like every other method of this stub.
         */
        public ListenerNotifyTask getServiceCapabilities(GetServiceCapabilitiesRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod(), getCallOptions()), request);
        }

        /**
         * Only the channel, descriptor and options decide where the request goes; the stub keeps
         * no other state.
         */
        public ListenerNotifyTask getThreadIdsForAllRcsGroups(GetThreadIdsForAllRcsGroupsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod(), getCallOptions()), request);
        }

        /**
         * The value eventually produced is a CmcUserConsentSettingResponse, as fixed by
         * getGetUserConsentSettingMethod.
         */
        public ListenerNotifyTask getUserConsentSetting(GetUserConsentSettingRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetUserConsentSettingMethod(), getCallOptions()), request);
        }

        /**
         * Sends XmsConfigsRequest and returns before any reply arrives.
         */
        public ListenerNotifyTask getXmsConfigs(XmsConfigsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetXmsConfigsMethod(), getCallOptions()), request);
        }

        /**
         * Server side this call reaches method id 0, markConversationAsRead.
         */
        public ListenerNotifyTask markConversationAsRead(MarkConversationAsReadRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getMarkConversationAsReadMethod(), getCallOptions()), request);
        }

        /**
         * Starts the MarkMessagesAsRead call with this stub's options and returns its
         * ListenerNotifyTask.
         */
        public ListenerNotifyTask markMessagesAsRead(MarkMessagesAsReadRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod(), getCallOptions()), request);
        }

        /**
         * The returned task completes when the server answers or the call fails.
         */
        public ListenerNotifyTask scheduleMessage(ScheduleMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getScheduleMessageMethod(), getCallOptions()), request);
        }

        /**
         * Non-blocking counterpart of the blocking stub's searchMessage.
         */
        public ListenerNotifyTask searchMessage(SearchMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getSearchMessageMethod(), getCallOptions()), request);
        }

        /**
         * Starts SendMessage and returns immediately; the caller reads the outcome from the
         * returned task.
         */
        public ListenerNotifyTask sendMessage(SendMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getSendMessageMethod(), getCallOptions()), request);
        }
    }

    /**
     * Server base class. Each method by default hands its own descriptor and the observer to
     * DebugMode.asyncUnimplementedUnaryCall, so a subclass overrides only the methods it serves
     * and the others keep that default. Implementations answer through the StreamObserver, not by
     * returning a value.
     */
    public static abstract class ExternalMessagingApiImplBase {
        /**
         * Reached through method id 0. The default body does not read the request.
         */
        public void markConversationAsRead(MarkConversationAsReadRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getMarkConversationAsReadMethod(), responseObserver);
        }

        /**
         * Id 1. An override should deliver its result through responseObserver.
         */
        public void markMessagesAsRead(MarkMessagesAsReadRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod(), responseObserver);
        }

        /**
         * Id 2. Without an override the SendMessage descriptor goes to
         * DebugMode.asyncUnimplementedUnaryCall.
         */
        public void sendMessage(SendMessageRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getSendMessageMethod(), responseObserver);
        }

        /**
         * Id 3, the last id written as a bare literal in bindService and invoke.
         */
        public void scheduleMessage(ScheduleMessageRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getScheduleMessageMethod(), responseObserver);
        }

        /**
         * Id 4; the reply type an override must send is CreateConversationResponse, per the
         * descriptor's marshaller.
         */
        public void createOneOnOneConversation(CreateOneOnOneConversationRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod(), responseObserver);
        }

        /**
         * Id 5; the example traced in MethodHandlers.invoke ends here.
         */
        public void getXmsConfigs(XmsConfigsRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetXmsConfigsMethod(), responseObserver);
        }

        /**
         * Id 6. The default passes only the descriptor and observer, not the request.
         */
        public void deleteMessage(DeleteMessageRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getDeleteMessageMethod(), responseObserver);
        }

        /**
         * Id 7; an override replies with CmcUserConsentSettingResponse.
         */
        public void getUserConsentSetting(GetUserConsentSettingRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetUserConsentSettingMethod(), responseObserver);
        }

        /**
         * Id 8; the request type is AppSettingsRequest.
         */
        public void getAppSettings(AppSettingsRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetAppSettingsMethod(), responseObserver);
        }

        /**
         * Id 9; shares CreateConversationResponse with createOneOnOneConversation.
         */
        public void createMmsGroupConversation(CreateMmsGroupConversationRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod(), responseObserver);
        }

        /**
         * Id 10. The default does not inspect the request.
         */
        public void getThreadIdsForAllRcsGroups(GetThreadIdsForAllRcsGroupsRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod(), responseObserver);
        }

        /**
         * Id 11, answered with GetRcsGroupMetadataResponse by an override.
         */
        public void getRcsGroupMetadata(GetRcsGroupMetadataRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod(), responseObserver);
        }

        /**
         * Id 12, answered with SearchMessageResponse by an override.
         */
        public void searchMessage(SearchMessageRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getSearchMessageMethod(), responseObserver);
        }

        /**
         * Id 13, the highest id; ids above it hit the AssertionError branch in
         * MethodHandlers.invoke.
         */
        public void getServiceCapabilities(GetServiceCapabilitiesRequest request, StreamObserver responseObserver) {
            DebugMode.asyncUnimplementedUnaryCall(ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod(), responseObserver);
        }

        /**
         * Builds the server-side definition. It takes the shared service descriptor, registers
         * each of the fourteen method descriptors on an ExecutorHolder with a
         * UnaryServerCallHandler, then calls build. It is final, so subclasses cannot change which
         * methods are registered.
         */
        public final ServerServiceDefinition bindService() {
            // Uses the cached descriptor, so the method set matches what getServiceDescriptor
            // published to any other caller.
            ServiceDescriptor serviceDescriptor = ExternalMessagingApiGrpc.getServiceDescriptor();
            // The builder is created around the service descriptor, and every method added below
            // belongs to that service.
            ExecutorHolder builder = new ExecutorHolder(serviceDescriptor);
            // Registration runs in method id order 0 to 13, the same order getServiceDescriptor
            // adds the methods. A method added to the service also needs an entry here, with its
            // id, or the server will not register it.
            MethodDescriptor markConversationAsReadMethod = ExternalMessagingApiGrpc.getMarkConversationAsReadMethod();
            new MethodHandlers<>(this, 0);
            builder.addMethod(markConversationAsReadMethod, new UnaryServerCallHandler());
            MethodDescriptor markMessagesAsReadMethod = ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod();
            new MethodHandlers<>(this, 1);
            builder.addMethod(markMessagesAsReadMethod, new UnaryServerCallHandler());
            MethodDescriptor sendMessageMethod = ExternalMessagingApiGrpc.getSendMessageMethod();
            new MethodHandlers<>(this, 2);
            builder.addMethod(sendMessageMethod, new UnaryServerCallHandler());
            MethodDescriptor scheduleMessageMethod = ExternalMessagingApiGrpc.getScheduleMessageMethod();
            new MethodHandlers<>(this, 3);
            builder.addMethod(scheduleMessageMethod, new UnaryServerCallHandler());
            MethodDescriptor createOneOnOneConversationMethod = ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod();
            // From id 4 onward the named constants are used instead of literals; their values
            // continue the sequence 4, 5, 6 and so on.
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_CREATE_ONE_ON_ONE_CONVERSATION);
            builder.addMethod(createOneOnOneConversationMethod, new UnaryServerCallHandler());
            MethodDescriptor getXmsConfigsMethod = ExternalMessagingApiGrpc.getGetXmsConfigsMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_XMS_CONFIGS);
            builder.addMethod(getXmsConfigsMethod, new UnaryServerCallHandler());
            MethodDescriptor deleteMessageMethod = ExternalMessagingApiGrpc.getDeleteMessageMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_DELETE_MESSAGE);
            builder.addMethod(deleteMessageMethod, new UnaryServerCallHandler());
            MethodDescriptor getUserConsentSettingMethod = ExternalMessagingApiGrpc.getGetUserConsentSettingMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_USER_CONSENT_SETTING);
            builder.addMethod(getUserConsentSettingMethod, new UnaryServerCallHandler());
            MethodDescriptor getAppSettingsMethod = ExternalMessagingApiGrpc.getGetAppSettingsMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_APP_SETTINGS);
            builder.addMethod(getAppSettingsMethod, new UnaryServerCallHandler());
            MethodDescriptor createMmsGroupConversationMethod = ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_CREATE_MMS_GROUP_CONVERSATION);
            builder.addMethod(createMmsGroupConversationMethod, new UnaryServerCallHandler());
            MethodDescriptor getThreadIdsForAllRcsGroupsMethod = ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_THREAD_IDS_FOR_ALL_RCS_GROUPS);
            builder.addMethod(getThreadIdsForAllRcsGroupsMethod, new UnaryServerCallHandler());
            MethodDescriptor getRcsGroupMetadataMethod = ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_RCS_GROUP_METADATA);
            builder.addMethod(getRcsGroupMetadataMethod, new UnaryServerCallHandler());
            MethodDescriptor searchMessageMethod = ExternalMessagingApiGrpc.getSearchMessageMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_SEARCH_MESSAGE);
            builder.addMethod(searchMessageMethod, new UnaryServerCallHandler());
            // Last registration, id 13. Nothing is added after it before build.
            MethodDescriptor getServiceCapabilitiesMethod = ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod();
            new MethodHandlers<>(this, ExternalMessagingApiGrpc.METHODID_GET_SERVICE_CAPABILITIES);
            builder.addMethod(getServiceCapabilitiesMethod, new UnaryServerCallHandler());
            // Returns the definition built from the service descriptor and the fourteen handlers
            // added above.
            return builder.build();
        }
    }

    /**
     * Client stub whose methods return immediately. The response or error of each unary call is
     * delivered later to the StreamObserver passed in.
     */
    public static final class ExternalMessagingApiStub extends AbstractAsyncStub {
        // Overload used by the stub factory.
        public ExternalMessagingApiStub(Channel channel, MessageSupplier callOptions, byte[] unused) {
            // Forwards to the private constructor; newStub passes null for the ignored byte[].
            this(channel, callOptions);
        }

        /**
         * Used by the base stub to produce an async stub of this type around new call options.
         */
        @Override
        public ExternalMessagingApiStub build(Channel channel, MessageSupplier callOptions) {
            return new ExternalMessagingApiStub(channel, callOptions);
        }

        /**
         * Private; reached from outside only through the public overload or build.
         */
        private ExternalMessagingApiStub(Channel channel, MessageSupplier callOptions) {
            super(channel, callOptions);
        }

        /**
         * asyncUnaryCall starts the call and returns. The reply arrives on responseObserver, typed
         * as CreateConversationResponse.
         */
        public void createMmsGroupConversation(CreateMmsGroupConversationRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Creates a new call for each invocation, with this stub's options and the
         * CreateOneOnOneConversation descriptor.
         */
        public void createOneOnOneConversation(CreateOneOnOneConversationRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Results and failures both go to responseObserver, not to the caller's thread.
         */
        public void deleteMessage(DeleteMessageRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getDeleteMessageMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The observer receives the AppSettingsResponse decoded by the method's response
         * marshaller.
         */
        public void getAppSettings(AppSettingsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetAppSettingsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Does not wait; the calling thread continues while the call is in flight.
         */
        public void getRcsGroupMetadata(GetRcsGroupMetadataRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends the capabilities request through the cached descriptor for id 13.
         */
        public void getServiceCapabilities(GetServiceCapabilitiesRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The request is passed through unchanged to the new call.
         */
        public void getThreadIdsForAllRcsGroups(GetThreadIdsForAllRcsGroupsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The observer is given a CmcUserConsentSettingResponse when the call succeeds.
         */
        public void getUserConsentSetting(GetUserConsentSettingRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetUserConsentSettingMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Asynchronous form of getXmsConfigs; the reply type is XmsConfigsResponse.
         */
        public void getXmsConfigs(XmsConfigsRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getGetXmsConfigsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts MarkConversationAsRead, server id 0, and returns at once.
         */
        public void markConversationAsRead(MarkConversationAsReadRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getMarkConversationAsReadMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Same flow for MarkMessagesAsRead, server id 1.
         */
        public void markMessagesAsRead(MarkMessagesAsReadRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts ScheduleMessage; completion is reported only through responseObserver.
         */
        public void scheduleMessage(ScheduleMessageRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getScheduleMessageMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends the search request and leaves result handling to the observer.
         */
        public void searchMessage(SearchMessageRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getSearchMessageMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts SendMessage; the SendMessageResponse or the error reaches responseObserver later.
         */
        public void sendMessage(SendMessageRequest request, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ExternalMessagingApiGrpc.getSendMessageMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Routes a call by its integer method id to the matching ExternalMessagingApiImplBase method,
     * casting the untyped request to that method's request class. Req and Resp are not checked
     * against the id, so a wrong pairing shows up only as a ClassCastException at the cast.
     */
    public static final class MethodHandlers<Req, Resp> {
        /**
         * Fixed at construction and read on every invoke; valid values are 0 to 13.
         */
        private final int methodId;
        /**
         * The implementation every call on this handler is sent to.
         */
        private final ExternalMessagingApiImplBase serviceImpl;

        /**
         * Stores both values without checking them; an id outside 0 to 13 is accepted here and
         * fails only when invoke runs.
         */
        public MethodHandlers(ExternalMessagingApiImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Example: a handler built with id 5 casts request to XmsConfigsRequest and calls
         * serviceImpl.getXmsConfigs with the same observer. Each case returns right after its
         * call, so no case falls through to the next.
         */
        public void invoke(Req request, StreamObserver responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.markConversationAsRead((MarkConversationAsReadRequest) request, responseObserver);
                    return;
                case 1:
                    this.serviceImpl.markMessagesAsRead((MarkMessagesAsReadRequest) request, responseObserver);
                    return;
                case 2:
                    this.serviceImpl.sendMessage((SendMessageRequest) request, responseObserver);
                    return;
                case 3:
                    this.serviceImpl.scheduleMessage((ScheduleMessageRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_CREATE_ONE_ON_ONE_CONVERSATION /*4*/:
                    this.serviceImpl.createOneOnOneConversation((CreateOneOnOneConversationRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_XMS_CONFIGS /*5*/:
                    this.serviceImpl.getXmsConfigs((XmsConfigsRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_DELETE_MESSAGE /*6*/:
                    this.serviceImpl.deleteMessage((DeleteMessageRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_USER_CONSENT_SETTING /*7*/:
                    this.serviceImpl.getUserConsentSetting((GetUserConsentSettingRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_APP_SETTINGS /*8*/:
                    this.serviceImpl.getAppSettings((AppSettingsRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_CREATE_MMS_GROUP_CONVERSATION /*9*/:
                    this.serviceImpl.createMmsGroupConversation((CreateMmsGroupConversationRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_THREAD_IDS_FOR_ALL_RCS_GROUPS /*10*/:
                    this.serviceImpl.getThreadIdsForAllRcsGroups((GetThreadIdsForAllRcsGroupsRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_RCS_GROUP_METADATA /*11*/:
                    this.serviceImpl.getRcsGroupMetadata((GetRcsGroupMetadataRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_SEARCH_MESSAGE /*12*/:
                    this.serviceImpl.searchMessage((SearchMessageRequest) request, responseObserver);
                    return;
                case ExternalMessagingApiGrpc.METHODID_GET_SERVICE_CAPABILITIES /*13*/:
                    this.serviceImpl.getServiceCapabilities((GetServiceCapabilitiesRequest) request, responseObserver);
                    return;
                // Reached only for an id outside 0 to 13, which is the point where a bad id from
                // the constructor finally fails.
                default:
                    throw new AssertionError();
            }
        }

        // No streaming methods are defined by this service.
        public StreamObserver invoke(StreamObserver responseObserver) {
            // Throws instead of returning an observer, so a streaming call routed here fails at
            // once rather than later on a null observer.
            throw new AssertionError();
        }
    }

    /**
     * Private, and the class has only static members, so it is not instantiated.
     */
    private ExternalMessagingApiGrpc() {
    }

    /**
     * Builds the MarkConversationAsRead descriptor on first use with double-checked locking, and
     * returns the cached one afterwards. The unlocked read is the fast path. The second read under
     * the class lock stops two racing threads from both building and publishing a descriptor.
     */
    public static MethodDescriptor getMarkConversationAsReadMethod() {
        // Reading the volatile field once into a local means the null check and the return use the
        // same value.
        MethodDescriptor getMarkConversationAsReadMethod = ExternalMessagingApiGrpc.getMarkConversationAsReadMethod;
        if (getMarkConversationAsReadMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getMarkConversationAsReadMethod = ExternalMessagingApiGrpc.getMarkConversationAsReadMethod;
                if (getMarkConversationAsReadMethod == null) {
                    // Callback is the builder type MethodDescriptor.newBuilder returns here; its
                    // fields are assigned directly before build.
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkConversationAsRead");
                    // Every descriptor in this class sets idempotent to true, this one included.
                    newBuilder.idempotent = true;
                    // Both marshallers come from ProtoLiteUtils and the message type's default
                    // instance, which supplies the parser. They must name the same request and
                    // response types the stubs cast to.
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(MarkConversationAsReadRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(MarkConversationAsReadResponse.getDefaultInstance());
                    getMarkConversationAsReadMethod = newBuilder.build();
                    // Written to the volatile field only after build completes, so a thread on the
                    // unlocked path sees either null or a finished descriptor.
                    ExternalMessagingApiGrpc.getMarkConversationAsReadMethod = getMarkConversationAsReadMethod;
                }
            }
        }
        return getMarkConversationAsReadMethod;
    }

    /**
     * Same lazy, locked pattern for MarkMessagesAsRead. The name string becomes part of the full
     * method name, so it must match on both ends of the call.
     */
    public static MethodDescriptor getMarkMessagesAsReadMethod() {
        MethodDescriptor getMarkMessagesAsReadMethod = ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod;
        if (getMarkMessagesAsReadMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getMarkMessagesAsReadMethod = ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod;
                if (getMarkMessagesAsReadMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkMessagesAsRead");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(MarkMessagesAsReadRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(MarkMessagesAsReadResponse.getDefaultInstance());
                    getMarkMessagesAsReadMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getMarkMessagesAsReadMethod = getMarkMessagesAsReadMethod;
                }
            }
        }
        return getMarkMessagesAsReadMethod;
    }

    /**
     * SendMessage descriptor, built with the same double-checked steps. It is created at most
     * once, because of the re-check inside the lock.
     */
    public static MethodDescriptor getSendMessageMethod() {
        MethodDescriptor getSendMessageMethod = ExternalMessagingApiGrpc.getSendMessageMethod;
        if (getSendMessageMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getSendMessageMethod = ExternalMessagingApiGrpc.getSendMessageMethod;
                if (getSendMessageMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendMessage");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(SendMessageRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(SendMessageResponse.getDefaultInstance());
                    getSendMessageMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getSendMessageMethod = getSendMessageMethod;
                }
            }
        }
        return getSendMessageMethod;
    }

    /**
     * ScheduleMessage descriptor, built on first use and cached in getScheduleMessageMethod.
     */
    public static MethodDescriptor getScheduleMessageMethod() {
        MethodDescriptor getScheduleMessageMethod = ExternalMessagingApiGrpc.getScheduleMessageMethod;
        if (getScheduleMessageMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getScheduleMessageMethod = ExternalMessagingApiGrpc.getScheduleMessageMethod;
                if (getScheduleMessageMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ScheduleMessage");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(ScheduleMessageRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(ScheduleMessageResponse.getDefaultInstance());
                    getScheduleMessageMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getScheduleMessageMethod = getScheduleMessageMethod;
                }
            }
        }
        return getScheduleMessageMethod;
    }

    /**
     * Its response marshaller uses CreateConversationResponse, shared with
     * getCreateMmsGroupConversationMethod, so both creation calls decode the same reply type.
     */
    public static MethodDescriptor getCreateOneOnOneConversationMethod() {
        MethodDescriptor getCreateOneOnOneConversationMethod = ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod;
        if (getCreateOneOnOneConversationMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getCreateOneOnOneConversationMethod = ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod;
                if (getCreateOneOnOneConversationMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateOneOnOneConversation");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(CreateOneOnOneConversationRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(CreateConversationResponse.getDefaultInstance());
                    getCreateOneOnOneConversationMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getCreateOneOnOneConversationMethod = getCreateOneOnOneConversationMethod;
                }
            }
        }
        return getCreateOneOnOneConversationMethod;
    }

    /**
     * GetXmsConfigs descriptor, pairing XmsConfigsRequest with XmsConfigsResponse.
     */
    public static MethodDescriptor getGetXmsConfigsMethod() {
        MethodDescriptor getGetXmsConfigsMethod = ExternalMessagingApiGrpc.getGetXmsConfigsMethod;
        if (getGetXmsConfigsMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetXmsConfigsMethod = ExternalMessagingApiGrpc.getGetXmsConfigsMethod;
                if (getGetXmsConfigsMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetXmsConfigs");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(XmsConfigsRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(XmsConfigsResponse.getDefaultInstance());
                    getGetXmsConfigsMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetXmsConfigsMethod = getGetXmsConfigsMethod;
                }
            }
        }
        return getGetXmsConfigsMethod;
    }

    /**
     * DeleteMessage descriptor; like the others it is built inside the class lock, so it cannot
     * run concurrently with any other getter's build.
     */
    public static MethodDescriptor getDeleteMessageMethod() {
        MethodDescriptor getDeleteMessageMethod = ExternalMessagingApiGrpc.getDeleteMessageMethod;
        if (getDeleteMessageMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getDeleteMessageMethod = ExternalMessagingApiGrpc.getDeleteMessageMethod;
                if (getDeleteMessageMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteMessage");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(DeleteMessageRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(DeleteMessageResponse.getDefaultInstance());
                    getDeleteMessageMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getDeleteMessageMethod = getDeleteMessageMethod;
                }
            }
        }
        return getDeleteMessageMethod;
    }

    /**
     * Pairs request GetUserConsentSettingRequest with response CmcUserConsentSettingResponse; the
     * blocking stub's cast relies on this pairing.
     */
    public static MethodDescriptor getGetUserConsentSettingMethod() {
        MethodDescriptor getGetUserConsentSettingMethod = ExternalMessagingApiGrpc.getGetUserConsentSettingMethod;
        if (getGetUserConsentSettingMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetUserConsentSettingMethod = ExternalMessagingApiGrpc.getGetUserConsentSettingMethod;
                if (getGetUserConsentSettingMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUserConsentSetting");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(GetUserConsentSettingRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(CmcUserConsentSettingResponse.getDefaultInstance());
                    getGetUserConsentSettingMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetUserConsentSettingMethod = getGetUserConsentSettingMethod;
                }
            }
        }
        return getGetUserConsentSettingMethod;
    }

    /**
     * Uses AppSettingsRequest and AppSettingsResponse as the message types, while the name
     * registered is GetAppSettings.
     */
    public static MethodDescriptor getGetAppSettingsMethod() {
        MethodDescriptor getGetAppSettingsMethod = ExternalMessagingApiGrpc.getGetAppSettingsMethod;
        if (getGetAppSettingsMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetAppSettingsMethod = ExternalMessagingApiGrpc.getGetAppSettingsMethod;
                if (getGetAppSettingsMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAppSettings");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(AppSettingsRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(AppSettingsResponse.getDefaultInstance());
                    getGetAppSettingsMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetAppSettingsMethod = getGetAppSettingsMethod;
                }
            }
        }
        return getGetAppSettingsMethod;
    }

    /**
     * CreateMmsGroupConversation descriptor, whose response type is the shared
     * CreateConversationResponse.
     */
    public static MethodDescriptor getCreateMmsGroupConversationMethod() {
        MethodDescriptor getCreateMmsGroupConversationMethod = ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod;
        if (getCreateMmsGroupConversationMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getCreateMmsGroupConversationMethod = ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod;
                if (getCreateMmsGroupConversationMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateMmsGroupConversation");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(CreateMmsGroupConversationRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(CreateConversationResponse.getDefaultInstance());
                    getCreateMmsGroupConversationMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getCreateMmsGroupConversationMethod = getCreateMmsGroupConversationMethod;
                }
            }
        }
        return getCreateMmsGroupConversationMethod;
    }

    /**
     * GetThreadIdsForAllRcsGroups descriptor, built and cached the same way.
     */
    public static MethodDescriptor getGetThreadIdsForAllRcsGroupsMethod() {
        MethodDescriptor getGetThreadIdsForAllRcsGroupsMethod = ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod;
        if (getGetThreadIdsForAllRcsGroupsMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetThreadIdsForAllRcsGroupsMethod = ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod;
                if (getGetThreadIdsForAllRcsGroupsMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetThreadIdsForAllRcsGroups");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(GetThreadIdsForAllRcsGroupsRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(GetThreadIdsForAllRcsGroupsResponse.getDefaultInstance());
                    getGetThreadIdsForAllRcsGroupsMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetThreadIdsForAllRcsGroupsMethod = getGetThreadIdsForAllRcsGroupsMethod;
                }
            }
        }
        return getGetThreadIdsForAllRcsGroupsMethod;
    }

    /**
     * GetRcsGroupMetadata descriptor, added at id 11 by getServiceDescriptor.
     */
    public static MethodDescriptor getGetRcsGroupMetadataMethod() {
        MethodDescriptor getGetRcsGroupMetadataMethod = ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod;
        if (getGetRcsGroupMetadataMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetRcsGroupMetadataMethod = ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod;
                if (getGetRcsGroupMetadataMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRcsGroupMetadata");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(GetRcsGroupMetadataRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(GetRcsGroupMetadataResponse.getDefaultInstance());
                    getGetRcsGroupMetadataMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetRcsGroupMetadataMethod = getGetRcsGroupMetadataMethod;
                }
            }
        }
        return getGetRcsGroupMetadataMethod;
    }

    /**
     * SearchMessage descriptor, added at id 12 by getServiceDescriptor.
     */
    public static MethodDescriptor getSearchMessageMethod() {
        MethodDescriptor getSearchMessageMethod = ExternalMessagingApiGrpc.getSearchMessageMethod;
        if (getSearchMessageMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getSearchMessageMethod = ExternalMessagingApiGrpc.getSearchMessageMethod;
                if (getSearchMessageMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SearchMessage");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(SearchMessageRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(SearchMessageResponse.getDefaultInstance());
                    getSearchMessageMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getSearchMessageMethod = getSearchMessageMethod;
                }
            }
        }
        return getSearchMessageMethod;
    }

    /**
     * GetServiceCapabilities descriptor, the last one added by getServiceDescriptor.
     */
    public static MethodDescriptor getGetServiceCapabilitiesMethod() {
        MethodDescriptor getGetServiceCapabilitiesMethod = ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod;
        if (getGetServiceCapabilitiesMethod == null) {
            synchronized (ExternalMessagingApiGrpc.class) {
                getGetServiceCapabilitiesMethod = ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod;
                if (getGetServiceCapabilitiesMethod == null) {
                    Callback newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetServiceCapabilities");
                    newBuilder.idempotent = true;
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(GetServiceCapabilitiesRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(GetServiceCapabilitiesResponse.getDefaultInstance());
                    getGetServiceCapabilitiesMethod = newBuilder.build();
                    ExternalMessagingApiGrpc.getGetServiceCapabilitiesMethod = getGetServiceCapabilitiesMethod;
                }
            }
        }
        return getGetServiceCapabilitiesMethod;
    }

    /**
     * Builds the service description once, listing all fourteen method descriptors in method id
     * order, and caches it with the same double-checked locking as the per-method getters.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // Each getter called inside this block also synchronizes on
            // ExternalMessagingApiGrpc.class. Java monitors are reentrant, so the same thread
            // taking the lock again does not deadlock.
            synchronized (ExternalMessagingApiGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // ConfigRequestBuilder is the type ServiceDescriptor.newBuilder returns for
                    // this service name; each addMethod below gives it one descriptor.
                    ConfigRequestBuilder newBuilder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    newBuilder.addMethod(getMarkConversationAsReadMethod());
                    newBuilder.addMethod(getMarkMessagesAsReadMethod());
                    newBuilder.addMethod(getSendMessageMethod());
                    newBuilder.addMethod(getScheduleMessageMethod());
                    newBuilder.addMethod(getCreateOneOnOneConversationMethod());
                    newBuilder.addMethod(getGetXmsConfigsMethod());
                    newBuilder.addMethod(getDeleteMessageMethod());
                    newBuilder.addMethod(getGetUserConsentSettingMethod());
                    newBuilder.addMethod(getGetAppSettingsMethod());
                    newBuilder.addMethod(getCreateMmsGroupConversationMethod());
                    newBuilder.addMethod(getGetThreadIdsForAllRcsGroupsMethod());
                    newBuilder.addMethod(getGetRcsGroupMetadataMethod());
                    newBuilder.addMethod(getSearchMessageMethod());
                    newBuilder.addMethod(getGetServiceCapabilitiesMethod());
                    // Constructed from the filled builder and stored only once complete, for the
                    // same visibility reason as the method descriptors.
                    result = new ServiceDescriptor(newBuilder);
                    serviceDescriptor = result;
                }
            }
        }
        return result;
    }

    /**
     * Creates an async stub for the channel. AbstractAsyncStub.newStub calls the anonymous
     * StubFactory to make the instance with its starting call options.
     */
    public static ExternalMessagingApiStub newStub(Channel channel) {
        return (ExternalMessagingApiStub) AbstractAsyncStub.newStub(new StubFactory() {
            // Passes null for the byte[] argument, which the three-argument constructor ignores.
            @Override
            public ExternalMessagingApiStub newStub(Channel channel, MessageSupplier callOptions) {
                return new ExternalMessagingApiStub(channel, callOptions, null);
            }
        }, channel);
    }

    /**
     * Creates a blocking stub through AbstractBlockingStub.newStub and an anonymous StubFactory,
     * and casts the result back to the concrete type.
     */
    public static ExternalMessagingApiBlockingStub newBlockingStub(Channel channel) {
        return (ExternalMessagingApiBlockingStub) AbstractBlockingStub.newStub(new StubFactory() {
            // Builds the blocking stub from the channel and options the base class supplies.
            @Override
            public ExternalMessagingApiBlockingStub newStub(Channel channel, MessageSupplier callOptions) {
                return new ExternalMessagingApiBlockingStub(channel, callOptions, null);
            }
        }, channel);
    }

    /**
     * Creates a future stub the same way, through AbstractFutureStub.newStub.
     */
    public static ExternalMessagingApiFutureStub newFutureStub(Channel channel) {
        return (ExternalMessagingApiFutureStub) AbstractFutureStub.newStub(new StubFactory() {
            // Builds the future stub from the supplied channel and call options, with null for the
            // ignored byte[].
            @Override
            public ExternalMessagingApiFutureStub newStub(Channel channel, MessageSupplier callOptions) {
                return new ExternalMessagingApiFutureStub(channel, callOptions, null);
            }
        }, channel);
    }
}
