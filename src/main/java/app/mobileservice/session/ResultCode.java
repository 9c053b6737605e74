package app.mobileservice.session;

/**
 * Outcome of a session's connection steps. NO_PROBLEM lets the connection go on; every other
 * value is a cause that the connect callback's onError receives as its code.
 */
public enum ResultCode {
    NO_PROBLEM(0),
    CAUSE_AGENT_NOT_INSTALLED(1),
    CAUSE_AGENT_NOT_AVAILABLE(2),
    CAUSE_AGENT_OLD_VERSION(3),
    CAUSE_SDK_OLD_VERSION(4),
    CAUSE_CONNECT_CANCELED(5),
    CAUSE_CONNECT_TIMEOUT(6),
    CAUSE_AGENT_FORCE_UPDATE_REQUIRED(7),
    CAUSE_UNDEFINED(100);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
