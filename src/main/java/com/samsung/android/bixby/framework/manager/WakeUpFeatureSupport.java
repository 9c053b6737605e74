/*
 * Answers feature queries by name. queryFeatureFlag returns 1 or 0 for the two known names and -1
 * for any other. The far-field flag is read from the floating feature store once, when the nested
 * FarFieldSupport class is first used. The barge-in answer comes from WakeUpSettingUtil on each
 * call.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.Context;

import com.samsung.android.feature.SemFloatingFeature;

import java.util.Optional;

public class WakeUpFeatureSupport {
  private static class FarFieldSupport {
    private static final boolean supported = readFeatureFlag("SEC_FLOATING_FEATURE_BIXBY_SUPPORT_FARFIELD_WAKEUP");

    private static boolean readFeatureFlag(String featureFlagName){
      // Falls back to false when SemFloatingFeature.getInstance() returns null.
      return Optional.ofNullable(SemFloatingFeature.getInstance()).map(feature -> (feature.getBoolean(featureFlagName))).orElse(false);
    }

    public static boolean isFarFieldSupported() {
      return supported;
    }
  }

  public static int queryFeatureFlag(Context context,String featureName) {
    int flag = -1;

    switch (featureName) {
      case "bixbyWakeupEnroll":{
        flag = FarFieldSupport.isFarFieldSupported() ? 1 : 0;
        break;
      }
      case "bixbyWakeupBargein":{
        flag = WakeUpSettingUtil.isBargeInDisabled() ? 0 : 1;
        break;
      }
    }

    return flag;
  }
}
