/*
 * Base type for client actions: each takes a context and a parameter bundle and returns a string
 * response.
 */
package com.samsung.android.bixby.agent.clientaction.handlers;

import android.content.Context;
import android.os.Bundle;

public abstract class ActionHandler {
    public abstract String executeAction(Context context, Bundle actionParams);
}
