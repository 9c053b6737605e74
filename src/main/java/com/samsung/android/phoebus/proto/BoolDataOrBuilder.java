package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared by BoolData and its Builder; the Builder's list view is unmodifiable.
 */
public interface BoolDataOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>repeated bool data = 1;</code>
   */
  List<Boolean> getDataList();
  /**
   * <code>repeated bool data = 1;</code>
   */
  int getDataCount();
  /**
   * <code>repeated bool data = 1;</code>
   */
  boolean getData(int index);
}
