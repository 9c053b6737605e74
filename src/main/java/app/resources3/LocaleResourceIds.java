/*
 * Exposes one raw locale resource id from the generated R class as a constant.
 */
package app.resources3;

import com.samsung.android.bixby.agent.R;

public final class LocaleResourceIds {
    public static final int nlepd_enus = R.raw.nlepd_enus;

}
