/*
 * Base type for actions that turn a context and bundle into a string result.
 */
package com.samsung.android.bixby.agent.action.handler;

import android.content.Context;
import android.os.Bundle;

public abstract class ActionHandler {

    public abstract String handle(Context context, Bundle params);
}
