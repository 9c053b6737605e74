/*
 * Background job that collects service permissions for the current target device page by page,
 * then sends a grant request for every collected entry. onHandleWork calls loadPermissions, which
 * fetches pages with a blocking call and calls itself until done, then hands the accumulated list
 * to grantPermissions. grantPermissions turns each entry into a request body through
 * buildServiceRequestBody and buildPermissionRequestBody. The collected list, the total count and
 * the cached device info are instance state shared across the recursive calls.
 */
package com.samsung.android.bixby.assistanthome.sync;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.AccountPermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ArgsRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.DevicePermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.PermissionRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.ServiceRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Args;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CapsuleSummary;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Payload;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class LduPermissionSyncService extends JobIntentService {

  /**
   * Taken from the first page only, and used as the stopping target for later pages.
   */
  private int totalCapsuleCount = 0;
  /**
   * Stays null until the first page arrives, which is how loadPermissions recognises the first
   * page.
   */
  private List<Permissions> permissionList;
  private TargetDeviceInfo targetDeviceInfo;

  private void loadPermissions() {
    LogModule.AssiHome.info("LduPermissionSyncService", "load() : " + getPermissionCount());

    // The third argument is the number of entries collected so far, so it grows by each page's
    // size from one call to the next.
    ServiceFetchRequestBody body =
        new ServiceFetchRequestBody(
            null, 30, getPermissionCount(), Collections.singletonList(getTargetDeviceInfo()));

    CombinedServicePermissionList combinedServicePermissionList;
    try {
      // Blocks the job thread until the response arrives. On any failure the method logs and
      // returns, and nothing collected so far is granted.
      combinedServicePermissionList =
          ServiceLocator
              .getSession()
              .getServicePermissionList(body)
              .subscribeOn(Schedulers.io())
              .blockingGet();
    } catch (Exception e) {
      LogModule.AssiHome.info(
          "LduPermissionSyncService", "getServicePermissionListSingle failed : " + e);
      return;
    }

    // Only the first page creates the list and records the total, so later pages cannot change the
    // target.
    if (null == permissionList) {
      permissionList = new ArrayList<>();
      totalCapsuleCount = combinedServicePermissionList.getTotalCapsuleCount();
    }

    permissionList.addAll(combinedServicePermissionList.getPermissions());

    // Stops once the collected count reaches the total or a page comes back empty, otherwise calls
    // itself for the next page.
    // E.g. total 75 with pages of 30, 30 and 15 grants after the third call.
    if (permissionList.size() >= totalCapsuleCount
        || combinedServicePermissionList.getPermissions().isEmpty()) {
      grantPermissions(permissionList);
    } else {
      loadPermissions();
    }
  }

  private void grantPermissions(List<Permissions> requestList) {
    LogModule.AssiHome.info("LduPermissionSyncService", "grant() : " + requestList.size());

    // Read once and shared by every request body built below.
    String provisionToken = ProvisionDataManager.getCachedProvisionValue();

    // One request per collected entry. The observer only logs, so no results reach the job, and an
    // error from any request ends the stream, so no later requests are sent.
    Observable.fromIterable(requestList)
        .map(item -> buildServiceRequestBody(provisionToken, item))
        .flatMap(body -> ServiceLocator.getSession().modifyServicePermissionResult(body).toObservable())
        .subscribe(
            new Observer<Result>() {
              @Override
              public void onNext(Result value) {
                LogModule.AssiHome.info("LduPermissionSyncService", "onNext()");
              }

              @Override
              public void onSubscribe(Disposable d) {
                LogModule.AssiHome.info("LduPermissionSyncService", "onSubscribe()");
              }

              @Override
              public void onComplete() {
                LogModule.AssiHome.info("LduPermissionSyncService", "onComplete()");
              }

              @Override
              public void onError(Throwable e) {
                LogModule.AssiHome.info("LduPermissionSyncService", "onError()");
              }
            });
  }

  private ServiceRequestBody buildServiceRequestBody(String provisionToken, Permissions item) {

    List<DevicePermissionRequestBody> deviceRequestList = new ArrayList<>();
    // A null device-permission list counts as empty. Each device permission gets its own request
    // body holding a single-element list.
    for (ServicePermission servicePermission :
        Optional.ofNullable(item.getDevicePermissions()).orElseGet(ArrayList::new)) {

      deviceRequestList.add(
          new DevicePermissionRequestBody(
              Collections.singletonList(buildPermissionRequestBody(servicePermission)),
              provisionToken,
              getTargetDeviceInfo()));
    }

    List<AccountPermissionRequestBody> accountRequestList = new ArrayList<>();
    // A null account-permission list counts as empty. The client string is the Bixby client name
    // and the locale joined by "-".
    Optional.ofNullable(item.getAccountPermissions())
        .orElseGet(ArrayList::new)
        .forEach(
            element -> {
              PermissionRequestBody permissionRequestBody = buildPermissionRequestBody(element);
              accountRequestList.add(
                  new AccountPermissionRequestBody(
                      permissionRequestBody,
                      DeviceInfoUtils.getBixbyClientName() + "-" + NetUtils.getLocale(),
                      getTargetDeviceInfo()));
            });

    CapsuleSummary capsuleSummary = item.getCapsuleSummary();
    // A missing capsule summary yields an empty id instead of null.
    return new ServiceRequestBody(
        null == capsuleSummary ? "" : capsuleSummary.getId(), deviceRequestList, accountRequestList);
  }

  private PermissionRequestBody buildPermissionRequestBody(ServicePermission servicePermission) {
    Payload payload = servicePermission.getPayload();

    // Stays null when there is no payload. Args falls back to a new instance so its getters can
    // still be called.
    String payloadType = null;
    Args args;

    if (null != payload) {
      payloadType = payload.getType();
    }

    if (null != payload && null != payload.getArgs()) {
      args = payload.getArgs();
    } else {
      args = new Args();
    }

    ArgsRequestBody argsRequestBody =
        new ArgsRequestBody(args.getFrom(), args.getPermissionCode(), args.getType());

    return new PermissionRequestBody(true, argsRequestBody, payloadType);
  }

  @Override
  protected void onHandleWork(Intent intent) {
    LogModule.AssiHome.info("LduPermissionSyncService", "onHandleWork()");
    // JobIntentService runs this on a background thread, which is why loadPermissions may block.
    loadPermissions();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogModule.AssiHome.info("LduPermissionSyncService", "onCreate()");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogModule.AssiHome.info("LduPermissionSyncService", "onDestroy()");
  }

  /**
   * SyncFactory compares incoming actions with this value.
   */
  public static String getSyncAction() {
    return "com.samsung.android.bixby.assistanthome.action.LDU_PERMISSION_SYNC";
  }

  private int getPermissionCount() {
    // Returns 0 before the first page arrives.
    return Optional.ofNullable(permissionList).orElseGet(Collections::emptyList).size();
  }

  private TargetDeviceInfo getTargetDeviceInfo() {
    // Resolved once per service instance and reused in the fetch body and in every device and
    // account request.
    if (null == targetDeviceInfo) {
      targetDeviceInfo = TargetDeviceInfo.getCurrentTargetDeviceInfo();
    }
    return targetDeviceInfo;
  }
}
