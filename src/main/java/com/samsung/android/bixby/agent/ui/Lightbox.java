/*
 * Process-wide holder for the current lightbox item list and an optional launcher. getInstance
 * returns the single instance, which the nested holder class creates on first use. Reads and
 * replacements of the list go through a fair read-write lock, while the launcher field is read
 * without it.
 */
package com.samsung.android.bixby.agent.ui;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Lightbox {
    /**
     * A fair lock grants access roughly in arrival order, so a steady run of readers cannot keep a
     * writer waiting forever.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock(true);
    public final Lock readLock = lock.readLock();
    public final Lock writeLock = lock.writeLock();
    public List<LightboxItem> currentList = null;
    public ILightboxLauncher lightboxLauncher;

    private Lightbox() {}

    public static class LazyHolder {
        public static final Lightbox instance = new Lightbox();
    }

    public static final Lightbox getInstance() {
        return LazyHolder.instance;
    }

    public void setLightboxLauncher(ILightboxLauncher launcher) {
        lightboxLauncher = launcher;
    }

    public void launchLightbox(int position) {
        // The local copy keeps the null check and the call on the same object; with no launcher
        // set, the request is ignored.
        ILightboxLauncher launcher = lightboxLauncher;
        if (launcher != null) {
            launcher.launchLightboxActivity(position);
        }
    }

    public List<LightboxItem> getLightbox() {
        readLock.lock();
        try {
            // Returns the stored list itself, not a copy, and a new empty list when nothing is
            // set; the lock covers only reading the reference.
            return (currentList == null) ? new ArrayList<>() : currentList;
        } finally {
            readLock.unlock();
        }
    }

    public void updateLightboxContent(List<LightboxItem> list) {
        Log.CoreSvc.i("Lightbox", "updateLightboxContent");
        writeLock.lock();
        try {
            // Replaces the reference only; passing null makes getLightbox return empty lists
            // again.
            currentList = list;
        } finally {
            writeLock.unlock();
        }
    }
}
