package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Request the communication between Application and the SmartThings Application.
 *
 * <p>Open the scene detail</p>
 */
public final class SceneDetailOpenRequest extends Update<SceneDetailOpenRequest.Result> {

    /**
     * Private so instances come only from create() or the builder.
     */
    private SceneDetailOpenRequest() {
    }

    public static SceneDetailOpenRequest create() {
        return new SceneDetailOpenRequest();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(SceneDetailOpenRequest::new);
    }

    public static final class Builder extends Request.CommonBuilder<SceneDetailOpenRequest> {

        private String mSceneId;

        private boolean mIsEditable;

        private Builder(Callable<SceneDetailOpenRequest> constructor) {
            super(constructor);
        }

        /**
         * Set the Scene Id.
         *
         * @param id id of the target Scene
         * @return Builder
         */
        public Builder setSceneId(String id) {
            this.mSceneId = Objects.requireNonNull(id, "id is null.");
            return this;
        }

        /**
         * set the true if it's allowed to edit the scene.
         *
         * @param isEditable true if the scene may be edited
         * @return Builder
         */
        public Builder setEditable(boolean isEditable) {
            this.mIsEditable = isEditable;
            return this;
        }

        @Override
        public SceneDetailOpenRequest build() {
            SceneDetailOpenRequest result = super.build();
            // The scene id is sent only when set; a missing id is reported by checkMandatoryFields
            // instead of here.
            putIfNonNull(result, "sceneId", mSceneId);
            // Always sent, so a builder that never calls setEditable sends false.
            result.putParam("isEditable", mIsEditable);
            return result;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            // Uses the same message as setSceneId, so an id that was never set fails the same way
            // as a null one.
            Objects.requireNonNull(mSceneId, "id is null.");
        }
    }

    @Override
    public int what() {
        return 30022;
    }

    /**
     * Container class to hold the result.
     */
    @Keep
    public static final class Result extends Response {

        /**
         * The anonymous TypeToken subclass keeps the full type of Result for Gson deserialization.
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }
}
