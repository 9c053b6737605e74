package com.samsung.android.bixby.agent.data.trend.api;

import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.connecteddevice.ConnectedDeviceResponse;

import f.d.b_2;
import f.d.x;

import m.s.a;
import m.s.i_2;
import m.s.o;

/**
 * The x-client-type header value is passed through from the caller unchanged; this interface adds
 * no default.
 */
public interface TrendApi {
    @o("/v1/trend/bixby/connected-device")
    x<ConnectedDeviceResponse> postConnectedDevice(
            @i_2("x-client-type") String clientType,
            @a ConnectedDeviceBody body);

    @o("/v1/trend/bixby/log")
    b_2 postBixbyLog(@a LogRequestBody body);
}
