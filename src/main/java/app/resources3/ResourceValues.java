/*
 * Static holders for a locale raw resource id and an integer code, each read through a getter and
 * never reassigned here.
 */
package app.resources3;

public class ResourceValues {
    private static int localeResourceId = LocaleResourceIds.nlepd_enus;
    private static int code = 0x007C;

    public static int getLocaleResourceId(){
        return localeResourceId;
    }

    public static int getCode() { return code; }
}
