package com.samsung.phoebus.utils.pipe;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.phoebus.track.CueChangedListener;
import com.samsung.phoebus.track.MultiTrackProvider;
import com.samsung.phoebus.utils.PhLogger;

import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class PipeChannels {
  /**
   * Opens a channel on the pipe provided by the MultiTrackProvider binder in the bundle and
   * registers the listener for the VAD, WuW and BOS tracks.
   *
   * @param extras the bundle including MultiTrackProvider binder
   * @param listener listener registered for cue changes on each track
   * @return channel reading from the pipe
   * @throws RemoteException when a call to the provider fails
   */
  public static ReadableByteChannel openChannel(Bundle extras, CueChangedListener.Stub listener)
      throws RemoteException {
    // A missing binder under "DataStreamBinder" fails with IllegalArgumentException before any
    // call reaches the provider.
    IBinder binder = extras.getBinder("DataStreamBinder");
    if (binder == null) {
      throw new IllegalArgumentException("no pipe for communication");
    }
    final MultiTrackProvider multiTrackProvider = MultiTrackProvider.Stub.asInterface(binder);
    if (multiTrackProvider == null) {
      throw new IllegalArgumentException("not matched pipe for communication");
    }

    final ParcelFileDescriptor fd = multiTrackProvider.getFileDescriptor();
    PhLogger.info("Channels", "registerListeners");
    // register listener
    multiTrackProvider.registerCueListener("VADTrack", listener);
    multiTrackProvider.registerCueListener("WuWTrack", listener);
    multiTrackProvider.registerCueListener("BOSTrack", listener);

    // AutoCloseInputStream closes the ParcelFileDescriptor when the stream closes, so closing the
    // returned channel also releases the pipe descriptor.
    ParcelFileDescriptor.AutoCloseInputStream fileInputStream =
        new ParcelFileDescriptor.AutoCloseInputStream(fd);
    final ReadableByteChannel readableByteChannel = Channels.newChannel(fileInputStream);
    return readableByteChannel;
  }
}
