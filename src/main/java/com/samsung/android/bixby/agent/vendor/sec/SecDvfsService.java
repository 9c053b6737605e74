/*
 * Raises performance for short periods through SemDvfsManager. init creates one hinted manager on
 * first use and acquires it for 5000 ms on every call. setLevel picks a DvfsDomain constant, which
 * lazily creates its own manager set to the first entry of its supported frequency table and then
 * acquires it for that domain's timeout. Managers are kept in fields after the first successful
 * setup, so later calls only acquire again.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.DvfsControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.os.SemDvfsManager;

public class SecDvfsService implements DvfsControl {

    /**
     * Each constant keeps its own cached manager and frequency table; enum constants are
     * singletons, so every SecDvfsService instance shares that state.
     */
    private enum DvfsDomain {
        CPU(12, 5000),
        GPU(16, 5000),
        BUS(19, 5000);

        private final int type;
        private final int timeout;
        private SemDvfsManager semDvfsManager;
        private int[] supportedTable;

        DvfsDomain(int type, int timeout) {
            this.type = type;
            this.timeout = timeout;
        }

        void applyBoost(Context context) {
            if (context == null) {
                VendorLog.error("SecDvfsService", "Null context");
                return;
            }
            if (semDvfsManager == null) {
                semDvfsManager = SemDvfsManager.createInstance(context, "com.samsung.android.bixby.agent", type);
                if (semDvfsManager == null) {
                    VendorLog.info("SecDvfsService", "fail to get a instance");
                    return;
                }
                supportedTable = semDvfsManager.getSupportedFrequency();

                // A null or empty table discards the manager, so the next call retries creation;
                // otherwise the first table entry becomes the requested value.
                if (supportedTable != null && supportedTable.length != 0) {
                    semDvfsManager.setDvfsValue(supportedTable[0]);
                } else {
                    semDvfsManager = null;
                    VendorLog.info("SecDvfsService", "fail to get a freq");
                    return;
                }
            }

            semDvfsManager.acquire(timeout);
            VendorLog.info("SecDvfsService", type + ":" + timeout + ":" + supportedTable[0]);
        }
    }

    private SemDvfsManager dvfsManager;

    @Override
    public void init(Context context) {
        if (context == null) {
            VendorLog.error("SecDvfsService", "Null context");
            return;
        }

        // The manager and its hint are set up only once; if creation fails the field stays null
        // and the next init tries again.
        if (dvfsManager == null) {
            dvfsManager = SemDvfsManager.createInstance(context, "BixbyBoost");
            if (dvfsManager == null) {
                VendorLog.info("SecDvfsService", "fail to get a instance");
                return;
            }

            // The hint is set only when the manager reports that it supports it.
            if (dvfsManager.checkHintSupported(1300)) {
                dvfsManager.setHint(1300);
            }
        }

        VendorLog.info("SecDvfsService", "acquire BixbyBoost");

        dvfsManager.acquire(5000);
    }

    @Override
    public void setLevel(Context context, DvfsType dvfsDomain) {
        // A DvfsType outside the three handled cases does nothing.
        switch (dvfsDomain) {
            case DVFS_CPU: {
                DvfsDomain.CPU.applyBoost(context);
                break;
            }
            case DVFS_GPU: {
                DvfsDomain.GPU.applyBoost(context);
                break;
            }
            case DVFS_BUS: {
                DvfsDomain.BUS.applyBoost(context);
                break;
            }
        }
    }
}
