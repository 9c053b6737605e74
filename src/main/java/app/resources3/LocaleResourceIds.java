package app.resources3;

public final class LocaleResourceIds {
    public static final int nlepd_enus = R.raw.nlepd_enus;

}
