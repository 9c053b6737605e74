/*
 * Describes a scene query with message id 30007, answered as a Result holding a Scene array. The
 * builder adds the scene and location id filters, each only when it is set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.samsung.android.sdk.smartthings.companionservice.entity.Scene;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class SceneQuery extends CompanionQuery<SceneQuery.Result> {
  private SceneQuery() {}

  public static SceneQueryBuilder builder() {
    return new SceneQueryBuilder(() -> new SceneQuery());
  }

  @Override
  int getMessageId() {
    return 30007;
  }

  @Override
  Type responseType() {
    return SceneQuery.Result.TYPE;
  }

  public static final class SceneQueryBuilder extends BaseQuery.Builder<SceneQuery> {
    private String[] sceneIds;
    private String[] locationIds;

    public SceneQuery build() {
      SceneQuery result = super.create();
      // A null filter array adds no key; with both arrays null, the query carries only the params
      // added later by QueryClient and toParams.
      BaseQuery.Builder.putIfNotNull(result, "sceneId-filters", this.sceneIds);
      BaseQuery.Builder.putIfNotNull(result, "locationId-filters", this.locationIds);
      return result;
    }

    private SceneQueryBuilder(Callable<SceneQuery> factory) {
      super(factory);
    }
  }

  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<SceneQuery.Result>() {
    }

    .getType();
    private static final Scene[] EMPTY = new Scene[0];

    /**
     * The initializer runs when Gson builds the Result, so a reply without a scenes field leaves
     * an empty array.
     */
    public Scene[] scenes = EMPTY;
  }
}
