/*
 * CloudResponseHandler calls this with each response before its wrapped handler receives it.
 */
package com.samsung.android.bixby.agent.ondeviceai;

import com.tellerix.protos.viv.VivResponse;

public interface VivResponseInterceptor {
    void onVivResponse(VivResponse vivResponse);
}
