package com.tellerix.protos.observation;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

import java.util.List;

/**
 * Read-only view of an observations request. The indexed getters expect 0 <= index <
 * getObservationsCount(), and an empty list has no valid index. Check hasMetadata before relying
 * on getMetadata.
 */
public interface ObservationsRequestOrBuilder extends
    x {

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
  f_2 getObservationsBytes(int index);

  /**
   * @return Whether the metadata field is set.
   */
  boolean hasMetadata();
  /**
   * @return The metadata.
   */
  ObservationsRequest.Metadata getMetadata();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
