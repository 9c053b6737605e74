/*
 * Tracks listeners for fold and table mode changes and forwards them through the platform
 * SemWindowManager fold API. The constructor probes the window service once for fold support and a
 * service version. addListener and removeListener gate on that cached state and wrap each
 * FoldListener in a FoldStateListener stored on the listener itself. They keep the local list in
 * step with platform registration, so removal unregisters the same bridge object.
 */
package belbedex;

import android.os.Build;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;
import android.view.IWindowManager;

import app.util.DeviceUtils;

import com.samsung.android.view.SemWindowManager;

import java.util.ArrayList;

public class FoldManager {

    private final String TAG = "BelbeDexManager";
    private final ArrayList<FoldListener> listeners = new ArrayList();
    private boolean supported = false;
    /**
     * Starts at the version the listener methods require, so if the constructor skips or fails the
     * query, the version check passes and isFoldSdkAvailable alone decides.
     */
    private int serviceVersion = 16777216;
    private IWindowManager windowManager = null;

    public FoldManager() {

        this.windowManager = IWindowManager.Stub.asInterface(ServiceManager.getService("window"));
        if (DeviceUtils.isSamsung()) {
            if (Build.VERSION.SDK_INT >= 29) {
                // isSupportFoldSdk runs first, so if queryServiceVersion throws, supported may
                // already be true while serviceVersion keeps its default.
                try {
                    this.supported = this.isSupportFoldSdk();
                    this.serviceVersion = this.queryServiceVersion();
                } catch (Exception e) {
                    Log.w(this.TAG, "Failed to call IWindowManager API");
                }
            }
        }
    }

    private int indexOfListener(FoldListener listener) {
        int s = this.listeners.size();
        for (int i = 0; i < s; ++i) {
            // Matches by reference, not equals, so only the very same listener object counts as
            // registered.
            if ((FoldListener) this.listeners.get(i) == listener) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSupportFoldSdk() throws RemoteException {
        boolean result = false;

        try {
            result = this.windowManager.isSupportFoldSDK();
        } catch (RemoteException e) {
            throw new RemoteException("Failed to call isSupportFold()");
        }

        return result;
    }

    private int queryServiceVersion() throws RemoteException {
        int result = 0;

        try {
            result = this.windowManager.getServiceVersion();
        } catch (RemoteException e) {
            throw new RemoteException("Failed to call isSupportFold()");
        }

        return result;
    }

    private boolean isVersionAtLeast(int versionCode) {
        return this.serviceVersion >= versionCode;
    }

    /**
     * Re-checks device and SDK level on every call before trusting the supported flag cached by
     * the constructor.
     */
    public boolean isFoldSdkAvailable() {
        if (DeviceUtils.isSamsung()) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (!this.supported) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void addListener(FoldListener listener) {
        // On an unsupported device or service version the call only logs and returns, even for a
        // null listener; the null check throws only once both gates pass.
        if (!this.isFoldSdkAvailable()) {
            Log.w(this.TAG, "This device does not support FoldSDK.");
        } else if (!this.isVersionAtLeast(16777216)) {
            Log.w(this.TAG, "This device does not support this API.");
        } else if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        } else {
            // A listener already in the list is ignored, so adding it twice neither replaces its
            // bridge nor registers it a second time.
            if (this.indexOfListener(listener) < 0) {
                // Bridge the platform callbacks to the registered listener
                listener.foldStateListener = new SemWindowManager.FoldStateListener() {
                    public void onFoldStateChanged(boolean folded) {
                        listener.onFoldStateChanged(folded);
                    }

                    public void onTableModeChanged(boolean tableMode) {
                        listener.onTableModeChanged(tableMode);
                    }
                };
                this.listeners.add(listener);
                // The bridge stored on the listener here is the exact object removeListener later
                // hands to unregisterFoldStateListener.
                SemWindowManager.getInstance().registerFoldStateListener(listener.foldStateListener, null);
            }

        }
    }

    public void removeListener(FoldListener listener) {
        if (!this.isFoldSdkAvailable()) {
            Log.w(this.TAG, "This device does not support FoldSDK.");
        } else if (!this.isVersionAtLeast(16777216)) {
            Log.w(this.TAG, "This device does not support this API.");
        } else if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        } else {
            int index = this.indexOfListener(listener);
            // A listener that was never added, or was already removed, is skipped without any log.
            if (index >= 0) {
                this.listeners.remove(index);
                SemWindowManager.getInstance().unregisterFoldStateListener(listener.foldStateListener);
            }

        }
    }
}
