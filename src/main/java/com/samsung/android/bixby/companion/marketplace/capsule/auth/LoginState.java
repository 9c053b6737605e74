/*
 * States published by AuthenticationHelper, including two transient processing states.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

public enum LoginState {
    NoNeed,
    None,
    LogIn,
    LogOut,
    ProcessingToLogIn,
    ProcessingToLogOut
}
