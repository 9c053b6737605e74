package speech.session;

/**
 * Credentials and device values VivService sends as headers on every call; a null value leaves
 * its header out.
 */
public interface AuthConfig {
    String getAccessToken();

    String getClientId();

    String getDeviceType();

    String getDeviceId();

    String getHost();

    String getServiceId();
}
