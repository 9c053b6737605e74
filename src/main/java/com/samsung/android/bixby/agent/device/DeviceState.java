/*
 * Holds four process-wide flags (ready, listening, paused, connected), all false at first, in one
 * instance reached through getInstance. The getters and setters read and write the fields
 * directly.
 */
package com.samsung.android.bixby.agent.device;

public class DeviceState {
    private boolean ready = false;
    private boolean listening = false;
    private boolean paused = false;
    private boolean connected = false;

    public static DeviceState getInstance() {
        return DeviceState.SingletonHolder.instance;
    }

    private DeviceState() {
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean getListening() {
        return listening;
    }

    public boolean getReady() {
        return ready;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * The JVM initializes this holder class only on the first getInstance call and only once,
     * which creates the single instance lazily.
     */
    private static class SingletonHolder {
        private static final DeviceState instance = new DeviceState();
    }
}
