package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import d.c.e.l_2;
import d.c.e.o;
import d.c.e.q;

import java.util.Optional;

public class ApiServerConfig {

    private final String apiServer;

    /**
     * A null string is read as empty, and when nothing usable comes out, the field is read from a
     * new empty object, so apiServer falls back to "".
     */
    public ApiServerConfig(String json) {
        o data = Optional.ofNullable(q.d(Optional.ofNullable(json).orElse("")))
                .filter(e -> !e.s())
                .map(l_2::k)
                .orElseGet(o::new);

        this.apiServer = JsonFieldReader.getString(data, "apiServer", "");
    }

    public String getApiServer() {
        return apiServer;
    }

}
