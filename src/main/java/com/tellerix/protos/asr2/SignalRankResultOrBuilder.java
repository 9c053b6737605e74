/*
 * Read access to a ranked item list, shared by SignalRankResult and its Builder.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SignalRankResultOrBuilder extends
        MessageLiteOrBuilder {

    List<SignalRankResult.RankItem> getRankItemsList();

    /**
     * Index must lie from zero to getRankItemsCount() minus one.
     */
    SignalRankResult.RankItem getRankItems(int index);

    int getRankItemsCount();
}
