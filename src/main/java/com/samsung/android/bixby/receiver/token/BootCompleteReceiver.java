package com.samsung.android.bixby.receiver.token;

/**
 * Takes all behaviour from AbstractTokenUpdateReceiver, registered as its own receiver type.
 */
public class BootCompleteReceiver extends AbstractTokenUpdateReceiver {
}
