package com.tellerix.protos.observation;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view of an observations request. The indexed getters expect 0 <= index <
 * getObservationsCount(), and an empty list has no valid index. Check hasMetadata before relying
 * on getMetadata.
 */
public interface ObservationsRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the observations.
   */
  List<String>
      getObservationsList();
  /**
   * @return The count of observations.
   */
  int getObservationsCount();
  /**
   * @param index The index of the element to return.
   * @return The observations at the given index.
   */
  String getObservations(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the observations at the given index.
   */
  ByteString getObservationsBytes(int index);

  /**
   * @return Whether the metadata field is set.
   */
  boolean hasMetadata();
  /**
   * @return The metadata.
   */
  ObservationsRequest.Metadata getMetadata();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
