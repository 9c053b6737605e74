// Stand-in for the maker's window manager additions (sem* framework API), which no registry
// serves: only the members this app calls. The host is not foldable and takes no screenshots:
// fold listeners are kept but never called, screenshot gives null and no window is reported visible.
package com.samsung.android.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SemWindowManager {
    private static final SemWindowManager INSTANCE = new SemWindowManager();

    private final List<FoldStateListener> foldStateListeners = new CopyOnWriteArrayList<>();

    public static class VisibleWindowInfo {
        public boolean focused;
        public boolean lastFocused;
        public String name;
        public String packageName;
        public int type;
    }

    public interface FoldStateListener {
        void onFoldStateChanged(boolean folded);

        void onTableModeChanged(boolean tableMode);
    }

    public static SemWindowManager getInstance() {
        return INSTANCE;
    }

    public void registerFoldStateListener(FoldStateListener listener, Handler handler) {
        foldStateListeners.add(listener);
    }

    public void unregisterFoldStateListener(FoldStateListener listener) {
        foldStateListeners.remove(listener);
    }

    public List<VisibleWindowInfo> getVisibleWindowInfo() {
        return new ArrayList<>();
    }

    public List<VisibleWindowInfo> getVisibleWindowInfoList() {
        return new ArrayList<>();
    }

    public boolean isFolded() {
        return false;
    }

    public Bitmap screenshot(int displayId, int layer, boolean secure, Rect crop, int width, int height,
            boolean rotate) {
        return null;
    }
}
