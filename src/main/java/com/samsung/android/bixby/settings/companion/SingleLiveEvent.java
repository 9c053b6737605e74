/*
 * A MutableLiveData that passes values to one external observer at a time through a private
 * internal observer, and drops the first delivery after each registration.
 */
package com.samsung.android.bixby.settings.companion;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private boolean pending;
    private final Observer<? super T> internalObserver;
    private Observer<? super T> observer;

    public SingleLiveEvent() {
        SingleLiveEvent $this = this;
        this.internalObserver = new Observer() {
            @Override
            public void onChanged(Object t) {
                dispatchToObserver($this, t);
            }

        };
    }

    // The first value delivered after registering is swallowed; later values reach the observer.
    private static final void dispatchToObserver(SingleLiveEvent singleLiveEvent, Object object) {

        // LiveData hands a newly added forever observer the current value if one was set, so that
        // stored value is the one dropped here.
        if (!singleLiveEvent.pending) {
            singleLiveEvent.pending = true;
        } else {
            Observer wrappedObserver = singleLiveEvent.observer;
            if (wrappedObserver != null) {
                wrappedObserver.onChanged(object);
            }
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        // Clearing first means a new registration replaces the earlier observer instead of adding
        // a second one, and pending restarts at false.
        resetObserver();
        super.observeForever(this.internalObserver);
        this.observer = observer;
    }

    public final void resetObserver() {
        removeObserver(this.internalObserver);
        this.pending = false;
        this.observer = null;
    }

}
