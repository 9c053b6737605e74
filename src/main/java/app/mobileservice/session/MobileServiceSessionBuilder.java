package app.mobileservice.session;

import android.content.Context;

import java.util.HashSet;

/**
 * Builds a mobile service session for the services added here. The session reports to the given
 * callback once connect() has bound them (or failed).
 */
public class MobileServiceSessionBuilder {
    private final Context context;
    private final MobileServiceClient.ConnectCallback callback;
    private final HashSet<String> services = new HashSet<>();
    private String appId = "";

    public MobileServiceSessionBuilder(Context context, MobileServiceClient.ConnectCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public MobileServiceSessionBuilder addService(String service) {
        services.add(service);
        return this;
    }

    public MobileServiceSessionBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public MobileServiceClient build() {
        return new SeMobileServiceSession(context, services, appId, callback);
    }
}
