package com.tellerix.protos.viv;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access common to Actions and its Builder.
 */
public interface ActionsOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>repeated .com.tellerix.protos.viv.Action actions = 1;</code>
   */
  List<Action> getActionsList();

  int getActionsCount();

  Action getActions(int index);

  /**
   * <code>.com.tellerix.protos.viv.Actions.Expiration expiration = 2;</code>
   */
  boolean hasExpiration();

  Actions.Expiration getExpiration();
}
