// Stand-in for a result of the maker's NL end-point (AEPD) engine, which no registry serves: only
// the members this app reads.
package com.samsung.nlepd.engine;

public class EpdResult {
    public enum Type {
        EPD,
        NONE
    }

    public final Type type;
    public final int code;

    public EpdResult(Type type, int code) {
        this.type = type;
        this.code = code;
    }
}
