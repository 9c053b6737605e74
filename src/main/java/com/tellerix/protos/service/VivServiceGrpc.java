/*
 * Defines the gRPC service viv.VivService with eleven methods, giving both the client and the
 * server side for each. AsrStream, Asr2Stream and VivStream are bidirectional streams, TtsStream
 * streams responses to a single request, and the other seven methods are unary. Each method's
 * MethodDescriptor is built lazily, exactly once, under the VivServiceGrpc class lock and then
 * cached in a volatile field; the other code reads descriptors only through those getters. Clients
 * wrap a Channel in one of three stubs, and every stub call opens a call from the descriptor plus
 * the stub's CallOptions. Servers extend VivServiceImplBase and register bindService(), which
 * pairs each descriptor with a MethodHandlers whose integer id routes incoming calls to the
 * overridden method.
 */
package com.tellerix.protos.service;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Static holder that is never instantiated; the nested types and static getters are the entry
 * points. Every lazy cache in it synchronizes on this class object.
 */
public final class VivServiceGrpc {

  /**
   * Private so that no instance can be made; all members are static or nested.
   */
  private VivServiceGrpc() {}

  /**
   * Must equal the service part passed to generateFullMethodName in every descriptor getter below.
   * ServiceDescriptor checks that each added method names this service and rejects the build with
   * IllegalArgumentException if any differs.
   */
  public static final java.lang.String SERVICE_NAME = "viv.VivService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.asr.AsrRequest,
      com.tellerix.protos.asr.AsrResponse> getAsrStreamMethod;

