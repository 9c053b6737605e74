/*
 * Coordinates card lookup, card registration and payments against an SPS client through one shared
 * instance, and passes results to the listeners given to init, setResponder and makePayment.
 * Public entry points build a PaymentCallback that carries an id, a CardAction and a processing
 * flag, then hand it to the lazily built SpsHelper. The helper's status and card callbacks route
 * back into handleStatus, dispatchAction, startPayment or handleStatusError. Mutable fields shared
 * across calls decide whether a call can skip the status check and go straight to paying or adding
 * a card. These fields are the loaded-cards flag, the payment prompt, the transaction key, the
 * remembered conversation id and the pending card choice. init must run before any call that
 * reaches getSpsClient or setTimeout, and setPaymentPrompt before makePayment.
 */
package com.samsung.android.bixby.agent.sps;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.x.CardAction;
import com.samsung.android.bixby.agent.common.x.PaymentCallback;
import com.samsung.android.bixby.agent.common.x.PaymentCallback.PendingAction;
import com.samsung.android.bixby.agent.common.x.SpsHelper;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.card.SpsCardInfo;
import com.samsung.android.sps.sdk.payment.SpsPaymentInfo;
import com.tellerix.protos.viv.SpsPaymentPrompt;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Optional;

public class SpsHandler {

  private static final String TAG = "SpsHandler";

  /**
   * The nested holder class is initialized on the first getInstance call, so the instance is built
   * lazily and JVM class initialization guarantees it is built only once.
   */
  private static class Holder {
    private static final SpsHandler instance = new SpsHandler();
  }

  public interface AppInstallListener {

    void onEvent(AppInstallEvent event);
  }

  /**
   * Held weakly so the activity can be collected; if it is gone before the client is first built,
   * getSpsClient throws.
   */
  private WeakReference<Activity> activityRef;

  private SpsHelper spsClient;
  private HandlerThread handlerThread;

  private StateCallback actionHandler;
  private CardWrapper cardManager;
  private TimeoutListener timeout;

  private PairCallback responder;
  private AppInstallListener nextTask;

  /**
   * Passed inverted as the refresh argument of every getCards call, so a load is forced until
   * cards have been loaded once, and forced again after a payment or reset clears the flag.
   */
  private boolean cardsLoaded = false;
  /**
   * Set when makePayment publishes cards for the user to choose from; cleared by
   * resetPendingSelection and at the start of getCards.
   */
  private boolean awaitingCardSelection = false;
  private SpsPaymentPrompt paymentPrompt = null;
  /**
   * Used as the id of the payment callback built in startPayment.
   */
  private String transactionKey = null;
  /**
   * Holds the first conversation id seen by isSameConversation until reset clears it.
   */
  private String conversationId = null;

  private SpsEventSender eventReporter = new SpsEventSender();

  private SpsHandler() {
    // The card wrapper is given resetPendingSelection as its callback.
    cardManager = new CardWrapper(() -> resetPendingSelection());
  }

  public static SpsHandler getInstance() {
    return Holder.instance;
  }

  /**
   * Triggers the SPS setup and checks the SPS status again once the setup succeeded.
   */
  private void triggerSetup(final PaymentCallback callback) {
    // Wraps the caller's callback: on code 0 it marks the flow as processing and reruns the status
    // check with the original callback, so its onStatus handles the new status; any other or null
    // status goes to handleStatusError, which just logs and returns when the status is null.
    PaymentCallback pendingNext = new PaymentCallback() {
      @Override
      public void onStatus(SpsStatus status) {
        if (status != null) {
          int statusCode = status.getCode();
          LogModule.CoreSvc.debug(TAG, "triggerSetup status: " + statusCode);
          if (statusCode == 0) {
            callback.setProcessing(true);
            getSpsClient().getSpsStatus(callback);
            return;
          }
        }
        handleStatusError(status, callback);
      }
    };
    getSpsClient().triggerSetup(pendingNext);
  }

  /**
   * Only these three actions act; a null or other action does nothing. Getting cards and paying
   * both fetch cards, forcing a refresh while cardsLoaded is false, and paying also reports a
   * begin event first.
   */
  private void dispatchAction(PaymentCallback callback) {
    CardAction action = callback.getCardAction();
    if (action != null) {
      if (action == CardAction.ACTION_GET_CARDS) {
        getSpsClient().getCards(callback.getCardId(), !cardsLoaded, callback);
      } else if (action == CardAction.ACTION_MAKE_PAYMENT) {
        eventReporter.sendSpsBegin(action);
        getSpsClient().getCards(callback.getCardId(), !cardsLoaded, callback);
      } else if (action == CardAction.ACTION_ADD_CARD) {
        addCard(callback);
      }
    }
  }

