/*
 * Runs a runtime permission request for the permission names in its launching intent, reports the
 * outcome as an in-process broadcast, then closes. onCreate either reports at once (fail for a
 * missing list, already_done for an empty one) or passes the list to requestPermissions. The
 * system answers through onRequestPermissionsResult, which splits the answers into granted and
 * denied lists and sends them with a success result.
 */
package com.samsung.android.bixby.agent.commonui.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;

public class PermissionRequestActivity extends Activity {

    private static final String TAG = "PermissionRequestActivity";

    /**
     * Action of every result broadcast, set by both sendBroadcast overloads, so a receiver must
     * filter on this exact string.
     */
    private static final String ACTION_PERMISSION_REQUEST_RESULT =
            "com.samsung.android.bixby.agent.commonui.action.PERMISSION_REQUEST_RESULT";

    /**
     * Results carrying any other code are not reported but still finish the activity.
     */
    private static final int REQUEST_CODE = 100;

    public static final String EXTRA_PERMISSION_LIST = "permissions";
    /**
     * Key for one of the three REQUEST_RESULT_ values below, present in every broadcast; only
     * success broadcasts also carry the denied and granted lists.
     */
    private static final String EXTRA_PERMISSION_REQUEST_RESULT = "request_result";
    public static final String EXTRA_DENIED_LIST = "denied_list";
    public static final String EXTRA_GRANTED_LIST = "granted_list";

    public static final String REQUEST_RESULT_SUCCESS = "success";
    public static final String REQUEST_RESULT_FAIL = "fail";
    public static final String REQUEST_RESULT_ALREADY_DONE = "already_done";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.CommonUi.i(TAG, "onCreate()");
        final ArrayList<String> permissionList = this.getIntent()
                .getStringArrayListExtra(EXTRA_PERMISSION_LIST);

        if (permissionList == null) {
            sendBroadcast(REQUEST_RESULT_FAIL);
            finish();
        } else if (permissionList.isEmpty()) {
            sendBroadcast(REQUEST_RESULT_ALREADY_DONE);
            finish();
        } else if (savedInstanceState == null) {
            requestPermissions(permissionList);
        }
    }

    public final void requestPermissions(@NonNull ArrayList<String> permissionList) {
        Log.Common.i(TAG, "requestPermissions : " + permissionList.size());

        ActivityCompat.requestPermissions(this,
                permissionList.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.Common.i(TAG, "onRequestPermissionsResult : " + requestCode);

        if (requestCode == REQUEST_CODE) {
            ArrayList<String> deniedPermissionList = new ArrayList<>();
            ArrayList<String> grantedPermissionList = new ArrayList<>();

            // grantResults and permissions are parallel arrays; e.g. {GRANTED, DENIED} for {A, B}
            // gives granted [A] and denied [B], while an empty grantResults still sends success
            // with both lists empty.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permissions[i]);
                } else {
                    grantedPermissionList.add(permissions[i]);
                }
            }

            sendBroadcast(REQUEST_RESULT_SUCCESS, deniedPermissionList, grantedPermissionList);
        }

        finish();
    }

    public final void sendBroadcast(@NonNull String requestResult) {
        Log.CommonUi.i(TAG, "sendBroadcast() " + requestResult);
        Intent broadcastIntent = new Intent(ACTION_PERMISSION_REQUEST_RESULT);
        broadcastIntent.putExtra(EXTRA_PERMISSION_REQUEST_RESULT, requestResult);
        // LocalBroadcastManager delivers only to receivers registered through it in this process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public final void sendBroadcast(@NonNull String requestResult,
                                    @NonNull ArrayList<String> deniedPermissionList,
                                    @NonNull ArrayList<String> grantedPermissionList) {
        Log.CommonUi.i(TAG, "sendBroadcast() " + requestResult);
        Intent broadcastIntent = new Intent(ACTION_PERMISSION_REQUEST_RESULT);
        broadcastIntent.putExtra(EXTRA_PERMISSION_REQUEST_RESULT, requestResult);
        broadcastIntent.putStringArrayListExtra(EXTRA_DENIED_LIST, deniedPermissionList);
        broadcastIntent.putStringArrayListExtra(EXTRA_GRANTED_LIST, grantedPermissionList);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
    }
}