  /**
   * Double-checked lazy initialization. After the first build, the unlocked read finds the cached
   * descriptor and returns it. While the field is still null, a thread takes the class lock and
   * checks again, so concurrent first callers build the descriptor once and all get the same
   * instance. That identity matters because server binding compares descriptors by instance.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.asr.AsrRequest,
      com.tellerix.protos.asr.AsrResponse> getAsrStreamMethod() {
    // This local copy makes the fast path read the volatile field only once. It also guarantees
    // that the value tested for null is the value returned.
    io.grpc.MethodDescriptor<com.tellerix.protos.asr.AsrRequest, com.tellerix.protos.asr.AsrResponse> getAsrStreamMethod;
    // An assignment inside the condition both loads the cached value and tests it. A non-null
    // result skips the lock entirely.
    if ((getAsrStreamMethod = VivServiceGrpc.getAsrStreamMethod) == null) {
      // Every descriptor getter and getServiceDescriptor share this one monitor, so first-time
      // builds of different methods are serialized too.
      synchronized (VivServiceGrpc.class) {
        // Check again under the lock, because another thread may have finished the build while
        // this one was waiting.
        if ((getAsrStreamMethod = VivServiceGrpc.getAsrStreamMethod) == null) {
          // The BIDI_STREAMING type lets each side send any number of messages; the full name
          // becomes viv.VivService/AsrStream. The ProtoLiteUtils marshallers use each type's
          // default instance as the prototype for parsing. The chained assignment publishes to the
          // volatile field only after build() returns, so no thread sees a half-made descriptor.
          VivServiceGrpc.getAsrStreamMethod = getAsrStreamMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.asr.AsrRequest, com.tellerix.protos.asr.AsrResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "AsrStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.asr.AsrRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.asr.AsrResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here: it holds either the value read on the fast path or the one just built.
    return getAsrStreamMethod;
  }

  /**
   * Cache for the Asr2Stream descriptor. It is null until the getter's first call and is written
   * only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.asr2.Asr2Request,
      com.tellerix.protos.asr2.Asr2Response> getAsr2StreamMethod;

  /**
   * Uses the same locking pattern as getAsrStreamMethod, for the bidirectional Asr2Stream call
   * over Asr2Request and Asr2Response.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.asr2.Asr2Request,
      com.tellerix.protos.asr2.Asr2Response> getAsr2StreamMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.asr2.Asr2Request, com.tellerix.protos.asr2.Asr2Response> getAsr2StreamMethod;
    if ((getAsr2StreamMethod = VivServiceGrpc.getAsr2StreamMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getAsr2StreamMethod = VivServiceGrpc.getAsr2StreamMethod) == null) {
          // The full name is viv.VivService/Asr2Stream. Note that the method id constant for this
          // call is METHODID_ASR2STREAM, without an underscore before STREAM.
          VivServiceGrpc.getAsr2StreamMethod = getAsr2StreamMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.asr2.Asr2Request, com.tellerix.protos.asr2.Asr2Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "Asr2Stream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.asr2.Asr2Request.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.asr2.Asr2Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAsr2StreamMethod;
  }

  /**
   * Cache for the TtsStream descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.tts.TtsRequest,
      com.tellerix.protos.tts.TtsResponse> getTtsStreamMethod;

  /**
   * SERVER_STREAMING means one TtsRequest goes in and any number of TtsResponse messages come out.
   * For that reason the blocking stub returns an Iterator for this call and the future stub has no
   * method for it.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.tts.TtsRequest,
      com.tellerix.protos.tts.TtsResponse> getTtsStreamMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.tts.TtsRequest, com.tellerix.protos.tts.TtsResponse> getTtsStreamMethod;
    if ((getTtsStreamMethod = VivServiceGrpc.getTtsStreamMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getTtsStreamMethod = VivServiceGrpc.getTtsStreamMethod) == null) {
          // Only this descriptor uses SERVER_STREAMING. bindService pairs it with
          // asyncServerStreamingCall to match.
          VivServiceGrpc.getTtsStreamMethod = getTtsStreamMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.tts.TtsRequest, com.tellerix.protos.tts.TtsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "TtsStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.tts.TtsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.tts.TtsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getTtsStreamMethod;
  }

  /**
   * Cache for the VivStream descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.viv.VivRequest,
      com.tellerix.protos.viv.VivResponse> getVivStreamMethod;

  /**
   * Describes the third bidirectional call, on VivRequest and VivResponse. Only the async stub and
   * the server base class expose it.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.viv.VivRequest,
      com.tellerix.protos.viv.VivResponse> getVivStreamMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.viv.VivRequest, com.tellerix.protos.viv.VivResponse> getVivStreamMethod;
    if ((getVivStreamMethod = VivServiceGrpc.getVivStreamMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getVivStreamMethod = VivServiceGrpc.getVivStreamMethod) == null) {
          // The full name is viv.VivService/VivStream.
          VivServiceGrpc.getVivStreamMethod = getVivStreamMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.viv.VivRequest, com.tellerix.protos.viv.VivResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "VivStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.viv.VivRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.viv.VivResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVivStreamMethod;
  }

  /**
   * Cache for the Metrics descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.metrics.MetricsRequest,
      com.tellerix.protos.metrics.MetricsResponse> getMetricsMethod;

  /**
   * The first of the seven UNARY descriptors: one request, one response. All three stub kinds
   * offer unary calls.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.metrics.MetricsRequest,
      com.tellerix.protos.metrics.MetricsResponse> getMetricsMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.metrics.MetricsRequest, com.tellerix.protos.metrics.MetricsResponse> getMetricsMethod;
    if ((getMetricsMethod = VivServiceGrpc.getMetricsMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getMetricsMethod = VivServiceGrpc.getMetricsMethod) == null) {
          // The full name is viv.VivService/Metrics.
          VivServiceGrpc.getMetricsMethod = getMetricsMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.metrics.MetricsRequest, com.tellerix.protos.metrics.MetricsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "Metrics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.metrics.MetricsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.metrics.MetricsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMetricsMethod;
  }

  /**
   * Cache for the HealthCheck descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.healthCheck.HealthCheckRequest,
      com.tellerix.protos.healthCheck.HealthCheckResponse> getHealthCheckMethod;

  /**
   * Unary HealthCheck over its own request and response messages, built with the same lazy
   * pattern.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.healthCheck.HealthCheckRequest,
      com.tellerix.protos.healthCheck.HealthCheckResponse> getHealthCheckMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.healthCheck.HealthCheckRequest, com.tellerix.protos.healthCheck.HealthCheckResponse> getHealthCheckMethod;
    if ((getHealthCheckMethod = VivServiceGrpc.getHealthCheckMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getHealthCheckMethod = VivServiceGrpc.getHealthCheckMethod) == null) {
          VivServiceGrpc.getHealthCheckMethod = getHealthCheckMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.healthCheck.HealthCheckRequest, com.tellerix.protos.healthCheck.HealthCheckResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "HealthCheck"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.healthCheck.HealthCheckRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.healthCheck.HealthCheckResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getHealthCheckMethod;
  }

  /**
   * Cache for the Analytics descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.analytics.AnalyticsRequest,
      com.tellerix.protos.analytics.AnalyticsResponse> getAnalyticsMethod;

  /**
   * Unary Analytics over AnalyticsRequest and AnalyticsResponse.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.analytics.AnalyticsRequest,
      com.tellerix.protos.analytics.AnalyticsResponse> getAnalyticsMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.analytics.AnalyticsRequest, com.tellerix.protos.analytics.AnalyticsResponse> getAnalyticsMethod;
    if ((getAnalyticsMethod = VivServiceGrpc.getAnalyticsMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getAnalyticsMethod = VivServiceGrpc.getAnalyticsMethod) == null) {
          VivServiceGrpc.getAnalyticsMethod = getAnalyticsMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.analytics.AnalyticsRequest, com.tellerix.protos.analytics.AnalyticsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "Analytics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.analytics.AnalyticsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.analytics.AnalyticsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAnalyticsMethod;
  }

  /**
   * Cache for the Observations descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.observation.ObservationsRequest,
      com.tellerix.protos.observation.ObservationsResponse> getObservationsMethod;

  /**
   * Unary Observations. The wire name is plural, while the message package here is observation,
   * singular.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.observation.ObservationsRequest,
      com.tellerix.protos.observation.ObservationsResponse> getObservationsMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.observation.ObservationsRequest, com.tellerix.protos.observation.ObservationsResponse> getObservationsMethod;
    if ((getObservationsMethod = VivServiceGrpc.getObservationsMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getObservationsMethod = VivServiceGrpc.getObservationsMethod) == null) {
          VivServiceGrpc.getObservationsMethod = getObservationsMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.observation.ObservationsRequest, com.tellerix.protos.observation.ObservationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "Observations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.observation.ObservationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.observation.ObservationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getObservationsMethod;
  }

  /**
   * Cache for the ServerInfo descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.serverInfo.ServerInfoRequest,
      com.tellerix.protos.serverInfo.ServerInfoResponse> getServerInfoMethod;

  /**
   * Unary ServerInfo over ServerInfoRequest and ServerInfoResponse.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.serverInfo.ServerInfoRequest,
      com.tellerix.protos.serverInfo.ServerInfoResponse> getServerInfoMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.serverInfo.ServerInfoRequest, com.tellerix.protos.serverInfo.ServerInfoResponse> getServerInfoMethod;
    if ((getServerInfoMethod = VivServiceGrpc.getServerInfoMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getServerInfoMethod = VivServiceGrpc.getServerInfoMethod) == null) {
          VivServiceGrpc.getServerInfoMethod = getServerInfoMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.serverInfo.ServerInfoRequest, com.tellerix.protos.serverInfo.ServerInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "ServerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.serverInfo.ServerInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.serverInfo.ServerInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getServerInfoMethod;
  }

  /**
   * Cache for the DeviceDispatch descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.mde.MdeRequest,
      com.tellerix.protos.mde.MdeResponse> getDeviceDispatchMethod;

  /**
   * On the wire this RPC is named DeviceDispatch, but its messages are MdeRequest and MdeResponse.
   * Lookups by method name must use DeviceDispatch.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.mde.MdeRequest,
      com.tellerix.protos.mde.MdeResponse> getDeviceDispatchMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.mde.MdeRequest, com.tellerix.protos.mde.MdeResponse> getDeviceDispatchMethod;
    if ((getDeviceDispatchMethod = VivServiceGrpc.getDeviceDispatchMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getDeviceDispatchMethod = VivServiceGrpc.getDeviceDispatchMethod) == null) {
          // The full name is viv.VivService/DeviceDispatch.
          VivServiceGrpc.getDeviceDispatchMethod = getDeviceDispatchMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.mde.MdeRequest, com.tellerix.protos.mde.MdeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "DeviceDispatch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.mde.MdeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.mde.MdeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeviceDispatchMethod;
  }

  /**
   * Cache for the RefreshConversation descriptor, guarded like the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<com.tellerix.protos.refreshConversation.RefreshConversationRequest,
      com.tellerix.protos.refreshConversation.RefreshConversationResponse> getRefreshConversationMethod;

  /**
   * The last unary descriptor. Its full name is viv.VivService/RefreshConversation.
   */
  public static io.grpc.MethodDescriptor<com.tellerix.protos.refreshConversation.RefreshConversationRequest,
      com.tellerix.protos.refreshConversation.RefreshConversationResponse> getRefreshConversationMethod() {
    io.grpc.MethodDescriptor<com.tellerix.protos.refreshConversation.RefreshConversationRequest, com.tellerix.protos.refreshConversation.RefreshConversationResponse> getRefreshConversationMethod;
    if ((getRefreshConversationMethod = VivServiceGrpc.getRefreshConversationMethod) == null) {
      synchronized (VivServiceGrpc.class) {
        if ((getRefreshConversationMethod = VivServiceGrpc.getRefreshConversationMethod) == null) {
          VivServiceGrpc.getRefreshConversationMethod = getRefreshConversationMethod = 
              io.grpc.MethodDescriptor.<com.tellerix.protos.refreshConversation.RefreshConversationRequest, com.tellerix.protos.refreshConversation.RefreshConversationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "viv.VivService", "RefreshConversation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.refreshConversation.RefreshConversationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.tellerix.protos.refreshConversation.RefreshConversationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRefreshConversationMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VivServiceStub newStub(io.grpc.Channel channel) {
    // Starts with default CallOptions. The stub keeps only the channel and those options and does
    // not shut the channel down, so the caller still owns the channel's lifecycle.
    return new VivServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VivServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call ties up the calling thread until the response arrives or, for TtsStream, until
    // each next element arrives. Bidirectional methods are left out because they need sending and
    // receiving at the same time.
    return new VivServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VivServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Covers only the seven unary methods; each returns a Guava ListenableFuture.
    return new VivServiceFutureStub(channel);
  }

  /**
   * The server side. Subclass it, override the methods the server supports, and pass bindService()
   * to a server builder. Any method left as is still binds, and it answers callers with status
   * UNIMPLEMENTED.
   */
  public static abstract class VivServiceImplBase {

    /**
     * For a bidirectional call, the returned observer receives the client's requests and responses
     * go to responseObserver. The default fails the call as UNIMPLEMENTED and returns an observer
     * that ignores incoming messages.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.asr.AsrRequest> asrStream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.asr.AsrResponse> responseObserver) {
      return asyncUnimplementedStreamingCall(getAsrStreamMethod(), responseObserver);
    }

    /**
     * Same contract as asrStream, for Asr2Request and Asr2Response.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.asr2.Asr2Request> asr2Stream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.asr2.Asr2Response> responseObserver) {
      return asyncUnimplementedStreamingCall(getAsr2StreamMethod(), responseObserver);
    }

    /**
     * On the server, server-streaming has the unary shape: one request, then onNext any number of
     * times, ended by onCompleted or onError. The default reports UNIMPLEMENTED through
     * responseObserver.
     */
    public void ttsStream(com.tellerix.protos.tts.TtsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.tts.TtsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getTtsStreamMethod(), responseObserver);
    }

    /**
     * Same bidirectional contract as asrStream, for VivRequest and VivResponse.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.viv.VivRequest> vivStream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.viv.VivResponse> responseObserver) {
      return asyncUnimplementedStreamingCall(getVivStreamMethod(), responseObserver);
    }

    /**
     * A unary override must send one onNext followed by onCompleted, or a single onError, on
     * responseObserver.
     */
    public void metrics(com.tellerix.protos.metrics.MetricsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.metrics.MetricsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getMetricsMethod(), responseObserver);
    }

    /**
     * Unary; by default it fails with UNIMPLEMENTED until overridden.
     */
    public void healthCheck(com.tellerix.protos.healthCheck.HealthCheckRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.healthCheck.HealthCheckResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getHealthCheckMethod(), responseObserver);
    }

    /**
     * Unary; by default it fails with UNIMPLEMENTED until overridden.
     */
    public void analytics(com.tellerix.protos.analytics.AnalyticsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.analytics.AnalyticsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getAnalyticsMethod(), responseObserver);
    }

