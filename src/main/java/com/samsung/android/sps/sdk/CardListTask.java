/*
 * Card list request. addOnCompleteListener starts the fetch through the card manager, passing this
 * task, the manager's current checkState and a weak reference to the listener. getResult returns
 * whatever setResultCode stored, or null before that.
 */
package com.samsung.android.sps.sdk;

import com.samsung.android.sps.sdk.card.SpsCardInfo;
import com.samsung.android.sps.sdk.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.List;

class CardListTask extends SpsManager.ResultTask<SpsResult> {

  final SpsManager spsManager;

  final String cardType;
  final int limit;

  CardListTask(SpsManager manager, String cardType, int limit) {
    manager.super();
    spsManager = manager;
    this.cardType = cardType;
    this.limit = limit;
  }

  @Override
  public SpsTask2<SpsResult> addOnCompleteListener(SpsTask<SpsResult> task) {
    Logger2.debug("SPSSDK-SpsManager", "addOnCompleteListener: getCardList");
    WeakReference<SpsTask> taskRef = new WeakReference(task);
    spsManager.cardManager.getPaymentCards(this, spsManager.checkState, cardType, limit, taskRef);

    // result is non-null here only if setResultCode already ran before getPaymentCards returned.
    // The block only logs the first card.
    if (result != null) {
      List<SpsCardInfo> cardsCheck = result.getCards();
      if (cardsCheck != null && cardsCheck.size() > 0) {
        Logger2.debug("SPSSDK-SpsManager", "SPS<==> card size2 = " + cardsCheck.size() + ",1st card=" + cardsCheck.get(0).getJsonAddr());
      }
    }

    return this;
  }

  @Override
  public <T extends Throwable> SpsResult getResult(Class<T> tClass) {
    Logger2.info("SPSSDK-SpsManager", "SPS<==> getResults getCardList");
    return result;
  }
}
