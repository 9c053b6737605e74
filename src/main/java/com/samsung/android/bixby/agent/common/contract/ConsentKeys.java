/*
 * Groups consent keys by region into single-element lists, which reject add and remove.
 */
package com.samsung.android.bixby.agent.common.contract;

import java.util.Collections;
import java.util.List;

public class ConsentKeys {
    public static List<String> korPrivacyKeys = Collections.singletonList("korPrivacyPolicy");
    public static List<String> chnAnalysisKeys = Collections.singletonList("chnSamsungAnalysis");
}
