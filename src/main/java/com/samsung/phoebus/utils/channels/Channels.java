/*
 * Wraps the binder found in an audio Bundle as a readable byte channel over the pipe file
 * descriptor that the remote provider returns. Before returning, it registers one cue listener
 * under three track names. A missing binder and a null interface give IllegalArgumentException
 * with different messages, and remote call failures propagate as RemoteException.
 */
package com.samsung.phoebus.utils.channels;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.phoebus.track.ICueChangedListener;
import com.samsung.phoebus.track.IMultiTrackProvider;
import com.samsung.phoebus.utils.LogDog;

import java.nio.channels.ReadableByteChannel;

public class Channels {
    public static ReadableByteChannel fromAudioPushRequest(final Bundle audioBundle, final ICueChangedListener.Stub listener) throws IllegalArgumentException, RemoteException {

        IBinder binder = audioBundle.getBinder("DataStreamBinder");
        ReadableByteChannel channel;

        if ( binder != null ) {

            IMultiTrackProvider source = IMultiTrackProvider.Stub.asInterface(binder);

// Returns a file descriptor that represent the pipe.

            if ( source != null ) {
                ParcelFileDescriptor fileDescriptor = source.getFd();
                LogDog.i("Channels","registerListeners");
                // The same listener object is registered for all three track names, so it receives
                // cue changes from each of them.
                source.registerListener("VADTrack",listener);
                source.registerListener("WuWTrack",listener);
                source.registerListener("BOSTrack",listener);

                // AutoCloseInputStream closes the descriptor when the stream closes, so closing
                // the returned channel also releases the pipe.
                channel = java.nio.channels.Channels
                        .newChannel(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor));

            } else {
                throw new IllegalArgumentException("not matched pipe for communication");
            }
        } else {
            throw new IllegalArgumentException("no pipe for communication");
        }

        return channel;
    }
}
