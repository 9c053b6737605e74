/*
 * Exposes a static one-element list from Collections.singletonList, which is immutable, so add or
 * remove throws.
 */
package com.samsung.android.bixby.agent.common.contract;

import java.util.Collections;
import java.util.List;

public class ProvisionContract {
    public static List<String> sNotUpdatedTncTypes = Collections.singletonList("korPrivacyPolicy");
}
