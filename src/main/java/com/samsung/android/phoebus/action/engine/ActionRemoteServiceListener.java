/*
 * Callback contract for streamed responses, a completion bundle, or an error.
 */
package com.samsung.android.phoebus.action.engine;

import android.os.Bundle;

public interface ActionRemoteServiceListener {
    void onResponse(String param);

    void onComplete(Bundle param);

    void onError(Throwable param);
}
