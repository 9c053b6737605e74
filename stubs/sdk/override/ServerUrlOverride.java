// Stand-in for the sign-in SDK's server URL override, which no registry serves: only the members this
// app calls. Each URL comes from a system property (empty when unset, so the server's answer is kept).
package sdk.override;

public final class ServerUrlOverride {

    private ServerUrlOverride() {
    }

    public static String getApiServerUrl() {
        return System.getProperty("sasdk.api_server_url", "");
    }

    public static String getAuthServerUrl() {
        return System.getProperty("sasdk.auth_server_url", "");
    }

    public static String getIdmServerUrl() {
        return System.getProperty("sasdk.idm_server_url", "");
    }
}
