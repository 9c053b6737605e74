/*
 * Describes a location query with message id 30003, answered as a Result holding a Location array.
 * The builder can only add an optional location id filter.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.samsung.android.sdk.smartthings.companionservice.entity.Location;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class LocationQuery extends CompanionQuery<LocationQuery.Result> {
  private LocationQuery() {}

  public static LocationQueryBuilder builder() {
    return new LocationQueryBuilder(() -> new LocationQuery());
  }

  @Override
  Type responseType() {
    return Result.TYPE;
  }

  @Override
  int getMessageId() {
    return 30003;
  }

  public static final class LocationQueryBuilder extends BaseQuery.Builder<LocationQuery> {
    private String[] locationIds;

    public LocationQuery build() {
      LocationQuery result = super.create();
      // With locationIds null, no filter key is sent and the query is unfiltered.
      putIfNotNull(result, "locationId-filters", locationIds);
      return result;
    }

    private LocationQueryBuilder(Callable<LocationQuery> factory) {
      super(factory);
    }
  }

  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {
    }

    .getType();
    private static final Location[] EMPTY_LOCATION_ARRAY = new Location[0];

    /**
     * Stays an empty array when the reply has no locations field.
     */
    public Location[] locations = EMPTY_LOCATION_ARRAY;
  }
}
