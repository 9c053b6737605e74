/*
 * Describes a device query with message id 30002, answered as a Result that carries a Device
 * array. When build is called, the builder turns its filter fields into params: either a single
 * nearby-only flag, or whichever id filters are set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.util.ArraySet;

import androidx.annotation.Keep;

import com.samsung.android.sdk.smartthings.companionservice.entity.Device;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceIdentity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class DeviceQuery extends CompanionQuery<DeviceQuery.Result> {
  private DeviceQuery() {}

  public static DeviceQueryBuilder builder() {
    return new DeviceQueryBuilder(() -> new DeviceQuery());
  }

  @Override
  int getMessageId() {
    return 30002;
  }

  @Override
  Type responseType() {
    return DeviceQuery.Result.TYPE;
  }

  public static final class DeviceQueryBuilder extends BaseQuery.Builder<DeviceQuery> {
    private String[] deviceIds;
    private String[] roomIds;
    private String[] locationIds;
    private DeviceIdentity[] devices;
    private boolean nearbyOnly;

    public DeviceQuery build() {
      DeviceQuery result = super.create();
      if (this.nearbyOnly) {
        // nearbyOnly excludes every other filter; for example, nearbyOnly with roomIds set throws
        // instead of building.
        if (this.deviceIds == null && this.roomIds == null && this.locationIds == null && this.devices == null) {
          result.putParam("is-nearby-only", true);
        } else {
          throw new IllegalStateException("isNearbyOnly couldn't set with other filters");
        }
      } else {
        BaseQuery.Builder.putIfNotNull(result, "deviceId-filters", this.deviceIds);
        BaseQuery.Builder.putIfNotNull(result, "roomId-filters", this.roomIds);
        BaseQuery.Builder.putIfNotNull(result, "locationId-filters", this.locationIds);
        // Device identities are reduced to their ids and sent under the resourceType-filters key;
        // nothing is sent for a null or empty array.
        BaseQuery.Builder.putIfNotNull(result, "resourceType-filters", this.extractDeviceIds(this.devices));
      }

      return result;
    }

    private String[] extractDeviceIds(DeviceIdentity[] devices) {
      if (devices == null || devices.length == 0) {
        return null;
      }
      // ArraySet drops repeats, so identities with ids a, b, a give a two-element array.
      ArraySet deviceIdSet = new ArraySet<>(devices.length);
      for (DeviceIdentity deviceIdentity : devices) {
        deviceIdSet.add(deviceIdentity.getId());
      }
      return (String[]) deviceIdSet.toArray(new String[0]);
    }

    private DeviceQueryBuilder(Callable<DeviceQuery> factory) {
      super(factory);
    }
  }

  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<DeviceQuery.Result>() {
    }

    .getType();
    private static final Device[] EMPTY_DEVICE_ARRAY = new Device[0];

    /**
     * The initializer runs when Gson builds the Result, so a reply with no devices field leaves an
     * empty array rather than null.
     */
    public Device[] devices = EMPTY_DEVICE_ARRAY;
  }
}
