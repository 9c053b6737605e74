package com.samsung.android.bixby.agent.mediaagent.network;

import com.samsung.android.bixby.agent.config2.ProvisionUtil;

import j.b0;
import j.w;

import java.util.concurrent.TimeUnit;

import m.n;
import m.q.a.h_2;
import m.r.a.a;

public class RetrofitFactory {

    /**
     * Creates a retrofit client for a associated {@link ServiceConfig}
     *
     * @return the retrofit
     */
    public static n createRetrofit(ServiceConfig config) {
        // Logging is always attached to the client, but request and response bodies are logged
        // only on QA or engineering builds.
        j.l0.b_2 logging = new j.l0.b_2(new HttpLogger());
        if (ProvisionUtil.isQaOrEngBuild()) {
            logging.e(j.l0.b_2.a.BODY);
        }

        return new n.b_2()
                .c(config.getUrl())
                .g(new b0.b_2()
                        .f(10, TimeUnit.SECONDS)
                        .c(10, TimeUnit.SECONDS)
                        // Adds the service headers to every request
                        .a(chain -> chain.d(
                                chain.f().g().f(w.g(config.getHeaders())).b()))
                        .a(logging)
                        .b())
                .b(a.d())
                .a(h_2.d())
                .e();
    }
}