  private void addCard(PaymentCallback callback) {
    // Registers against the current card list; on code 0 the selection is cleared and cards are
    // fetched again with the caller's callback, so its onCardsLoaded sees the new list. A null
    // status is ignored.
    getSpsClient().registerCard(cardManager.getCards(), new PaymentCallback() {
      @Override
      public void onStatus(SpsStatus status) {
        if (status != null) {
          if (status.getCode() == 0) {
            cardManager.clearSelection();
            getSpsClient().getCards(callback.getCardId(), !cardsLoaded, callback);
          } else {
            handleStatusError(status, callback);
          }
        }
      }
    });
  }

  private void clearPromptState() {
    cardManager.clearCards();
    paymentPrompt = null;
  }

  /**
   * Returns without paying when no card is selected; amount is sent as the string form of the
   * prompt amount.
   */
  private void startPayment() {
    PaymentPrompt prompt = new PaymentPrompt(paymentPrompt);
    SpsCardInfo card = cardManager.getSelectedCard();
    if (card == null) {
      return;
    }

    LogModule.CoreSvc.debug(TAG, " **** card used for the payment: " + card.getTitle());

    SpsPaymentInfo paymentInfo = new SpsPaymentInfo.Builder()
        .setCard(card)
        .setItems(prompt.items)
        .setTransactionId(prompt.prompt.getTransactionId())
        .setAmount(String.valueOf(prompt.prompt.getAmount()))
        .setCurrency(prompt.prompt.getCurrency())
        .setCardServiceId(card.getServiceId())
        .setMerchantName(prompt.prompt.getMerchantName())
        .build();

    // Every outcome clears the cached cards and prompt and marks cards unloaded, so the next
    // makePayment fetches again.
    getSpsClient().makePayment(paymentInfo, new PaymentCallback(transactionKey, CardAction.ACTION_MAKE_PAYMENT, false) {
      @Override
      public void onStatus(SpsStatus status) {
        clearPromptState();
        cardsLoaded = false;
        if (status != null && status.getCode() == 0) {
          Bundle result = status.getExtras();
          // Success needs both code 0 and an auth_nonce extra; the nonce replaces the placeholder
          // resource text inside the intent template before it goes to the responder.
          if (result != null && result.containsKey("auth_nonce")) {
            LogModule.CoreSvc.debug(TAG, "Sps payment complete: received auth nonce");
            String nonce = getResourceString(StringResourceIds.sps_auth_nonce_intent_string)
                .replace(getResourceString(StringResourceIds.sps_auth_nonce), result.getString("auth_nonce"));
            eventReporter.sendSpsBegin(CardAction.ACTION_MAKE_PAYMENT);
            responder.onPair(nonce, null);
            return;
          }
        }
        // Marking the failure here makes handleStatusError send the regenerate intent when the
        // status code is 1.
        setPendingAction(PendingAction.ACTION_PAYMENT_FAILURE);
        handleStatusError(status, this);
      }
    });
  }

  /**
   * Builds the client and its worker thread once; throws IllegalStateException when init was never
   * called or the activity was collected. The helper posts on the thread's looper, which release
   * stops.
   */
  private SpsHelper getSpsClient() {
    if (spsClient == null) {
      if (activityRef == null) {
        throw new IllegalStateException("Context is null, initialize SpsHandler with SpsHandler.initialize(Context activity)");
      }
      Activity activity = activityRef.get();
      if (activity == null) {
        throw new IllegalStateException("SpsHelper Context is null, initialize SpsHandler with SpsHandler.initialize(Context activity)");
      }
      handlerThread = new HandlerThread("SpsHandler");
      handlerThread.start();
      Handler handler = new Handler(handlerThread.getLooper());
      spsClient = new SpsHelper(activity, handler);
    }
    return spsClient;
  }

  /**
   * Falls back to an empty string when no context is available.
   */
  private String getResourceString(int id) {
    Context context = ContextHolder.getContext();
    if (context != null) {
      Resources resources = context.getResources();
      return resources.getString(id);
    }
    return "";
  }

