package com.samsung.android.bixby.settings.companion;

import androidx.lifecycle.r;
import androidx.lifecycle.s;

/**
 * Forwards values to at most one observer at a time.
 */
public final class SingleLiveEvent<T> extends r<T> {
    private boolean pending;
    private final s<? super T> internalObserver;
    private s<? super T> observer;

    public SingleLiveEvent() {
        SingleLiveEvent $this = this;
        this.internalObserver = new s() {
            @Override
            public void d(Object t) {
                dispatchToObserver($this, t);
            }

        };
    }

    // The first value delivered after registering is swallowed; later values reach the observer.
    private static final void dispatchToObserver(SingleLiveEvent singleLiveEvent, Object object) {

        if (!singleLiveEvent.pending) {
            singleLiveEvent.pending = true;
        } else {
            s wrappedObserver = singleLiveEvent.observer;
            if (wrappedObserver != null) {
                wrappedObserver.d(object);
            }
        }
    }

    @Override
    public void j(s<? super T> observer) {
        // Registering again drops the previous observer and re-arms the first-value skip.
        resetObserver();
        super.j(this.internalObserver);
        this.observer = observer;
    }

    public final void resetObserver() {
        n(this.internalObserver);
        this.pending = false;
        this.observer = null;
    }

}
