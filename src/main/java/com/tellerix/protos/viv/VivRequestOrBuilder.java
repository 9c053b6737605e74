/*
 * Read-only accessors shared by VivRequest and its builder, one getter per kind of event a request
 * can carry, with getTypeCase telling which kind is set.
 */
package com.tellerix.protos.viv;

import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.shared.GeoPosition;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VivRequestOrBuilder extends
    MessageLiteOrBuilder {

  GeoPosition getGeoPositionEvent();

  @java.lang.Deprecated
  VivRequest.Asr getAsrEvent();

  VivRequest.FunctionResponse getFunctionResponseEvent();

  VivRequest.Metadata getMetadataEvent();

  VivRequest.DeviceContext getDeviceContextEvent();

  VivRequest.DeviceContextTimeout getDeviceContextTimeoutEvent();

  VivRequest.AppContext getAppContextEvent();

  VivRequest.AppContextTimeout getAppContextTimeoutEvent();

  VivRequest.NaturalLanguageInput getNaturalLanguageInputEvent();

  VivRequest.AbortCapsuleExecution getAbortCapsuleExecutionEvent();

  VivRequest.InstalledApps getUpdateInstalledAppsEvent();

  /**
   * These two return types come from Asr2Request in another package, while the other event types
   * here are nested in VivRequest or are GeoPosition.
   */
  Asr2Request.AudioData getAsr2AudioData();

  Asr2Request.VocabData getAsr2VocabData();

  public VivRequest.TypeCase getTypeCase();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