  /**
   * A finish event is sent only for flows marked as processing. Code 2 goes to the sub-code table,
   * code 1 during a payment resolves the pending action, and other codes are only logged.
   */
  private void handleStatusError(SpsStatus status, PaymentCallback callback) {
    if (status == null || callback == null) {
      LogModule.CoreSvc.error(TAG, "status or callback NULL!!");
      return;
    }

    if (callback.getProcessing()) {
      eventReporter.sendSpsFinish(callback.getCardAction());
    }

    int statusCode = status.getCode();
    LogModule.CoreSvc.debug(TAG, "sps API status -> " + statusCode + " Action: " + callback.getCardAction());

    if (statusCode == 2) {
      handleErrorReason(statusCode, status.getSubCode(), callback);
    } else if (statusCode == 1) {
      CardAction action = callback.getCardAction();
      if (action == CardAction.ACTION_MAKE_PAYMENT) { // current flow is payment
        if (callback.getPendingAction() == PendingAction.ACTION_BACK) {
          // Back during a payment reports a state change instead of an error.
          actionHandler.onStateChanged();
        } else if (callback.getPendingAction() == PendingAction.ACTION_PAYMENT_FAILURE) {
          eventReporter.sendSpsBegin(action);
          responder.onPair(getResourceString(StringResourceIds.sps_intent_regenerate), null);
        }
      }
    }
  }

  private void handleUpdateRequired(Bundle extras, PaymentCallback callback) {
    // Maps the extra to a display name; an unknown app leaves the name null and, like a missing
    // package or url, is reported as error 2/-999 with the action name.
    String app = extras.getString("updateRequired"); // spay or billing
    String pkg = extras.getString("packageName");
    String url = extras.getString("url");
    LogModule.CoreSvc.debug(TAG, "store url: " + url);

    String appName = null;
    if ("spay".equals(app)) {
      appName = getResourceString(StringResourceIds.spay_app_name);
    } else if ("billing".equals(app)) {
      appName = getResourceString(StringResourceIds.billing_app_name);
    }

    if (TextUtils.isEmpty(appName) ||
        TextUtils.isEmpty(pkg) ||
        TextUtils.isEmpty(url)) {
      eventReporter.sendSpsError(2, -999, callback.getCardAction().toString(), callback.getPendingAction());
    } else {
      // The event is dropped when no listener is set, and only makePayment sets one.
      if (nextTask != null) {
        AppInstallEvent event = new AppInstallEvent(pkg, url, "", appName);
        // Chooses update when the package is already on the device and install when it is not.
        if (PackageUtils.isPackageInstalled(ContextHolder.getContext(), pkg)) {
          event.setAction(AppInstallEvent.AppAction.SPS_APP_UPDATE);
        } else {
          event.setAction(AppInstallEvent.AppAction.SPS_APP_INSTALL);
        }

        nextTask.onEvent(event);
      }
    }
  }

  /**
   * Most sub-codes are forwarded as they are; -107 is reported as -102, -203 only when an action
   * exists, and unknown values as -999.
   */
  private void handleErrorReason(int status, int extraReason, PaymentCallback callback) {
    LogModule.CoreSvc.debug(TAG, "sps API status: extra reason -> " + extraReason);

    PendingAction pendingAction = callback.getPendingAction();

    switch (extraReason) {
      case -114:
        eventReporter.sendSpsError(status, -114, null, pendingAction);
        break;

      case -107:
      case -102:
        eventReporter.sendSpsError(status, -102, null, pendingAction);
        break;

      case -106:
        eventReporter.sendSpsError(status, -106, null, pendingAction);
        break;

      case -104:
        eventReporter.sendSpsError(status, -104, null, pendingAction);
        break;

      case -101:
        eventReporter.sendSpsError(status, -101, null, pendingAction);
        break;

      case -205:
        eventReporter.sendSpsError(status, -205, null, pendingAction);
        break;

      case -204:
        eventReporter.sendSpsError(status, -204, null, pendingAction);
        break;

      case -203:
        if (callback.getCardAction() != null) {
          eventReporter.sendSpsError(status, -203, callback.getCardAction().toString(), pendingAction);
        }
        break;

      case -202:
        // Refreshes client info and redispatches the same action, only when a client already
        // exists; otherwise nothing is reported.
        Optional.ofNullable(spsClient).ifPresent(spsClient -> retryAfterReset(callback, spsClient));
        break;

      default:
        eventReporter.sendSpsError(status, -999, null, pendingAction);
        break;
    }
  }

