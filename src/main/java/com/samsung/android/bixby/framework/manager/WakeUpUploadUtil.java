/*
 * Writes one boolean setting, isVoicePrintReviewAllowed, to the uploader settings provider through
 * ContentResolver.update. It returns the number of rows the provider reports as changed.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.samsung.phoebus.utils.LogHelper;

public class WakeUpUploadUtil {

  private static Uri buildUri(String path){
    LogHelper.debug("WakeUpUploadUtil","buildUri with path: " + path);
    return new Uri.Builder().scheme("content").authority("com.samsung.tormevan.uploader.setting.provider").path(path).build();
  }

  public static int setVoicePrintReviewAllowed(Context context,boolean allowed) {
    LogHelper.debug("WakeUpUploadUtil","setVoicePrintReviewAllowed: "+allowed);

    ContentValues values = new ContentValues();
    values.put("isVoicePrintReviewAllowed", Boolean.valueOf(allowed));

    int result = -1;
    try {
    // Null selection and arguments leave the choice of rows to the provider; if update throws, the
    // error is logged and -1 is returned.
    result = context.getContentResolver().update(
        buildUri("isVoicePrintReviewAllowed"),
        values,
        null,
        null
    );
    }catch (Exception e) {
      LogHelper.error("WakeUpUploadUtil","Exception is raised. "+e.toString());
    }
    return result;
  }
}
