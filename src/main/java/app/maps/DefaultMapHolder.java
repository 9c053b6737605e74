/*
 * INSTANCE is a shared MapHolder, so callers of it all see one map.
 */
package app.maps;

public final class DefaultMapHolder extends MapHolder {

    public static final DefaultMapHolder INSTANCE = new DefaultMapHolder();

}
