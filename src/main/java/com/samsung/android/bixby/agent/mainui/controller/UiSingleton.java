/*
 * Holds one shared ControllerCallbacks instance; the private constructor keeps INSTANCE the only
 * one.
 */
package com.samsung.android.bixby.agent.mainui.controller;

public final class UiSingleton implements ControllerCallbacks {

    public static final UiSingleton INSTANCE = new UiSingleton();

    private UiSingleton() {
    }
}
