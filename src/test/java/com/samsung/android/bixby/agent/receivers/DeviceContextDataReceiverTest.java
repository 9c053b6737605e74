/*
 * Registers a fake cloud settings provider, sends the cloud-server-info broadcast, and waits until
 * the data updater has stored the device cloud id and cloud server read from that provider. The
 * fake answers each query by its first selection argument. The test polls because the stored
 * values may appear only after the main looper has gone idle.
 */
package com.samsung.android.bixby.agent.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.device.SmartThingsDataUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceContextDataReceiverTest {

    /** The SmartThings app's cloud settings, as its provider answers them. */
    public static class CloudSettings extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row with one column, and args must hold at least one element
         * because args[0] picks the value.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"cloud_settings_value"});
            // The key cloud_server answers STG; any other key answers device-7.
            cursor.addRow(new Object[] {"cloud_server".equals(args[0]) ? "STG" : "device-7"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cloudServerInfoRefreshesTheStoredSmartThingsSettings() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Registers the fake under the authority the receiver's queries go to, so those queries
        // reach this class.
        Robolectric.setupContentProvider(CloudSettings.class, "com.samsung.android.oneconnect.db.clouddb");

        app.sendBroadcast(new Intent("com.samsung.android.oneconnect.ACTION_INFO_CLOUD_SERVER").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Checks every 20 ms, for up to 20 seconds, until a cloud id is stored; an empty id means
        // nothing has been written yet.
        for (int waited = 0; SmartThingsDataUpdater.getDeviceCloudId(app).isEmpty() && waited < 20000; waited += 20) {
            Thread.sleep(20);
        }

        assertEquals("device-7", SmartThingsDataUpdater.getDeviceCloudId(app));
        // The server is expected in lower case: STG from the provider becomes stg.
        assertEquals("stg", SmartThingsDataUpdater.getCloudServer(app));
    }
}
