/*
 * Value holder for one window: package and class name, two focus flags and a type number.
 * AccessibilityAdapter.getWindowNames and getFocusWindowName return it.
 */
package com.samsung.android.bixby.agent2.extension.data;

public class WindowName {
    public String packageName = "";
    public String className = "";
    public boolean focused = false;
    public boolean lastFocused = false;
    public int type = 0;

    @Override
    public String toString() {
        return "packageName: " + packageName + ", className: " + className + ", focused: " + focused +
                ", lastFocused: " + lastFocused + ", type: " + type;
    }
}
