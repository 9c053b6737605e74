package com.samsung.android.bixby.receiver.token;

import e.b.b_2;

/**
 * Component for BootCompleteReceiver with its nested Builder; mirrors the lazy variant.
 */
public interface BootCompleteReceiverComponent extends b_2<BootCompleteReceiver> {
    interface Builder extends b_2.a<BootCompleteReceiver> {
    }
}
