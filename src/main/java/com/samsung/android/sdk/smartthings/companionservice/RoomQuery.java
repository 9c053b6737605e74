/*
 * Describes a room query with message id 30004, answered as a Result holding a Room array. The
 * builder adds the room and location id filters, each only when it is set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.samsung.android.sdk.smartthings.companionservice.entity.Room;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class RoomQuery extends CompanionQuery<RoomQuery.Result> {
  private RoomQuery() {}

  public static RoomQueryBuilder builder() {
    return new RoomQueryBuilder(() -> new RoomQuery());
  }

  @Override
  protected Type responseType() {
    return RoomQuery.Result.TYPE;
  }

  @Override
  int getMessageId() {
    return 30004;
  }

  public static final class RoomQueryBuilder extends BaseQuery.Builder<RoomQuery> {
    private String[] roomIds;
    private String[] locationIds;

    public RoomQuery build() {
      RoomQuery result = super.create();
      // A null filter array adds no key, so a builder with neither filter set queries all rooms
      // the service returns.
      BaseQuery.Builder.putIfNotNull(result, "roomId-filters", this.roomIds);
      BaseQuery.Builder.putIfNotNull(result, "locationId-filters", this.locationIds);
      return result;
    }

    private RoomQueryBuilder(Callable<RoomQuery> factory) {
      super(factory);
    }
  }

  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<RoomQuery.Result>() {
    }

    .getType();
    private static final Room[] EMPTY_ROOM_ARRAY = new Room[0];

    /**
     * Stays an empty array when the reply has no rooms field.
     */
    public Room[] rooms = EMPTY_ROOM_ARRAY;
  }
}
