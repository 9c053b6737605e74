/*
 * Read-only view of the repeated items field, implemented by both VoiceSelectionVocab and its
 * Builder, so callers can read the list, its count or one item by index from either object.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface VoiceSelectionVocabOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  List<VoiceSelectionVocab.VoiceSelectionItem> 
      getItemsList();
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  VoiceSelectionVocab.VoiceSelectionItem getItems(int index);
  /**
   * <code>repeated VoiceSelectionItem items = 1;</code>
   */
  int getItemsCount();

  @Override
  boolean isInitialized();
}
