package com.samsung.android.bixby.agent.odt;

import m.n;
import m.q.a.h_2;
import m.r.a.a;

class ApiClientFactory {
    static n createClient(String base) {
        return new n.b_2().c(base).g(new j.b0.b_2().b()).b(a.d()).a(h_2.d()).e();
    }
}