  // Handles the result of the SPS status check
  private void handleStatus(SpsStatus status, PaymentCallback callback) {
    // Code 5 means cards can be used, so the action is dispatched. Code 4 handles four sub-codes;
    // it has no break, so any other sub-code, like every other code, leaves the switch and reaches
    // the generic error below.
    if (callback.getProcessing()) {
      eventReporter.sendSpsFinish(callback.getCardAction());
    }

    if (status == null) {
      // received an error result
      eventReporter.sendSpsError(2, -999, null, callback.getPendingAction());
      return;
    }

    int statusCode = status.getCode();
    LogModule.CoreSvc.debug(TAG, "sps status -> " + statusCode + " Action: " + callback.getCardAction());
    switch (statusCode) {
      case 5:
        this.cardsLoaded = true;
        dispatchAction(callback);
        return;
      case 4:
        this.cardsLoaded = false;
        int extraReason = status.getSubCode();
        LogModule.CoreSvc.debug(TAG, "sps status: extra reason -> " + extraReason);
        if (extraReason == -108) {
          triggerSetup(callback);
          return;
        }
        if (extraReason == -106) {
          handleUpdateRequired(status.getExtras(), callback);
          return;
        }
        if (extraReason == -202) {
          // Refreshes client info and rechecks status with the same callback, giving the new
          // status to its onStatus.
          Optional.ofNullable(spsClient)
              .ifPresent(spsClient -> {
                spsClient.updateClientInfo();
                spsClient.getSpsStatus(callback);
              });
          return;
        }
        if (extraReason == -112) {
          eventReporter.sendSpsError(4, -112, null, callback.getPendingAction());
          return;
        }
    }
    this.cardsLoaded = false;
    // received an error result
    eventReporter.sendSpsError(3, -999, null, callback.getPendingAction());
  }

  /**
   * The first call with a non-null id stores it and returns false; later calls compare. Example:
   * stored "a" and current "a" gives true; current "b" gives false and "a" stays stored. A null
   * current id returns false and changes nothing.
   */
  private boolean isSameConversation() {
    String id = ConversationSession.getInstance().getConversationId();
    if (id == null) {
      LogModule.CoreSvc.error(TAG, "conversation Id cannot be null!!");
      return false;
    } else {
      if (conversationId != null) {
        return id.equals(conversationId);
      }
      conversationId = id;
    }
    return false;
  }

  private void retryAfterReset(PaymentCallback cb, SpsHelper helper) {
    helper.updateClientInfo();
    dispatchAction(cb);
  }

  public void makePayment(AppInstallListener callback) {
    LogModule.CoreSvc.debug(TAG, "Enter makePayment");
    // Returns without a callback or event when there is nothing to pay for.
    if (paymentPrompt == null || TextUtils.isEmpty(paymentPrompt.getTransactionId())) {
      LogModule.CoreSvc.error(TAG, "payment prompt or transactionId cannot be empty");
      return;
    }

    // Processing starts true here, so loaded cards are published for a choice rather than paid at
    // once.
    PaymentCallback pendingNext = new PaymentCallback(paymentPrompt.getTransactionId(), CardAction.ACTION_MAKE_PAYMENT, true) {
      @Override
      public void onFailure(SpsStatus status) {
        handleStatusError(status, this);
      }

      @Override
      public void onCardsLoaded(List<SpsCardInfo> cards) {
        cardsLoaded = true;
        eventReporter.sendSpsFinish(CardAction.ACTION_MAKE_PAYMENT);
        if (cards == null || cards.isEmpty()) {
          // handle no card case
          addCard(this);
          return;
        }
        cardManager.setCards(cards);
        // if processing is true, then start frontend processing otherwise send payment request to sps
        if (getProcessing()) {
          cardManager.publishCards(getCardId(), true);
          SpsHandler.this.awaitingCardSelection = true;
        } else {
          startPayment();
        }
      }

      @Override
      public void onStatus(SpsStatus status) {
        handleStatus(status, this);
      }
    };
    // Back is the default pending action, so a code 1 status in this flow reports a state change.
    pendingNext.setPendingAction(PendingAction.ACTION_BACK);

    // Tablets are rejected before the client is ever built.
    if (DeviceInfoUtils.isTablet()) {
      LogModule.CoreSvc.info(TAG, "SPS not supported on tablet");
      eventReporter.sendSpsError(3, -999, null, pendingNext.getPendingAction());
      return;
    }

    // if same conversation, skip Sps Status check
    if (isSameConversation()) {
      // Within the same conversation, cached cards let the payment go straight through, and a
      // completed load with no cards goes to registration; in other cases the full fetch below
      // runs.
      if (!cardManager.hasNoCards()) {
        startPayment();
        return;
      } else if (cardsLoaded) {
        addCard(pendingNext);
        return;
      }
    }

    // The install listener is set only on this full-fetch path.
    nextTask = callback::onEvent;
    eventReporter.sendSpsBegin(CardAction.ACTION_MAKE_PAYMENT);
    getSpsClient().getCards(paymentPrompt.getTransactionId(), !cardsLoaded, pendingNext);
  }

