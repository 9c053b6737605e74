package com.samsung.android.bixby.receiver.token;

import e.b.b_2;

/**
 * Component for LazyBootCompleteReceiver with its nested Builder, mirroring
 * BootCompleteReceiverComponent.
 */
public interface LazyBootCompleteReceiverComponent extends b_2<LazyBootCompleteReceiver> {
    interface Builder extends b_2.a<LazyBootCompleteReceiver> {
    }
}