    /**
     * Unary; by default it fails with UNIMPLEMENTED until overridden.
     */
    public void observations(com.tellerix.protos.observation.ObservationsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.observation.ObservationsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getObservationsMethod(), responseObserver);
    }

    /**
     * Unary; by default it fails with UNIMPLEMENTED until overridden.
     */
    public void serverInfo(com.tellerix.protos.serverInfo.ServerInfoRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.serverInfo.ServerInfoResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getServerInfoMethod(), responseObserver);
    }

    /**
     * Takes the Mde messages registered under the DeviceDispatch name; by default it fails with
     * UNIMPLEMENTED.
     */
    public void deviceDispatch(com.tellerix.protos.mde.MdeRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.mde.MdeResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getDeviceDispatchMethod(), responseObserver);
    }

    /**
     * Unary; by default it fails with UNIMPLEMENTED until overridden.
     */
    public void refreshConversation(com.tellerix.protos.refreshConversation.RefreshConversationRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.refreshConversation.RefreshConversationResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getRefreshConversationMethod(), responseObserver);
    }

    /**
     * Declared final so subclasses cannot drop or reroute methods. Each entry pairs a descriptor
     * with the ServerCalls adapter for its MethodType and with a MethodHandlers carrying its
     * METHODID. The builder checks this set against getServiceDescriptor(): every listed method
     * needs a handler, and the bound descriptor must be the same cached instance. Adding an RPC
     * therefore means editing both lists.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // Order here differs from getServiceDescriptor, and that is allowed, because matching goes
      // by full method name.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getAsrStreamMethod(),
            asyncBidiStreamingCall(
              new MethodHandlers<
                com.tellerix.protos.asr.AsrRequest,
                com.tellerix.protos.asr.AsrResponse>(
                  this, METHODID_ASR_STREAM)))
          .addMethod(
            getAsr2StreamMethod(),
            asyncBidiStreamingCall(
              new MethodHandlers<
                com.tellerix.protos.asr2.Asr2Request,
                com.tellerix.protos.asr2.Asr2Response>(
                  this, METHODID_ASR2STREAM)))
          .addMethod(
            getTtsStreamMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                com.tellerix.protos.tts.TtsRequest,
                com.tellerix.protos.tts.TtsResponse>(
                  this, METHODID_TTS_STREAM)))
          .addMethod(
            getVivStreamMethod(),
            asyncBidiStreamingCall(
              new MethodHandlers<
                com.tellerix.protos.viv.VivRequest,
                com.tellerix.protos.viv.VivResponse>(
                  this, METHODID_VIV_STREAM)))
          .addMethod(
            getMetricsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.metrics.MetricsRequest,
                com.tellerix.protos.metrics.MetricsResponse>(
                  this, METHODID_METRICS)))
          .addMethod(
            getHealthCheckMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.healthCheck.HealthCheckRequest,
                com.tellerix.protos.healthCheck.HealthCheckResponse>(
                  this, METHODID_HEALTH_CHECK)))
          .addMethod(
            getAnalyticsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.analytics.AnalyticsRequest,
                com.tellerix.protos.analytics.AnalyticsResponse>(
                  this, METHODID_ANALYTICS)))
          .addMethod(
            getObservationsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.observation.ObservationsRequest,
                com.tellerix.protos.observation.ObservationsResponse>(
                  this, METHODID_OBSERVATIONS)))
          .addMethod(
            getServerInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.serverInfo.ServerInfoRequest,
                com.tellerix.protos.serverInfo.ServerInfoResponse>(
                  this, METHODID_SERVER_INFO)))
          .addMethod(
            getDeviceDispatchMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.mde.MdeRequest,
                com.tellerix.protos.mde.MdeResponse>(
                  this, METHODID_DEVICE_DISPATCH)))
          .addMethod(
            getRefreshConversationMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.tellerix.protos.refreshConversation.RefreshConversationRequest,
                com.tellerix.protos.refreshConversation.RefreshConversationResponse>(
                  this, METHODID_REFRESH_CONVERSATION)))
          .build();
    }
  }

  /**
   * Async stub: each method returns at once, and results and errors are delivered later to the
   * caller's observers. AbstractStub's with* methods return changed copies through build(),
   * leaving this instance unchanged.
   */
  public static final class VivServiceStub extends io.grpc.stub.AbstractStub<VivServiceStub> {
    /**
     * Reached only from newStub, with default CallOptions.
     */
    private VivServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build() to carry changed CallOptions into the new copy.
     */
    private VivServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with* method, for example withDeadlineAfter, changes options.
     * That way the copy keeps the VivServiceStub type and its RPC methods.
     */
    @java.lang.Override
    protected VivServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VivServiceStub(channel, callOptions);
    }

    /**
     * Opens a new call with the current CallOptions. Send requests by calling onNext on the
     * returned observer and end the client side with onCompleted; responses arrive on
     * responseObserver.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.asr.AsrRequest> asrStream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.asr.AsrResponse> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(getAsrStreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Same flow as asrStream, for Asr2Stream.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.asr2.Asr2Request> asr2Stream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.asr2.Asr2Response> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(getAsr2StreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Sends the single request and half-closes. Responses then arrive on responseObserver until
     * onCompleted or onError.
     */
    public void ttsStream(com.tellerix.protos.tts.TtsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.tts.TtsResponse> responseObserver) {
      asyncServerStreamingCall(
          getChannel().newCall(getTtsStreamMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same flow as asrStream, for VivStream.
     */
    public io.grpc.stub.StreamObserver<com.tellerix.protos.viv.VivRequest> vivStream(
        io.grpc.stub.StreamObserver<com.tellerix.protos.viv.VivResponse> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(getVivStreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * responseObserver receives one onNext followed by onCompleted, or onError carrying the call's
     * status.
     */
    public void metrics(com.tellerix.protos.metrics.MetricsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.metrics.MetricsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getMetricsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for HealthCheck.
     */
    public void healthCheck(com.tellerix.protos.healthCheck.HealthCheckRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.healthCheck.HealthCheckResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for Analytics.
     */
    public void analytics(com.tellerix.protos.analytics.AnalyticsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.analytics.AnalyticsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getAnalyticsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for Observations.
     */
    public void observations(com.tellerix.protos.observation.ObservationsRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.observation.ObservationsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getObservationsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for ServerInfo.
     */
    public void serverInfo(com.tellerix.protos.serverInfo.ServerInfoRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.serverInfo.ServerInfoResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getServerInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for DeviceDispatch.
     */
    public void deviceDispatch(com.tellerix.protos.mde.MdeRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.mde.MdeResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeviceDispatchMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same unary async flow as metrics, for RefreshConversation.
     */
    public void refreshConversation(com.tellerix.protos.refreshConversation.RefreshConversationRequest request,
        io.grpc.stub.StreamObserver<com.tellerix.protos.refreshConversation.RefreshConversationResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getRefreshConversationMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: methods return only when the result is ready, and a non-OK status is thrown as
   * StatusRuntimeException. Copies with changed options come from build(), as in the async stub.
   */
  public static final class VivServiceBlockingStub extends io.grpc.stub.AbstractStub<VivServiceBlockingStub> {
    private VivServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private VivServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VivServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the blocking type on copies made by with* methods.
      return new VivServiceBlockingStub(channel, callOptions);
    }

    /**
     * Returns an Iterator that reads messages as the caller iterates. Each hasNext blocks until
     * the next TtsResponse or the end of the stream, and failures surface as exceptions from the
     * iterator.
     */
    public java.util.Iterator<com.tellerix.protos.tts.TtsResponse> ttsStream(
        com.tellerix.protos.tts.TtsRequest request) {
      return blockingServerStreamingCall(
          getChannel(), getTtsStreamMethod(), getCallOptions(), request);
    }

    /**
     * Waits for the single MetricsResponse on the calling thread.
     */
    public com.tellerix.protos.metrics.MetricsResponse metrics(com.tellerix.protos.metrics.MetricsRequest request) {
      return blockingUnaryCall(
          getChannel(), getMetricsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary HealthCheck. A failed call throws StatusRuntimeException instead of returning
     * null.
     */
    public com.tellerix.protos.healthCheck.HealthCheckResponse healthCheck(com.tellerix.protos.healthCheck.HealthCheckRequest request) {
      return blockingUnaryCall(
          getChannel(), getHealthCheckMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary Analytics.
     */
    public com.tellerix.protos.analytics.AnalyticsResponse analytics(com.tellerix.protos.analytics.AnalyticsRequest request) {
      return blockingUnaryCall(
          getChannel(), getAnalyticsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary Observations.
     */
    public com.tellerix.protos.observation.ObservationsResponse observations(com.tellerix.protos.observation.ObservationsRequest request) {
      return blockingUnaryCall(
          getChannel(), getObservationsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary ServerInfo.
     */
    public com.tellerix.protos.serverInfo.ServerInfoResponse serverInfo(com.tellerix.protos.serverInfo.ServerInfoRequest request) {
      return blockingUnaryCall(
          getChannel(), getServerInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary DeviceDispatch, over the Mde messages.
     */
    public com.tellerix.protos.mde.MdeResponse deviceDispatch(com.tellerix.protos.mde.MdeRequest request) {
      return blockingUnaryCall(
          getChannel(), getDeviceDispatchMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary RefreshConversation.
     */
    public com.tellerix.protos.refreshConversation.RefreshConversationResponse refreshConversation(com.tellerix.protos.refreshConversation.RefreshConversationRequest request) {
      return blockingUnaryCall(
          getChannel(), getRefreshConversationMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub for unary calls only. Server-streaming and bidirectional methods are left out
   * because one future can carry only one result.
   */
  public static final class VivServiceFutureStub extends io.grpc.stub.AbstractStub<VivServiceFutureStub> {
    private VivServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private VivServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VivServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the future type on copies made by with* methods.
      return new VivServiceFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the response or fails with the call's status. Cancelling the
     * future cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.metrics.MetricsResponse> metrics(
        com.tellerix.protos.metrics.MetricsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getMetricsMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for HealthCheck.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.healthCheck.HealthCheckResponse> healthCheck(
        com.tellerix.protos.healthCheck.HealthCheckRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getHealthCheckMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for Analytics.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.analytics.AnalyticsResponse> analytics(
        com.tellerix.protos.analytics.AnalyticsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getAnalyticsMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for Observations.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.observation.ObservationsResponse> observations(
        com.tellerix.protos.observation.ObservationsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getObservationsMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for ServerInfo.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.serverInfo.ServerInfoResponse> serverInfo(
        com.tellerix.protos.serverInfo.ServerInfoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getServerInfoMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for DeviceDispatch.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.mde.MdeResponse> deviceDispatch(
        com.tellerix.protos.mde.MdeRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getDeviceDispatchMethod(), getCallOptions()), request);
    }

    /**
     * Same future flow as metrics, for RefreshConversation.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.tellerix.protos.refreshConversation.RefreshConversationResponse> refreshConversation(
        com.tellerix.protos.refreshConversation.RefreshConversationRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getRefreshConversationMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids only have to be distinct and match the switch arms in MethodHandlers. Ids 0 to 7
   * belong to single-request methods and go through invoke(request, observer); 8 to 10 belong to
   * bidirectional methods and go through invoke(observer).
   */
  private static final int METHODID_TTS_STREAM = 0;
  private static final int METHODID_HEALTH_CHECK = 1;
  private static final int METHODID_METRICS = 2;
  private static final int METHODID_ANALYTICS = 3;
  private static final int METHODID_OBSERVATIONS = 4;
  private static final int METHODID_SERVER_INFO = 5;
  private static final int METHODID_DEVICE_DISPATCH = 6;
  private static final int METHODID_REFRESH_CONVERSATION = 7;
  /**
   * First bidirectional id; each id from here up is handled by the single-argument invoke.
   */
  private static final int METHODID_ASR_STREAM = 8;
  private static final int METHODID_ASR2STREAM = 9;
  private static final int METHODID_VIV_STREAM = 10;

  /**
   * One instance exists per registered method. It implements all four ServerCalls callback shapes,
   * so a single class can feed every adapter used in bindService, and methodId picks which service
   * method it forwards to.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The caller's VivServiceImplBase subclass; every call bound to this handler is forwarded to
     * it.
     */
    private final VivServiceImplBase serviceImpl;
    /**
     * One of the METHODID constants, fixed at bind time.
     */
    private final int methodId;

    MethodHandlers(VivServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called once per incoming call by asyncUnaryCall or asyncServerStreamingCall, after the
     * single request has been read. The unchecked casts hold because bindService pairs each id
     * with the descriptor of matching types. For example, a HealthCheck call carries id 1 and
     * lands in serviceImpl.healthCheck.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_TTS_STREAM:
          serviceImpl.ttsStream((com.tellerix.protos.tts.TtsRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.tts.TtsResponse>) responseObserver);
          break;
        case METHODID_METRICS:
          serviceImpl.metrics((com.tellerix.protos.metrics.MetricsRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.metrics.MetricsResponse>) responseObserver);
          break;
        case METHODID_HEALTH_CHECK:
          serviceImpl.healthCheck((com.tellerix.protos.healthCheck.HealthCheckRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.healthCheck.HealthCheckResponse>) responseObserver);
          break;
        case METHODID_ANALYTICS:
          serviceImpl.analytics((com.tellerix.protos.analytics.AnalyticsRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.analytics.AnalyticsResponse>) responseObserver);
          break;
        case METHODID_OBSERVATIONS:
          serviceImpl.observations((com.tellerix.protos.observation.ObservationsRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.observation.ObservationsResponse>) responseObserver);
          break;
        case METHODID_SERVER_INFO:
          serviceImpl.serverInfo((com.tellerix.protos.serverInfo.ServerInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.serverInfo.ServerInfoResponse>) responseObserver);
          break;
        case METHODID_DEVICE_DISPATCH:
          serviceImpl.deviceDispatch((com.tellerix.protos.mde.MdeRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.mde.MdeResponse>) responseObserver);
          break;
        case METHODID_REFRESH_CONVERSATION:
          serviceImpl.refreshConversation((com.tellerix.protos.refreshConversation.RefreshConversationRequest) request,
              (io.grpc.stub.StreamObserver<com.tellerix.protos.refreshConversation.RefreshConversationResponse>) responseObserver);
          break;
        // Reached only when an id is bound to the wrong adapter, such as a bidirectional id under
        // asyncUnaryCall. It then fails that call at run time rather than at bind time.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Called by asyncBidiStreamingCall when a call starts, before any request has arrived. The
     * observer it returns receives the client's messages for the whole call.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only ids 8 to 10 are valid here; any other id fails with AssertionError below.
      switch (methodId) {
        case METHODID_ASR_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.asrStream(
              (io.grpc.stub.StreamObserver<com.tellerix.protos.asr.AsrResponse>) responseObserver);
        case METHODID_ASR2STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.asr2Stream(
              (io.grpc.stub.StreamObserver<com.tellerix.protos.asr2.Asr2Response>) responseObserver);
        case METHODID_VIV_STREAM:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.vivStream(
              (io.grpc.stub.StreamObserver<com.tellerix.protos.viv.VivResponse>) responseObserver);
        // Same guard as in the other invoke: a single-request id bound to asyncBidiStreamingCall
        // ends up here.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Built lazily like the method descriptors and guarded by the same class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Calls the descriptor getters while holding the class monitor. Java monitors are reentrant, so
   * their nested synchronized blocks do not deadlock. Because the getters return cached instances,
   * the descriptor built here holds the same objects that bindService binds, which the server
   * definition requires.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VivServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all eleven methods. ServiceDescriptor rejects a method whose service name is not
          // SERVICE_NAME and rejects duplicate full names.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getAsrStreamMethod())
              .addMethod(getAsr2StreamMethod())
              .addMethod(getTtsStreamMethod())
              .addMethod(getVivStreamMethod())
              .addMethod(getHealthCheckMethod())
              .addMethod(getMetricsMethod())
              .addMethod(getAnalyticsMethod())
              .addMethod(getObservationsMethod())
              .addMethod(getServerInfoMethod())
              .addMethod(getDeviceDispatchMethod())
              .addMethod(getRefreshConversationMethod())
              .build();
        }
      }
    }
    // After the first build, every call returns the same instance.
    return result;
  }
}