  /**
   * Releases resources used by the SpsClient
   */
  public void release() {
    // The handler thread is quit only when a client exists, and both are rebuilt on the next
    // getSpsClient call.
    if (spsClient != null) {
      spsClient = null;
      if (handlerThread != null) {
        handlerThread.quit();
        handlerThread = null;
      }
    }
  }

  /**
   * Reset state information
   */
  public void reset() {
    // Clears flow state but keeps the client, its thread and all listeners.
    cardsLoaded = false;
    awaitingCardSelection = false;
    cardManager.clearSelection();
    transactionKey = null;
    conversationId = null;
    clearPromptState();
  }

  public void setTimeout(long duration) {
    // Needs the listener given to init.
    timeout.onTimeout(duration);
  }

  public void setResponder(PairCallback p) {
    responder = p;
  }

  public void setPaymentPrompt(SpsPaymentPrompt paymentPrompt) {
    this.paymentPrompt = paymentPrompt;
  }

  public void setCardQuery(String value) {
    cardManager.setSelectedCard(value);
  }

  public void setTransactionKey(String key) {
    this.transactionKey = key;
  }

  private void resetPendingSelection() {
    // Acts only while a card choice is pending; the state change fires only in the same
    // conversation, but the flag is cleared either way. The check may also record the current
    // conversation id.
    if (awaitingCardSelection) {
      if (isSameConversation()) {
        actionHandler.onStateChanged();
      }
      awaitingCardSelection = false;
    }
  }

  public void startAddCard(String id) {
    // Loaded cards are published without asking for a choice.
    PaymentCallback pendingCallback = new PaymentCallback(id, CardAction.ACTION_ADD_CARD, false) {
      @Override
      public void onCardsLoaded(List<SpsCardInfo> cards) {
        cardManager.setCards(cards);
        cardManager.publishCards(id, false);
      }
    };
    // No pending action, so a code 1 status in this flow causes no follow-up.
    pendingCallback.setPendingAction(PendingAction.ACTION_NONE);
    addCard(pendingCallback);
  }

  public void getCards(String id) {
    // Empty ids are rejected before any client work.
    if (TextUtils.isEmpty(id)) {
      LogModule.CoreSvc.error(TAG, "Transaction information cannot be empty");
      return;
    }

    if (DeviceInfoUtils.isTablet()) {
      // Tablets publish right away, and the fetch still runs afterwards.
      cardManager.publishCards(id, false);
    }

    awaitingCardSelection = false;

    // Failure, status and success paths all publish for the id, so the card listener always gets a
    // reply.
    PaymentCallback pendingCallback = new PaymentCallback(id, CardAction.ACTION_GET_CARDS, false) {
      @Override
      public void onFailure(SpsStatus status) {
        if (status != null) {
          LogModule.CoreSvc.error(TAG, "Sps status : " + status.getCode() + " extra reason : " + status.getSubCode());
        }
        cardManager.publishCards(id, false);
      }

      @Override
      public void onCardsLoaded(List<SpsCardInfo> cards) {
        cardsLoaded = true;
        cardManager.setCards(cards);
        cardManager.publishCards(id, false);
      }

      @Override
      public void onStatus(SpsStatus status) {
        if (status != null) {
          LogModule.CoreSvc.error(TAG, "sps status: " + status.getCode() + " extra reason: " + status.getSubCode());
        }
        cardManager.publishCards(id, false);
      }
    };
    getSpsClient().getCards(id, !cardsLoaded, pendingCallback);
  }

  public void init(ActivityProvider activityProvider, StateCallback stateHandler, TimeoutListener timeout, CardsCallback display) {
    // Keeps a weak reference to the activity the provider returns at this moment.
    this.activityRef = new WeakReference<>(activityProvider.get());
    actionHandler = stateHandler;
    this.timeout = timeout;
    cardManager.setListener(display);
  }

}
