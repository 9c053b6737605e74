/*
 * Sends card requests to a remote card service. It binds to one of two service packages chosen by
 * an app id, casts the delivered stub to SpsCardService, and forwards getPaymentCards or
 * registerCard. Results arrive asynchronously: each path stores a result in the caller's
 * ResultTask and, if the weakly held SpsTask still exists, executes it with that task. The
 * connection, retry counter and request are shared across calls. Each public call first runs
 * connect, which resets the counter and rebuilds the connection only when the app id changes.
 */
package com.samsung.android.sps.sdk.card;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.BindError;
import com.samsung.android.sdk.samsungpay.v2.ServiceBindListener;
import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsManager.ResultTask;
import com.samsung.android.sps.sdk.SpsResult;
import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.SpsTask;
import com.samsung.android.sps.sdk.util.CardRegistrationCallback;
import com.samsung.android.sps.sdk.util.Logger2;
import com.samsung.android.sps.sdk.util.ResultListener;
import com.samsung.android.sps.sdk.util.ServiceConnection2;

import java.lang.ref.WeakReference;

public class SpsCardManager extends SpaySdk {
  /**
   * The starting value 2 selects the Samsung Pay package in connect, and the constructor connects
   * with it.
   */
  private int appId = 2;
	private ClientInfoRequest request;
	/**
	 * Counts stub deliveries since the last connect. Only the first delivery reaches the service,
	 * and later ones are treated as binder retries and ignored.
	 */
	private int retryCount = 0;
	private ServiceConnection2 client;

	public SpsCardManager(Context context, ClientInfoRequest clientRequest) {
		super(context, clientRequest.getPartnerInfo());
		this.request = clientRequest;

		if (!isValidPartnerInfo(this.partnerInfo)) {
			throw new NullPointerException("Context and PartnerInfo.serviceId have to be set.");
		} else {
			// Ensures the partner info always carries a non-null data bundle.
			if (getPartnerInfo().getData() == null) {
					getPartnerInfo().setData(new Bundle());
			}

			// The client is still null at this point, so connect builds the first connection
			// instead of returning early.
			connect(this.appId);
		}
	}

	// Rebuilds the service connection when the target app changes (1 = billing, otherwise Samsung Pay).
	private void connect(int appId) {
		// The counter is reset before the early return, so a reused connection still allows one
		// new service call.
		this.retryCount = 0;
    // Example: the constructor's connect(2) builds the client, and a later connect(2) returns
    // here. A connect(1) unbinds the old client and builds the billing connection instead.
    if (appId == this.appId && this.client != null) {
        return;
    }

    this.appId = appId;
    if (this.client != null) {
			this.client.unbind();
    }

    String serviceName = appId == 1 ? "com.sec.android.app.billing.unifiedpayment.feature.sps.service.SpsBillingSDKService" : "com.samsung.android.spay.sps.sdkclient.service.SpsSpaySDKService";
    String packageName = appId == 1 ? "com.sec.android.app.billing" : "com.samsung.android.spay";
    Logger2.debug("SPSSDK-SpsCardManager", "reconnecting stub.... service=" + serviceName + ", pkgname=" + packageName + ",context = " + contextRef.get());
		this.client = new ServiceConnection2.Builder(contextRef.get())
				.setAction("com.samsung.android.sps.sdk.service.CardService")
				.setServiceName(serviceName)
				.setPackageName(packageName)
        .build();
	}

