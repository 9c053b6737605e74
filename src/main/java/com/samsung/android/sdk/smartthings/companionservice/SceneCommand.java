/*
 * Builds an update that executes a scene by its ID. It decodes whether execution succeeded and any
 * devices that failed. The builder requires setSceneId before build, then sends the ID as the
 * sceneId parameter.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class SceneCommand extends Update<SceneCommand.Result> {

    private SceneCommand() {
    }

    public static SceneCommand create() {
        return new SceneCommand();
    }

    public static Builder builder() {
        return new Builder(SceneCommand::create);
    }

    @Override
    public int what() {
        return 30016;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends CommonBuilder<SceneCommand> {

        /**
         * Typed as Object but only ever assigned a String by setSceneId.
         */
        private Object mId;

        private Builder(Callable<SceneCommand> callable) {
            super(callable);
        }

        /**
         * Sets the scene ID to execute.
         *
         * @param id Scene ID to execute
         */
        public Builder setSceneId(String id) {
            // Null is rejected at once here, and checkMandatoryFields rejects a build where this
            // setter was never called.
            Objects.requireNonNull(id, "id is null.");
            mId = id;
            return this;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            Objects.requireNonNull(mId, "id is null.");
        }

        @Override
        public SceneCommand build() {
            final SceneCommand sceneCommand = super.build();
            putIfNonNull(sceneCommand, "sceneId", mId);
            return sceneCommand;
        }
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
        public boolean isExecutionSuccessful;
        /**
         * Has no default, so it stays null when the reply omits it; isExecutionSuccessful likewise
         * defaults to false.
         */
        public Device[] failedDevices;
    }
}