  /**
   * Returns whatever results[0] holds when bind returns. That is the service's int if
   * onReceivedStub has already run, and otherwise -1. The card list itself is delivered through
   * the task.
   */
  public int getPaymentCards(final ResultTask<SpsResult> task, int tempAppId, String jsonAddr, final int type, final WeakReference<SpsTask> callbackRef) {
		this.connect(tempAppId);
    Logger2.debug("SPSSDK-SpsCardManager", "SPS<==> binding app to appId " + this.appId);
    // A one-element array lets the anonymous listener write a value that the enclosing method
    // returns, since captured locals cannot be reassigned.
    final int[] results = new int[]{-1};
    this.client.bind(new ServiceBindListener() {
      // Set once the card list arrives. A bind failure after that only unbinds and does not report
      // an error over a result already delivered.
      private boolean completed = false;

      public void onBindFailed(BindError bindError) {
        Logger2.error("SPSSDK-SpsCardManager", "SPS<==> getPaymentCards: Bind failed! reason: " + bindError);

        SpsTask apiTask;
        if (this.completed) {
          Logger2.debug("SPSSDK-SpsCardManager", "SPS<==> getPaymentCards task completed.");
          SpsCardManager.this.client.unbind();
        } else {
					SpsResult err = new SpsResult();
					// Only DISCONNECTED_SERVICE gets code 2 with subcode -113. Any other bind
					// error delivers a default SpsResult.
					if (bindError == BindError.DISCONNECTED_SERVICE) {
						err.setStatus(new SpsStatus.SpsStatusBuilder().setCode(2).setSubCode(-113).build());
					}
					task.setResultCode(err);
					apiTask = callbackRef.get();
					if (apiTask != null) {
						apiTask.execute(task);
					}
          SpsCardManager.this.client.unbind();
        }
      }

      public void onReceivedStub(Object stub) {
				// Post-increment: the first delivery sees 0 and proceeds, and any later delivery
				// sees a positive count and returns.
				if (retryCount++ > 0) {
          Logger2.debug("SPSSDK-SpsCardManager", "getPaymentCards: Calling from binder retry, disable it");
          return;
        }

        SpsCardService apiStub = (SpsCardService) stub;
        try {
          Logger2.debug("SPSSDK-SpsCardManager", "SPS<==> onReceivedStub calling getPaymentCards");
          SpsTask apiTask = callbackRef.get();
					// The request field is read when the stub arrives, so a setRequest call
					// between bind and delivery changes what is sent.
					results[0] = apiStub.getPaymentCards(request, type, jsonAddr, new DefaultSpsCardListListener() {
						public void onCardList(ClientInfoRequest request, SpsResult result) {
							// The service's result becomes the task's result, and the SpsTask
							// captured at stub delivery then executes it.
							task.setResultCode(result);
              completed = true;
              if (apiTask != null) {
								apiTask.execute(task);
								return;
                } else {
                  Logger2.error("SPSSDK-SpsCardManager", "onReceivedStub: onComplete not called!");
                }
            }
          });
        } catch (RemoteException e) {
        	e.printStackTrace();
        	// A failed remote call is reported as a default SpsResult through the same SpsTask
        	// path.
        	task.setResultCode(new SpsResult());
        	SpsTask failedTask = callbackRef.get();
        	if (failedTask != null) {
        		failedTask.execute(task);
        	}
        }
      }
    });

    return results[0];
  }

  /**
   * The outcome is always reported through the task. A bind failure gives code 2, a remote
   * exception gives code 2 with the disconnected subcode, and a successful registration goes
   * through CardRegistrationCallback.
   */
  public void registerCard(final ResultTask<SpsStatus> task, int appId, String jsonAddr, final WeakReference<SpsTask> callbackRef) {
    Logger2.debug("SPSSDK-SpsCardManager", "SPS<==> registerCard: appId =" + appId + ", mAppId = " + this.appId);
    connect(appId);

    this.client.bind(new ServiceBindListener() {
      public void onBindFailed(BindError bindError) {
        Logger2.debug("SPSSDK-SpsCardManager", "SPS<===>: bindingResult=" + bindError);
				// The subcode is the bind error's ordinal, so reordering BindError constants changes
				// the reported codes.
				task.setResultCode((new SpsStatus.SpsStatusBuilder()).setCode(2).setSubCode(bindError.ordinal()).build());
        SpsTask apiTask = callbackRef.get();
        if (apiTask != null) {
					apiTask.execute(task);
        }
      }

      public void onReceivedStub(Object stub) {
        Logger2.debug("SPSSDK-SpsCardManager", "Register card : onReceivedStub: ");
				if (retryCount++ > 0) {
          Logger2.debug("SPSSDK-SpsCardManager", "registerCard: Calling from binder retry, disable it");
				} else {
          SpsCardService apiStub = (SpsCardService) stub;
          try {
            SpsTask apiTask = callbackRef.get();
            // The ResultListener executes the SpsTask captured here. If that task was already
            // collected, it only logs an error.
            CardRegistrationCallback registrationCallback = new CardRegistrationCallback<>(task, SpsCardManager.this.contextRef, new ResultListener() {
              public void onResult(ResultTask task) {
                if (apiTask != null) {
									apiTask.execute(task);
                } else {
                  Logger2.error("SPSSDK-SpsCardManager", "registerCard: null listener found!");
                }
              }
            });
						if(jsonAddr == null) {
							Logger2.debug("SPSSDK-SpsCardManager", "SPS<==> jsonAddr is null ");
						}
            // The address string is stored into the shared request's merchant id before the call.
            // The request object is changed in place, so later calls that reuse it see this value.
            request.setMerchantId(jsonAddr);

            apiStub.registerCard(request, registrationCallback);
          } catch (RemoteException e) {
						e.printStackTrace();
						// A remote exception is reported with the same code and subcode as a
						// disconnected-service bind error.
						task.setResultCode((new SpsStatus.SpsStatusBuilder()).setCode(2).setSubCode(BindError.DISCONNECTED_SERVICE.ordinal()).build());
						SpsTask failedTask = callbackRef.get();
						if (failedTask != null) {
							failedTask.execute(task);
						}
          }
        }
      }
    });
  }

  /**
   * Replaces the request used by later calls, and also by any call whose stub has not been
   * delivered yet.
   */
  public void setRequest(ClientInfoRequest request) {
    this.request = request;
  }
}
